/*
 * Lets non-coroutine Java callers get the stored user as a session by reading a single value from
 * the repository's user flow.
 */
package com.cytadex.domain.user

import android.content.Context
import com.cytadex.data.user.UserProvider
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import user.session.UserSession
import kotlin.coroutines.EmptyCoroutineContext

object GetUserSyncUseCase {
    // Blocks the calling thread until the first user value is emitted.
    @JvmStatic
    fun getUser(context: Context): UserSession? {
        return runBlocking(EmptyCoroutineContext) {
            val user = EntryPoints.get(context, UserProvider::class.java).userRepository.user.first()
            // A null user becomes a null session, and first() throws if the flow completes without
            // emitting.
            user?.toUserSession()
        }
    }
}
