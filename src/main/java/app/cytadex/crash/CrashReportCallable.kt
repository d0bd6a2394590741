/*
 * Handles a thrown exception for the current session: it writes a crash event, creates marker
 * files, passes a new SessionUuid value to the controller and returns a Task. When the controller
 * yields no session id, or controller.b.a() returns false, that Task is already complete with
 * null; otherwise CrashReportResult is chained onto the settings task.
 */
package app.cytadex.crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.common.b_2
import com.google.firebase.crashlytics.internal.settings.a_2

import events.EventMetadata
import filestore.CrashFileStore

import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

class CrashReportCallable(
    @JvmField val controller: b_2,
    @JvmField val timestamp: Long,
    @JvmField val exception: Throwable,
    @JvmField val thread: Thread,
    @JvmField val settings: a_2
) : Callable<Task<*>> {
    override fun call(): Task<*> {
        val timestampMillis = timestamp
        // Integer division truncates, so 1,234,567 ms gives 1,234 s for the event metadata.
        val timestampSeconds = timestampMillis / 1000L
        val sessionId = controller.d() ?: return Tasks.forResult<Void?>(null)

        // Mark the session as crashed; a failure to create the marker is ignored
        val marker = controller.c
        try {
            val fileStore = marker.fileStore as CrashFileStore
            val fileName = marker.fileName as String
            File(fileStore.filesDir, fileName).createNewFile()
        } catch (e: IOException) {
        }

        val writer = controller.m
        val metadata = EventMetadata(sessionId, timestampSeconds, emptyMap())
        writer.writeEvent(exception, thread, "crash", metadata, true)

        try {
            val fileStore = controller.g
            val markerName = ".ae$timestampMillis"
            // The marker name carries the millisecond timestamp, for example .ae1234567; a failed
            // or already existing file only leads to the swallowed IOException.
            if (!File(fileStore.filesDir, markerName).createNewFile()) {
                throw IOException("Create new file failed.")
            }
        } catch (e: IOException) {
        }

        controller.b(false, settings, false)
        val newSessionId = SessionUuid().value
        controller.c(false, newSessionId)
        if (!controller.b.a()) {
            return Tasks.forResult<Void?>(null)
        }
        return settings.i.get().task.onSuccessTask(controller.e.a, CrashReportResult(this, sessionId))
    }
}
