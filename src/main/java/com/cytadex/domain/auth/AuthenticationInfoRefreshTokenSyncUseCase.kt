/*
 * Refreshes the stored authentication synchronously, blocking the calling thread until the
 * repository's suspending calls finish; the repository and HTTP client come from Hilt entry points
 * on the given context.
 */
package com.cytadex.domain.auth

import android.content.Context

import com.cytadex.core.network.HttpClientProvider
import com.cytadex.core.network.auth.AuthTokens
import com.cytadex.core.network.auth.TokenRefreshContext
import com.cytadex.data.auth.AuthenticationProvider
import com.cytadex.data.auth.model.AuthenticationInfo

import dagger.hilt.EntryPoints

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

object AuthenticationInfoRefreshTokenSyncUseCase {

    @JvmStatic
    operator fun invoke(context: Context): AuthenticationInfo? = runBlocking(EmptyCoroutineContext) {
        val authenticationRepository = EntryPoints.get(context, AuthenticationProvider::class.java)
            .authenticationRepository
        val httpClient = EntryPoints.get(context, HttpClientProvider::class.java).httpClient
        val authenticationInfo = authenticationRepository.getAuthenticationInfo()
        // Pairs the stored access and refresh token strings. With nothing stored, null tokens are
        // passed on, and handling that case is left to refreshToken.
        val authTokens = if (authenticationInfo != null) {
            AuthTokens(authenticationInfo.accessToken.token, authenticationInfo.refreshToken.token)
        } else {
            null
        }
        // Whatever refreshToken returns, including null, becomes the return value of invoke.
        authenticationRepository.refreshToken(TokenRefreshContext(httpClient, authTokens))
    }
}
