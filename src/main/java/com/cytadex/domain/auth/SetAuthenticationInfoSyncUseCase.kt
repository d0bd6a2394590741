/*
 * Writes the given authentication info, which may be null, through the repository obtained from a
 * Hilt entry point, blocking the caller until the write finishes.
 */
package com.cytadex.domain.auth

import android.content.Context

import com.cytadex.data.auth.AuthenticationProvider
import com.cytadex.data.auth.model.AuthenticationInfo

import dagger.hilt.EntryPoints

import kotlinx.coroutines.runBlocking

object SetAuthenticationInfoSyncUseCase {

    @JvmStatic
    @Throws(InterruptedException::class)
    operator fun invoke(context: Context, authInfo: AuthenticationInfo?) {
        runBlocking {
            EntryPoints.get(context, AuthenticationProvider::class.java).authenticationRepository
                .setAuthenticationInfo(authInfo)
        }
    }
}
