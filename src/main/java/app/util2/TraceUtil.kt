/*
 * Publishes a named counter value to the system trace through android.os.Trace, and on older API
 * levels the call is skipped without error.
 */
package app.util2

import android.os.Build
import android.os.Trace

object TraceUtil {
    @JvmStatic
    fun setCounter(value: Long, counterName: String) {
        // Trace.setCounter is only available from API 29
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Trace.setCounter(counterName, value)
        }
    }
}
