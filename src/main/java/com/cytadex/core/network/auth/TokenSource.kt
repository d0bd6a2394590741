package com.cytadex.core.network.auth

/**
 * Access for authorization tokens
 */
interface TokenSource {
    /**
     * Returns null when no token exists; requests then carry no authorization.
     */
    suspend fun loadToken(): AuthTokens?
    suspend fun refreshToken(context: TokenRefreshContext): AuthTokens?
}
