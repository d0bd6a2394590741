package com.cytadex.data.auth

import androidx.datastore.core.DataStore
import com.cytadex.core.network.auth.TokenRefreshContext
import com.cytadex.data.auth.model.AuthenticationInfo
import kotlinx.coroutines.flow.first

/**
 * Keeps the device's authentication info in a data store. No endpoint that renews the device
 * token stands in the app, so a refresh gives null and the failed request is not retried.
 */
class DefaultAuthenticationRepository(
    private val dataStore: DataStore<AuthenticationInfo?>,
) : AuthenticationRepository {

    override suspend fun getAuthenticationInfo(): AuthenticationInfo? = dataStore.data.first()

    override suspend fun setAuthenticationInfo(authenticationInfo: AuthenticationInfo?) {
        dataStore.updateData { authenticationInfo }
    }

    override suspend fun refreshToken(context: TokenRefreshContext): AuthenticationInfo? = null
}
