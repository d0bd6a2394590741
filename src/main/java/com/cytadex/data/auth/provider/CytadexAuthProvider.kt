/*
 * Adapts the authentication repository to the network layer's TokenSource. Both methods fetch
 * AuthenticationInfo, stored or refreshed, and keep only the two token strings, dropping the issue
 * and expiration times. A null from the repository is returned as null.
 */
package com.cytadex.data.auth.provider

import com.cytadex.core.network.auth.AuthTokens
import com.cytadex.core.network.auth.TokenRefreshContext
import com.cytadex.core.network.auth.TokenSource
import com.cytadex.data.auth.AuthenticationRepository

internal class CytadexAuthProvider(private val authRepository: AuthenticationRepository): TokenSource {
    override suspend fun loadToken(): AuthTokens? {
        val authInfo = authRepository.getAuthenticationInfo() ?: return null
        return AuthTokens(
            refreshToken = authInfo.refreshToken.token,
            accessToken = authInfo.accessToken.token
        )
    }

    /**
     * The refresh context is passed to the repository unchanged, and any info it returns is
     * converted the same way as in loadToken.
     */
    override suspend fun refreshToken(refreshTokenContext: TokenRefreshContext): AuthTokens? {
        val authInfo = authRepository.refreshToken(refreshTokenContext) ?: return null
        return AuthTokens(
            refreshToken = authInfo.refreshToken.token,
            accessToken = authInfo.accessToken.token
        )
    }
}
