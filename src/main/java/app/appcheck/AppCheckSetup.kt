/*
 * Builds a coroutine context once, when the object is first initialized, from u0_2.a, the result
 * of g_2.b() and a handler that only logs uncaught failures, and passes it to h0_2.a.
 */
package app.appcheck

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.g_2
import kotlinx.coroutines.h0_2
import kotlinx.coroutines.u0_2
import logging.Logger

object AppCheckSetup {
    @JvmField
    val INIT_MARKER: Int = 0

    /**
     * The handler is keyed by the CoroutineExceptionHandler key, so plus() replaces any earlier
     * handler with the same key in the context.
     */
    private class AppCheckExceptionHandler(key: CoroutineContext.Key<*>) :
            AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            Logger.d("AppCheckManager", e,
                    "Failed App Check token related tasks.")
        }
    }

    // Scope for App Check work; failures are only logged
    init {
        h0_2.a(u0_2.a.plus(g_2.b())
                .plus(AppCheckExceptionHandler(CoroutineExceptionHandler)))
    }
}
