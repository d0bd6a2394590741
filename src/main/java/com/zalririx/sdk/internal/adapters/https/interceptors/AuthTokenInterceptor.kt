/*
 * Adds the stored user token to every outgoing request, in a header that depends on the configured
 * authorization style. If no token is stored, the call fails with an IOException. When a response
 * succeeds under the rotating style, a non-blank accesstoken header is stored through TokenWriter,
 * so the next request uses the new value. On 401 or 403, the token that was sent is passed to
 * AuthErrorHandler together with the response. A storage listener keeps cachedToken in line with
 * updates and clears.
 */
package com.zalririx.sdk.internal.adapters.https.interceptors

import com.zalririx.sdk.api.domains.user.ZalririxAuthorizationToken
import com.zalririx.sdk.api.domains.user.UserAuthorizationToken
import com.zalririx.sdk.api.http.RotatingAuthorizationStyle
import com.zalririx.sdk.internal.adapters.https.HttpRequestConfiguration
import com.zalririx.sdk.internal.utils.TokenStorage
import com.zalririx.sdk.internal.utils.TokenStorageListener
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

internal class AuthTokenInterceptor(
    private val tokenStorage: TokenStorage,
    private val httpRequestConfiguration: HttpRequestConfiguration
) : Interceptor {

    /**
     * Holds the most recently sent or stored token.
     */
    private val cachedToken = AtomicReference<UserAuthorizationToken?>()

    init {
        // Listen to token storage updates and update the cached token accordingly
        tokenStorage.addListener(object : TokenStorageListener {
            override fun onTokenUpdated(token: ZalririxAuthorizationToken) {
                // The cast assumes every stored token is a UserAuthorizationToken; any other kind
                // throws ClassCastException.
                cachedToken.set(token as UserAuthorizationToken)
            }

            override fun onTokenCleared() {
                cachedToken.set(null)
            }
        })

        // Start with the currently stored token
        cachedToken.set(tokenStorage.getToken() as UserAuthorizationToken?)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val authenticatedRequest = chain.request().newBuilder()

        // keeping the current token locally for failed responses processing, to retrieve the original token
        // used in the authentication call, not the most up-to-date one
        val token = tokenStorage.getToken() as UserAuthorizationToken?
        cachedToken.set(token)

        // also returns the token itself, so the elvis branch runs only when storage holds none,
        // and the whole call then fails before anything is sent.
        token?.also {
            authenticatedRequest.addAuthorizationHeader(it)
        } ?: throw IOException("Missing credentials for authenticated request")

        val response = chain.proceed(authenticatedRequest.build())

        if (response.isSuccessful) {
            when (httpRequestConfiguration.authorizationStyle()) {
                is RotatingAuthorizationStyle -> {
                    // Passing null as the default gives null when the header is absent, and blank
                    // values are skipped so they never replace the stored token.
                    response.header("accesstoken", null)?.takeIf { !it.isBlank() }?.let {
                        TokenWriter.storeToken(tokenStorage, UserAuthorizationToken.create(it))
                    }
                }
                else -> {}
            }

            return response
        }

        // Any other failure code is returned without touching storage.
        if (response.code == 401 || response.code == 403) {
            // A new handler is built for each failure, using the authorization style in effect at
            // that moment.
            AuthErrorHandler(
                authStyle = httpRequestConfiguration.authorizationStyle(),
                tokenStorage = tokenStorage,
            ).handleFailedResponse(token, response)
        }

        return response
    }

    /**
     * Rotating style sends the token under accesstoken, any other style under Authorization, in
     * both cases exactly as token.value() returns it.
     */
    private fun Request.Builder.addAuthorizationHeader(token: UserAuthorizationToken) {
        when (httpRequestConfiguration.authorizationStyle()) {
            is RotatingAuthorizationStyle -> this.header("accesstoken", token.value())
            else -> this.header("Authorization", token.value())
        }
    }
}
