package com.zalririx.sdk.internal.adapters.https.adapters

import com.zalririx.sdk.api.oidc.OpenIdConnectAuthError
import com.zalririx.sdk.internal.adapters.https.model.sts.OpenIdConnectAccessToken
import okhttp3.ResponseBody

/** What the OpenID Connect token server answered. */
object AuthApiResults {

    /** A token request: the access token, or the reason it was refused. */
    sealed interface TokenResult {
        data class Success(val token: OpenIdConnectAccessToken) : TokenResult

        data class Failure(val error: OpenIdConnectAuthError) : TokenResult
    }

    /** A token revocation: done (with the server's body), or the reason it failed. */
    sealed interface RevokeResult {
        data class Success(val body: ResponseBody) : RevokeResult

        data class Failure(val error: OpenIdConnectAuthError) : RevokeResult
    }
}
