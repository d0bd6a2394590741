package com.cytadex.data.user

import com.cytadex.core.common.flow.CachedUpstreamFlow
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.user.local.UserEntity
import user.session.UserSession

/**
 * Exposes the stored user as a flow, creates it and updates its fields one at a time.
 */
interface UserRepository {

    val user: CachedUpstreamFlow<UserEntity?>

    suspend fun setHomeLocation(location: LatLonE6)

    /** Creates the user in the given metro on the server and stores it; null when the server creates none. */
    suspend fun createUser(metroId: String): UserSession?

    /** Creates the user in the metro of the given location on the server and stores it; null when the server creates none. */
    suspend fun createUser(location: LatLonE6): UserSession?

    suspend fun setUserToken(userToken: String)

    suspend fun setUserId(userId: String)

    suspend fun setMetroId(metroId: String)

    suspend fun setUserPercentageBucket(userPercentageBucket: Int)
}
