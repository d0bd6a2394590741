package com.cytadex.data.user

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.flow.CachedUpstreamFlow
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.data.user.local.UserEntity
import com.cytadex.data.user.local.UserLocalDataSource
import com.cytadex.data.user.remote.UserRemoteDataSource
import com.cytadex.core.model.time.UtcTime
import user.session.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted

class DefaultUserRepository(
    private val scope: CoroutineScope,
    private val localDataSource: UserLocalDataSource,
    private val remoteDataSource: UserRemoteDataSource,
    /** The app's version, the new user's install version. */
    private val appVersion: String,
    /** The app's API key and user type id (1 regular, 5 developer) the server creates the user for. */
    private val apiKey: String,
    private val userTypeId: Int,
) : UserRepository {

    /**
     * Follows the stored entity; every stored change reaches the collectors.
     */
    override val user: CachedUpstreamFlow<UserEntity?> = localDataSource.user.shareAsCachedState(
        tag = "DefaultUserRepository",
        scope = scope,
        started = SharingStarted.WhileSubscribed(5000),
    )

    /**
     * UserEntity holds no home location, so nothing is stored.
     */
    override suspend fun setHomeLocation(location: LatLonE6) = Unit

    override suspend fun createUser(metroId: String) = createUser(metroId, null)

    override suspend fun createUser(location: LatLonE6) = createUser(null, location)

    /**
     * The server's new user is stored whole; its metro is also the install metro. No installation
     * key or Braze alias is kept in the app (their store, DefaultInstallationDataRepository, is out:
     * its interface and local store are in no source), so both go empty, as the request's other
     * unknown keys do.
     */
    private suspend fun createUser(metroId: String?, location: LatLonE6?): UserSession? {
        val created = remoteDataSource.createAppUser(apiKey, userTypeId, "", metroId, location, "") ?: return null
        val metro = created.metroId.toString()
        val entity = UserEntity(created.userId, created.userToken, created.userPercentageBucket, metro, appVersion, metro,
            UtcTime(created.creationTime))
        localDataSource.setUser(entity)
        return entity.toUserSession()
    }

    override suspend fun setUserToken(userToken: String) {
        localDataSource.updateData { it.copy(userToken = userToken) }
    }

    override suspend fun setUserId(userId: String) {
        localDataSource.updateData { it.copy(userId = userId) }
    }

    override suspend fun setMetroId(metroId: String) {
        localDataSource.updateData { it.copy(metroId = metroId) }
    }

    override suspend fun setUserPercentageBucket(userPercentageBucket: Int) {
        localDataSource.updateData { it.copy(userPercentageBucket = userPercentageBucket) }
    }
}
