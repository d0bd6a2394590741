/*
 * Turns each log call into one line with a bracketed priority letter and the tag, and records that
 * line through the crash reporter.
 */
package app.logging

import android.util.Log
import crash.CrashReporter
import logs.LogSink

class PrefixedLogger(private val sink: CrashReporter) : LogSink {

    override fun log(priority: Int, tag: String, message: String) {
        // Any priority outside VERBOSE to ASSERT becomes "[?]"; for example, a WARN with tag Net
        // and message timeout is recorded as "[W] Net: timeout".
        val p = when (priority) {
            Log.VERBOSE -> "[V]"
            Log.DEBUG -> "[D]"
            Log.INFO -> "[I]"
            Log.WARN -> "[W]"
            Log.ERROR -> "[E]"
            Log.ASSERT -> "[A]"
            else -> "[?]"
        }
        sink.record("$p $tag: $message")
    }

    companion object
}
