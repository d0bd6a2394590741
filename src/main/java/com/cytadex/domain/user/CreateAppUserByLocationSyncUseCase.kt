package com.cytadex.domain.user

import android.content.Context
import com.google.android.gms.internal.mlkit_common.a_2
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.user.UserProvider
import kotlinx.coroutines.runBlocking
import user.session.UserSession
import kotlin.coroutines.EmptyCoroutineContext

object CreateAppUserByLocationSyncUseCase {
    // Blocks the calling thread until the user for the given location is created.
    @JvmStatic
    fun createAppUserByLocation(context: Context, location: LatLonE6): UserSession? {
        // With EmptyCoroutineContext the block runs on an event loop in the calling thread; the
        // session from setHomeLocation, possibly null, is returned.
        return runBlocking(EmptyCoroutineContext) {
            val userRepository = (a_2.e(context, UserProvider::class.java, "get(...)") as UserProvider).userRepository
            userRepository.setHomeLocation(location)
        }
    }
}
