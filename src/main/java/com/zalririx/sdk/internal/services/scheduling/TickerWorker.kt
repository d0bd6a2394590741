/*
 * Runs as a WorkManager job: it builds the app component from the context and picks a scheduling
 * service by the request's tags, then calls emit on that service once. Timer work logs through
 * both the diagnostics logger and logcat, while idle-timer work logs to logcat only. Work with
 * neither tag finishes at once without emitting. Every return path reports success, so WorkManager
 * has no failure to retry.
 */
package com.zalririx.sdk.internal.services.scheduling

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalririx.sdk.internal.dagger.AppComponent
import com.zalririx.sdk.internal.dagger.ComponentFactory

/**
 * An implementation of a WorkManager Worker to
 * act as the ticker implementation behind [WorkManagerTimer].
 */
class TickerWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    companion object {
        private fun logDebug(message: String): Int {
            return Log.d(WorkManagerTimer.logTag, message)
        }

        private fun AppComponent.logDebug(message: String): Int {
            diagnosticsLogger.log(message)
            return TickerWorker.logDebug(message)
        }
    }

    override fun doWork(): Result {
        val appComponent = ComponentFactory.create(appContext)
        val (schedulingService, logMessage) = when {
            // The timer tag is checked first, so a request carrying both tags ticks only the main
            // scheduling service.
            tags.contains("TIMER_WORK_TAG") ->
                appComponent.schedulingService to { message: String -> appComponent.logDebug(message) }
            tags.contains("TRACKING_IDLE_TIMER_WORK_TAG") ->
                appComponent.trackingIdleSchedulingService to { message: String -> logDebug(message) }
            else -> return Result.success()
        }

        logMessage("executing timer")
        schedulingService.emit()
        logMessage("executed timer")

        return Result.success()
    }
}
