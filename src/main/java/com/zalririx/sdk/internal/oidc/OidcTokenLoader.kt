package com.zalririx.sdk.internal.oidc

import com.zalririx.sdk.api.domains.user.ZalririxAuthorizationToken

/** Gives the token loaded from the OpenID Connect provider for the SDK's requests. */
interface OidcTokenLoader {
    /** The loaded token, or null when none could be loaded. */
    fun getToken(): ZalririxAuthorizationToken?

    /** Drops the loaded token, so that the next [getToken] loads another. */
    fun invalidateToken()
}
