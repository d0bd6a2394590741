package com.cytadex.data.user

import com.cytadex.core.common.flow.CachedUpstreamFlow
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.user.local.UserEntity

/**
 * Exposes the stored user as a flow and updates its fields one at a time.
 */
interface UserRepository {

    val user: CachedUpstreamFlow<UserEntity?>

    suspend fun setHomeLocation(location: LatLonE6)

    suspend fun setUserToken(userToken: String)

    suspend fun setUserId(userId: String)

    suspend fun setMetroId(metroId: String)

    suspend fun setUserPercentageBucket(userPercentageBucket: Int)
}
