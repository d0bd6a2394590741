package com.cytadex.domain.user

import android.content.Context
import com.google.android.gms.internal.mlkit_common.a_2
import com.cytadex.data.user.UserProvider
import kotlinx.coroutines.runBlocking
import user.session.UserSession
import kotlin.coroutines.EmptyCoroutineContext

object CreateAppUserByMetroSyncUseCase {
    // Blocks the calling thread until the user for the given metro is created.
    @JvmStatic
    fun createAppUserByMetro(context: Context, metroId: String): UserSession? {
        // The block runs on an event loop in the calling thread; whatever setUserToken returns,
        // including null, becomes this method's result.
        return runBlocking(EmptyCoroutineContext) {
            val userRepository = (a_2.e(context, UserProvider::class.java, "get(...)") as UserProvider).userRepository
            userRepository.setUserToken(metroId)
        }
    }
}
