/*
 * Lets non-coroutine callers store the percentage bucket through the repository obtained from the
 * Hilt entry point.
 */
package com.cytadex.domain.user

import android.content.Context
import com.cytadex.data.user.UserProvider
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking

object UpdateUserPercentageBucketSyncUseCase {
    // Blocks the calling thread until the percentage bucket is stored.
    @JvmStatic
    fun updatePercentageBucket(
        context: Context,
        userPercentageBucket: Int
    ) {
        // Without a context argument, runBlocking still runs the block on an event loop in the
        // calling thread.
        runBlocking {
            val userRepository = EntryPoints.get(context, UserProvider::class.java).userRepository
            userRepository.setUserPercentageBucket(userPercentageBucket)
        }
    }
}
