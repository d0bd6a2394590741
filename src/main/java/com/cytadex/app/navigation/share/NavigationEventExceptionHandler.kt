/*
 * Installed as a coroutine context element, this handler receives exceptions that reach the
 * coroutine exception handler and logs them at info level under the helper's TAG.
 */
package com.cytadex.app.navigation.share

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger

class NavigationEventExceptionHandler(
    val helper: NavigationSharingManager.NavigationEventHelper,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        Logger.i(helper.TAG, exception, null)
}
