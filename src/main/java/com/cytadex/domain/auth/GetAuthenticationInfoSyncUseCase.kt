/*
 * Reads stored authentication info synchronously, blocking the caller while the repository, found
 * through a Hilt entry point, answers.
 */
package com.cytadex.domain.auth

import android.content.Context

import com.cytadex.data.auth.AuthenticationProvider
import com.cytadex.data.auth.model.AuthenticationInfo

import dagger.hilt.EntryPoints

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

object GetAuthenticationInfoSyncUseCase {

    /**
     * Java can call this as a static method; an interrupt of the blocked thread surfaces as
     * InterruptedException.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    operator fun invoke(context: Context): AuthenticationInfo? = runBlocking(EmptyCoroutineContext) {
        EntryPoints.get(context, AuthenticationProvider::class.java).authenticationRepository
            .getAuthenticationInfo()
    }
}
