@file:JvmName("TestUsers")

package com.cytadex.data.user

import com.cytadex.app.AppComponent
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.user.local.UserEntity
import com.cytadex.data.user.local.UserLocalDataSource
import com.cytadex.data.user.remote.UserRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import component.GeneratedComponentOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * Stores the signed-in user of [metroId] in the app's user repository, as registration stores it (the repository has no setter for a new user),
 * and returns once the repository gives that user: its shared user flow takes the write a moment later, and a reader before then gets the
 * earlier user (none), so the USER_CONTEXT part would create one.
 */
@JvmOverloads
fun storeUser(metroId: String, userId: String = "u", token: String = "t", bucket: Int = 0) {
    val users = ((RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent).userRepositoryProvider.get()
    val store = users.javaClass.getDeclaredField("localDataSource").apply { isAccessible = true }.get(users) as UserLocalDataSource
    val user = UserEntity(userId, token, bucket, metroId, "1", metroId, UtcTime(0))
    runBlocking {
        store.setUser(user)
        users.user.first { it == user }
    }
}

/** A user repository over [localDataSource] for tests that create no user: asking the server fails. */
fun userRepository(scope: CoroutineScope, localDataSource: UserLocalDataSource) = DefaultUserRepository(scope, localDataSource,
    object : UserRemoteDataSource {
        override suspend fun createAppUser(externalApiKey: String, userTypeId: Int, clientInstallationKey: String, serverId: String?,
            location: com.cytadex.commons.geo.LatLonE6?, brazeAliasUniqueId: String) = error("No server in this test")
        override suspend fun changeMetro(metroId: String) = error("No server in this test")
    }, "1", "", 1)
