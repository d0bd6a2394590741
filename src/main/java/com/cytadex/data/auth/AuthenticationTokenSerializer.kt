/*
 * Decodes one authentication token from a source in this order: a leading int, two longs and a
 * non-null string.
 */
package com.cytadex.data.auth

import serialization.ReadableSource
import serialization.Serializer
import com.cytadex.data.auth.model.AuthenticationToken
import java.io.IOException

/**
 * A utility that reads [AuthenticationToken]s.
 */
internal class AuthenticationTokenSerializer : Serializer<AuthenticationToken> {

    @Throws(IOException::class)
    override fun readToken(authTokenSource: ReadableSource): AuthenticationToken {
        // Any leading int other than zero throws IOException before any field is read.
        if (authTokenSource.readInt() != 0) {
            throw IOException("Unable to read authentication token from file.")
        }

        // The two longs are read as issue time first, then expiration time.
        val issueTime = authTokenSource.readLong()
        val expirationTime = authTokenSource.readLong()
        val token = authTokenSource.readNonNullString()
        return AuthenticationToken(issueTime, expirationTime, token)
    }
}
