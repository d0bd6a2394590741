package com.zalririx.sdk.internal.utils

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers the SDK runs its work on. */
interface DispatcherProvider {
    /** Where the host app's listeners are called back. */
    fun callbackDispatcher(): CoroutineDispatcher
}
