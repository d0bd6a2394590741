/*
 * Tracks whether an authorization token exists and pushes the resulting AuthState to two callback
 * lists, auth listeners and state listeners. Token storage events call refreshState, which
 * notifies state listeners first and then auth listeners. lastStates keeps the last state each
 * callback was sent. A callback is normally only called again when the state flips between
 * authorized and unauthorized. All bookkeeping runs under lock, and each callback is launched on
 * sdkScope with the callback dispatcher instead of running inline.
 */
package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.Session
import com.zalririx.sdk.api.domains.user.ZalririxAuthorizationToken
import com.zalririx.sdk.api.services.authentication.AuthState
import com.zalririx.sdk.api.services.authentication.AuthState.Authorized
import com.zalririx.sdk.api.services.authentication.AuthState.Unauthorized
import com.zalririx.sdk.api.services.authentication.UnauthorizedContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentLinkedQueue

abstract class AuthStateProvider(
  private val unauthorizedContext: UnauthorizedContext,
  private val sdkScope: CoroutineScope,
  private val dispatcherProvider: DispatcherProvider,
) : TokenStorageListener {
  private val authListeners = ConcurrentLinkedQueue<(AuthState) -> Unit>()
  private val stateListeners = ConcurrentLinkedQueue<(AuthState) -> Unit>()
  /**
   * A plain HashMap shared by both lists, keyed by the callback itself; it is only read or written
   * while holding lock.
   */
  private val lastStates = hashMapOf<(AuthState) -> Unit, AuthState>()

  abstract fun getSession(): Session?

  abstract fun getAuthorizationToken(): ZalririxAuthorizationToken?

  fun refreshState() {
    notifyStateListeners()
    notifyAuthStateExternal()
  }

  override fun onTokenUpdated(token: ZalririxAuthorizationToken) = refreshState()

  override fun onTokenCleared() = refreshState()

  /**
   * A non-null token gives Authorized carrying getSession(), which may itself be null; a missing
   * token gives Unauthorized with the injected context.
   */
  fun getAuthState(): AuthState =
    with(getAuthorizationToken()) {
      when (this) {
        null -> Unauthorized(unauthorizedContext)
        else -> Authorized(getSession())
      }
    }

  /**
   * Only the kind of state is compared. A callback last sent Unauthorized that now sees Authorized
   * is called, and its entry becomes Authorized. A later Authorized with a different session is
   * skipped unless forceNotify is true.
   */
  private fun notifyListener(
    currentState: AuthState,
    authListener: (AuthState) -> Unit,
    forceNotify: Boolean,
  ) {
    if (currentState is Authorized) {
      // notify when forced, or when the listener's last known state was not authorized
      if (forceNotify || lastStates[authListener] !is Authorized) {
        sdkScope.launch(dispatcherProvider.callbackDispatcher()) {
          authListener.invoke(currentState)
        }
        lastStates[authListener] = currentState
      }
    } else {
      // notify when forced, or when the listener's last known state was not unauthorized
      if (forceNotify || lastStates[authListener] !is Unauthorized) {
        sdkScope.launch(dispatcherProvider.callbackDispatcher()) {
          authListener.invoke(currentState)
        }
        lastStates[authListener] = currentState
      }
    }
  }

  private val lock = Any()

  private fun notifyStateListeners() {
    synchronized(lock) {
      val currentState = getAuthState()
      for (authListener in stateListeners) {
        notifyListener(currentState, authListener, false)
      }
    }
  }

  /**
   * The new callback has no lastStates entry yet, so it is sent the current state straight away.
   */
  fun addAuthListener(authListener: (AuthState) -> Unit) =
    synchronized(lock) {
      authListeners.add(authListener)
      notifyListener(getAuthState(), authListener, false)
    }

  fun addStateListener(authListener: (AuthState) -> Unit) =
    synchronized(lock) {
      stateListeners.add(authListener)
      notifyListener(getAuthState(), authListener, false)
    }

  fun removeAuthListener(authListener: (AuthState) -> Unit) {
    synchronized(lock) {
      authListeners.remove(authListener)
      lastStates.remove(authListener)
    }
  }

  /**
   * Passing true resends the current state to every auth listener even when it has not changed.
   */
  fun notifyAuthStateExternal(forceNotify: Boolean = false) {
    synchronized(lock) {
      val currentState = getAuthState()
      for (authListener in authListeners) {
        notifyListener(currentState, authListener, forceNotify)
      }
    }
  }
}
