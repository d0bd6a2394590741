package com.zalririx.sdk.internal.utils

import android.util.Log

/**
 * Records the SDK's lifetime events (timers started, stopped and fired) so that they can be read
 * when a journey is looked into: each line goes to the log under [TAG].
 */
class DiagnosticsLogger {
    fun log(message: String) {
        Log.i(TAG, message)
    }

    private companion object {
        const val TAG = "ZalririxDiagnostics"
    }
}
