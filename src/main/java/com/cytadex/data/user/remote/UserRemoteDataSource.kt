/*
 * Declares the remote user operations: creating an app user, which may return no user, and
 * changing the user's metro area.
 */
package com.cytadex.data.user.remote

import com.cytadex.commons.geo.LatLonE6
import com.telmezo.cytadex.protocol.commonauth.MVCreateUser

interface UserRemoteDataSource {

    suspend fun createAppUser(
        externalApiKey: String,
        userTypeId: Int,
        clientInstallationKey: String,
        serverId: String?,
        location: LatLonE6?,
        brazeAliasUniqueId: String
    ): MVCreateUser?

    suspend fun changeMetro(metroId: String)
}
