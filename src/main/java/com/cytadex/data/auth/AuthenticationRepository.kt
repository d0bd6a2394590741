package com.cytadex.data.auth

import com.cytadex.core.network.auth.TokenRefreshContext
import com.cytadex.data.auth.model.AuthenticationInfo

/**
 * A repository that provides access to encrypted authentication specific data.
 */
public interface AuthenticationRepository {

    /**
     * Retrieves the authentication info.
     */
    public suspend fun getAuthenticationInfo(): AuthenticationInfo?

    /**
     * Sets the authentication info in the repository.
     */
    public suspend fun setAuthenticationInfo(authenticationInfo: AuthenticationInfo?)

    /**
     * Refreshes the access token based on the refresh token that's already set; null when it
     * can't be refreshed.
     */
    public suspend fun refreshToken(context: TokenRefreshContext): AuthenticationInfo?
}
