/*
 * Coroutine exception handler that logs each uncaught failure under the BrazeRefresher tag in
 * place of the default handling.
 */
package com.cytadex.braze

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import logging.Logger

/**
 * The caller supplies the key; BrazeCoroutineScopeHolder passes CoroutineExceptionHandler.Key.
 */
class BrazeRefresherExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.i("BrazeRefresher", exception, "Failed to refresh braze data!")
    }
}
