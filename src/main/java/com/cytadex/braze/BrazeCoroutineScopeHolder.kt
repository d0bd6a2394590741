/*
 * Holds the application and one coroutine scope that runs its work on the IO dispatcher and sends
 * uncaught failures to BrazeRefresherExceptionHandler.
 */
package com.cytadex.braze

import com.cytadex.CytadexApplication

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.g_2
import kotlinx.coroutines.Dispatchers

class BrazeCoroutineScopeHolder internal constructor(
    appContext: CytadexApplication,
) {
    val app: CytadexApplication = appContext

    /**
     * The handler is registered under CoroutineExceptionHandler.Key, so failures in jobs launched
     * here are logged.
     */
    val scope = CoroutineScope(g_2.b() + Dispatchers.IO + BrazeRefresherExceptionHandler(CoroutineExceptionHandler.Key))
}
