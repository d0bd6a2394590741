/*
 * Shares one token load and one token refresh among concurrent coroutines, each held as a
 * CompletableDeferred in an AtomicReference. The first caller installs its deferred by
 * compare-and-set and does the work, while later callers await it. A finished refresh replaces the
 * cached load result, so loadTokens then returns the refreshed tokens.
 */
package com.cytadex.core.network.auth

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CompletableDeferred

internal class AuthTokenHolder(private val authProvider: TokenSource) {

    // Pending refresh, shared so that only one refresh runs at a time
    private val refreshDeferred = AtomicReference<CompletableDeferred<AuthTokens?>?>(null)

    // Loaded token, shared so that the token is loaded only once
    private val loadDeferred = AtomicReference<CompletableDeferred<AuthTokens?>?>(null)

    /**
     * A successful load stays cached for every later call, while a failed one is cleared so the
     * next call loads again.
     */
    internal suspend fun loadTokens(): AuthTokens? {
        while (true) {
            val prev = loadDeferred.get()
            val curr = prev ?: CompletableDeferred()
            // Losing the race to another coroutine retries with the newly stored value.
            if (!loadDeferred.compareAndSet(prev, curr)) {
                continue
            }
            if (prev != null) {
                return prev.await()
            }
            return try {
                val result = authProvider.loadToken()
                curr.complete(result)
                result
            }
            catch (e : Throwable) {
                curr.completeExceptionally(e)
                while(!loadDeferred.compareAndSet(curr, null)) {
                    if (loadDeferred.get() !== curr) {
                        break
                    }
                }
                throw e
            }
        }
    }

    /**
     * Callers that arrive while a refresh is running get its result instead of running function
     * again.
     */
    internal suspend fun setToken(function: suspend () -> AuthTokens?): AuthTokens? {
        while (true) {
            val prev = refreshDeferred.get()
            val curr = prev ?: CompletableDeferred()
            if (!refreshDeferred.compareAndSet(prev, curr)) {
                continue
            }
            return try {
                // Refresh
                val result = if (prev == null) {
                    val value = function()
                    curr.complete(value)
                    // Cleared once done, so a later refresh call runs function anew rather than
                    // reusing this result.
                    refreshDeferred.set(null)
                    value
                } else {
                    prev.await()
                }
                val cachedCurr = CompletableDeferred<AuthTokens?>()
                cachedCurr.complete(result)
                loadDeferred.set(cachedCurr)
                result
            }
            catch (e : Throwable) {
                curr.completeExceptionally(e)
                while(!refreshDeferred.compareAndSet(curr, null)) {
                    if (refreshDeferred.get() !== curr) {
                        break
                    }
                }
                throw e
            }
        }
    }
}
