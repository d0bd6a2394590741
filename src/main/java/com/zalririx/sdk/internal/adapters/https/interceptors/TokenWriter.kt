package com.zalririx.sdk.internal.adapters.https.interceptors

import com.zalririx.sdk.api.domains.user.ZalririxAuthorizationToken
import com.zalririx.sdk.internal.utils.TokenStorage

/** Writes a token that a server answer handed over into the token storage. */
internal object TokenWriter {
    fun storeToken(tokenStorage: TokenStorage, token: ZalririxAuthorizationToken) {
        tokenStorage.setToken(token)
    }
}
