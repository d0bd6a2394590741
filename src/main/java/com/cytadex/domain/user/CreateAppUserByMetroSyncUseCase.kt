package com.cytadex.domain.user

import android.content.Context
import com.cytadex.data.user.UserProvider
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import user.session.UserSession
import kotlin.coroutines.EmptyCoroutineContext

object CreateAppUserByMetroSyncUseCase {
    // Blocks the calling thread until the user for the given metro is created.
    @JvmStatic
    fun createAppUser(context: Context, metroId: String): UserSession? {
        // The block runs on an event loop in the calling thread; whatever createUser returns,
        // including null, becomes this method's result.
        return runBlocking(EmptyCoroutineContext) {
            val userRepository = EntryPoints.get(context, UserProvider::class.java).userRepository
            userRepository.createUser(metroId)
        }
    }
}
