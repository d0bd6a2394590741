package com.cytadex.data.user

import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.flow.CachedUpstreamFlow
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.data.user.local.UserEntity
import com.cytadex.data.user.local.UserLocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted

class DefaultUserRepository(
    private val scope: CoroutineScope,
    private val localDataSource: UserLocalDataSource,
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
