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
    public suspend fun getAuthenticationInfo(): AuthenticationInfo

    /**
     * Sets the authentication info in the repository.
     */
    public suspend fun setAuthenticationInfo(authenticationInfo: AuthenticationInfo?): Result<Unit, ApiError>

    /**
     * Refreshes the access token based on the refresh token that's already set.
     */
    public suspend fun refreshToken(context: TokenRefreshContext): Result<Unit, ApiError>
}
