/*
 * Acts as a coroutine exception handler that logs any uncaught exception with a fixed tag and
 * message.
 */
package com.cytadex.data.tripplan.full

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import logging.Logger

/**
 * Registered under the CoroutineExceptionHandler key, so adding it to a context replaces any
 * handler held there.
 */
public class TripPlanSaveExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.logException("DefaultFullTripPlansRepository", exception, "Failed to save trip plan request.")
    }
}
