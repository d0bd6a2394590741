package com.cytadex.core.network.auth

import com.cytadex.core.network.Backend
import com.cytadex.core.network.BackendKey
import com.cytadex.core.network.SendWithoutRequestKey

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.auth.HttpAuthHeader

/**
 * Access token auth for the app's backends
 */
class AccessTokenAuthProvider(private val authProvider: TokenSource) : AuthProvider {

    /**
     * Token holder and loading/refreshing manager : never concurrent load or refresh
     */
    private val tokenHolder = AuthTokenHolder(authProvider)

    /**
     * Reading this always throws; the per-request overload below makes the decision instead.
     */
    override val sendWithoutRequest: Boolean
        get() = throw IllegalStateException("Deprecated")

    // Send the token up front to the app servers, unless the request attributes say otherwise
    override fun sendWithoutRequest(request: HttpRequestBuilder): Boolean {
        // An explicit SendWithoutRequestKey wins, even when false. Without it, only the two app
        // backends get the token up front, and no backend attribute means false.
        return request.attributes.getOrNull(SendWithoutRequestKey) ?: request.attributes.getOrNull(BackendKey)?.let {
            it == Backend.APP_SERVER || it == Backend.APP_SECURED_SERVER
        } ?: false
    }

    // Only the invalid device access token challenge is handled
    override fun isApplicable(auth: HttpAuthHeader): Boolean {
        return auth.authScheme == "CLIENT_DEVICE_ACCESS_TOKEN_INVALID"
    }

    // Add the authorization header
    override suspend fun addRequestHeaders(request: HttpRequestBuilder, authHeader: HttpAuthHeader?) {
        // Add authorization
        val authToken = tokenHolder.loadTokens()
        // With no token loaded, the request goes out without an Authorization header.
        if (authToken != null) {
            request.headers[HttpHeaders.Authorization] = authToken.accessToken
        }
    }

    // Invalid token response arrived, refresh the token
    override suspend fun refreshToken(response: HttpResponse): Boolean {
        // Only one refresh runs at a time
        val newToken = tokenHolder.setToken {
            // The refresh context gets the current cached token, which may be null.
            val authToken = tokenHolder.loadTokens()
            val context = TokenRefreshContext(response.call.client, authToken)
            authProvider.refreshToken(context)
        }
        // A null result reports failure, so the failed request is not retried.
        return newToken != null
    }
}
