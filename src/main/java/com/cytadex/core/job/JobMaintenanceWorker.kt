/*
 * Runs JobManager.maintainPeriodicJobs as a WorkManager task, turning any exception into a log
 * entry, a crash report and a retry.
 */
package com.cytadex.core.job

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.cytadex.commons.utils.ApplicationBugException
import crash.CrashReporter
import logging.Logger

internal class JobMaintenanceWorker(
    context: Context, workerParams: WorkerParameters,
    private val jobManager: JobManager
) : Worker(context, workerParams) {
    override fun doWork(): Result = try {
        jobManager.maintainPeriodicJobs()
        Result.success()
    } catch (e: Exception) {
        Logger.error("JobMaintenanceWorker", e, "Jobs Maintenance failure!")
        CrashReporter.getInstance().recordException(ApplicationBugException("Jobs Maintenance failure!", e))
        // This includes a timeout from the five-second work-info query and a failed mandatory-tag
        // check, both of which get another attempt after WorkManager's backoff.
        Result.retry()
    }
}
