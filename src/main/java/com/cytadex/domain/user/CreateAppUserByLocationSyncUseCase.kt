package com.cytadex.domain.user

import android.content.Context
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.user.UserProvider
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import user.session.UserSession
import kotlin.coroutines.EmptyCoroutineContext

object CreateAppUserByLocationSyncUseCase {
    // Blocks the calling thread until the user for the given location is created.
    @JvmStatic
    fun createAppUser(context: Context, location: LatLonE6): UserSession? {
        // With EmptyCoroutineContext the block runs on an event loop in the calling thread; the
        // session of the created user, possibly null, is returned.
        return runBlocking(EmptyCoroutineContext) {
            val userRepository = EntryPoints.get(context, UserProvider::class.java).userRepository
            userRepository.createUser(location)
        }
    }
}
