package com.cytadex.domain.user

import android.content.Context
import com.google.android.gms.internal.mlkit_common.a_2
import com.cytadex.data.user.UserProvider
import kotlinx.coroutines.runBlocking

object UpdateUserPercentageBucketSyncUseCase {
    // Blocks the calling thread until the percentage bucket is stored.
    @JvmStatic
    fun updatePercentageBucket(
        context: Context,
        userPercentageBucket: Int
    ) {
        // Without a context argument the block still runs on an event loop in the calling thread;
        // its result is discarded.
        runBlocking {
            val userRepository = (a_2.e(context, UserProvider::class.java, "get(...)") as UserProvider).userRepository
            userRepository.setUserPercentageBucket(userPercentageBucket)
        }
    }
}
