package com.cytadex.domain.user.metro

import android.content.Context
import com.cytadex.data.user.UserProvider
import user.session.UserSession
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

object ChangeUserMetroSyncUseCase {
    /**
     * Blocks the calling thread until setMetroId returns; runBlocking throws InterruptedException
     * if that thread is interrupted.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    operator fun invoke(
        context: Context,
        metroId: String
    ) = runBlocking(EmptyCoroutineContext) {
        EntryPoints.get(context, UserProvider::class.java).userRepository.setMetroId(metroId)
    }
}
