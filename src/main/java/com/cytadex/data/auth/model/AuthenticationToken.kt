/*
 * Holds one token string with its issue and expiration times, parcelable for Android and storable
 * through a versioned binary codec. The companion's single serializer writes issue time,
 * expiration time and token in that order and reads them back in the same order, accepting only
 * version 0.
 */
package com.cytadex.data.auth.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

@Parcelize
data class AuthenticationToken(
    val issueTime: Long,
    val expirationTime: Long,
    val token: String
) : Parcelable {
    /**
     * Authentication Token Serializer
     */
    class AuthenticationTokenSerializer(clazz: String, version: Int) :
        ObjectCodec<AuthenticationToken>(clazz, version) {
        override fun read(
            source: ReadableSource,
            version: Int,
        ): AuthenticationToken {
            // Fields are read in the order writeBody writes them: issue time, expiration time,
            // then token. Reordering either method alone breaks stored data.
            val issueTime: Long = source.readLong()
            val expirationTime: Long = source.readLong()
            // The token is declared non-null, so it is read as a non-null string to match the
            // writeString call in writeBody.
            val token: String = source.readNonNullString()
            return AuthenticationToken(issueTime, expirationTime, token)
        }

        /**
         * No version number is written here; AuthenticationInfo's writer puts this serializer's
         * version before each nested token.
         */
        override fun writeBody(obj: AuthenticationToken, target: WritableTarget) {
            target.writeLong(obj.issueTime)
            target.writeLong(obj.expirationTime)
            target.writeString(obj.token)
        }

        /**
         * Any version other than 0 is reported unsupported.
         */
        override fun isVersionSupported(value: Int): Boolean {
            return value == 0
        }
    }

    companion object {
        /**
         * Authentication Token Serializer
         */
        @JvmField
        val serializer: AuthenticationTokenSerializer =
            AuthenticationTokenSerializer(
                AuthenticationToken::class.java.name,
                0
            )
    }
}
