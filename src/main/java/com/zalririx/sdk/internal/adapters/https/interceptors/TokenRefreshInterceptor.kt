/*
 * Sets the Authorization header from OidcTokenLoader's current token, when it has one. When the
 * server answers 401 or 403, it invalidates the loader's token and still returns the response.
 */
package com.zalririx.sdk.internal.adapters.https.interceptors

import com.zalririx.sdk.internal.oidc.OidcTokenLoader
import okhttp3.Interceptor
import okhttp3.Response
import java.net.HttpURLConnection

internal class TokenRefreshInterceptor(private val tokenLoader: OidcTokenLoader) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()

        // header replaces any Authorization value already present, and with no token the request
        // goes out without one.
        tokenLoader.getToken()?.let { token ->
            requestBuilder.header("Authorization", token.value())
        }

        return chain.proceed(requestBuilder.build()).apply {
            clearTokenOnUnauthorized(this)
        }
    }

    private fun clearTokenOnUnauthorized(response: Response) {
        if (!response.isSuccessful &&
            (response.code == HttpURLConnection.HTTP_FORBIDDEN ||
                response.code == HttpURLConnection.HTTP_UNAUTHORIZED)
        ) {
            // This runs before the response is handed back to the caller.
            tokenLoader.invalidateToken()
        }
    }

    companion object
}
