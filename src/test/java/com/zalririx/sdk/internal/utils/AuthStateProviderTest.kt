/*
 * Checks when AuthStateProvider calls its listeners: once with the current state on being added,
 * then only when the state flips between Unauthorized and Authorized, plus whenever a notification
 * is forced.
 */
package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.Session
import com.zalririx.sdk.api.domains.user.UserAuthorizationToken
import com.zalririx.sdk.api.domains.user.ZalririxAuthorizationToken
import com.zalririx.sdk.api.services.authentication.AuthState
import com.zalririx.sdk.api.services.authentication.UnauthorizedContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthStateProviderTest {

    private val signIn = object : UnauthorizedContext {}
    /**
     * Read back through getAuthorizationToken, so each step sets it before telling the provider.
     */
    private var token: ZalririxAuthorizationToken? = null
    private val provider = object : AuthStateProvider(signIn, CoroutineScope(Dispatchers.Unconfined), object : DispatcherProvider {
        override fun callbackDispatcher() = Dispatchers.Unconfined
    }) {
        override fun getSession(): Session? = null
        override fun getAuthorizationToken() = token
    }

    @Test
    fun listenersHearTheStateWhenAddedAndThenOnlyItsFlips() {
        val heard = mutableListOf<AuthState>()
        provider.addAuthListener { heard += it }

        token = UserAuthorizationToken.create("token-1")
        // The session is null here, hence Authorized(null).
        provider.onTokenUpdated(token!!)
        token = UserAuthorizationToken.create("token-2")
        // A new token while already authorized is no flip, so nothing is heard.
        provider.onTokenUpdated(token!!)
        token = null
        provider.onTokenCleared()
        // Forced, the unchanged Unauthorized state is heard a second time.
        provider.notifyAuthStateExternal(forceNotify = true)

        assertEquals(
            listOf(AuthState.Unauthorized(signIn), AuthState.Authorized(null), AuthState.Unauthorized(signIn), AuthState.Unauthorized(signIn)),
            heard,
        )
    }
}
