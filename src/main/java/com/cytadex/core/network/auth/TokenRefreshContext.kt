/*
 * Carries the HTTP client and current tokens into a token refresh.
 */
package com.cytadex.core.network.auth

import io.ktor.client.HttpClient

class TokenRefreshContext(
    val client: HttpClient,
    val token: AuthTokens?
)
