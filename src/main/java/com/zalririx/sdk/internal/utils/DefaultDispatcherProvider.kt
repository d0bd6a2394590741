package com.zalririx.sdk.internal.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The host app's listeners are called back on its main thread. */
class DefaultDispatcherProvider : DispatcherProvider {
    override fun callbackDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
