/*
 * Executes the Job named by this work's job_id_ tag and maps any exception into a retry or a final
 * result, depending on the attempt count and on the one_time_jobs_tag.
 */
package com.cytadex.core.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cytadex.commons.utils.ApplicationBugException
import crash.CrashReporter
import logging.Logger

internal class JobWorker(
    context: Context, workerParams: WorkerParameters,
    private val jobManager: JobManager
) : CoroutineWorker(context, workerParams) {
    /**
     * Recomputed on every read; tag job_id_gtfs resolves to id gtfs, and an absent tag or unknown
     * id throws IllegalStateException, which the catch in doWork handles.
     */
    private val job: Job get() {
        val jobId = tags.firstOrNull { it.startsWith("job_id_") }
            ?.substringAfter("job_id_")
            ?: error("Missing job id!")

        return jobManager.jobsById[jobId] ?: error("Missing job! id=$jobId")
    }

    override suspend fun doWork(): Result = try {
        val job = job
        Logger.debug("JobWorker", "Performing job: ${job.id}")
        val result = job.execute(applicationContext)
        Logger.debug("JobWorker", "Job ${job.id} result=$result")
        result
    } catch (e: Exception) {
        Logger.error("JobWorker", e, "Job failure! tags=$tags")
        CrashReporter.getInstance().run {
            log("tags=$tags")
            recordException(ApplicationBugException("Job failure!", e))
        }

        // Retry a few times; afterwards one-time jobs fail, periodic jobs report success
        if (runAttemptCount < 3) {
            Result.retry()
        } else {
            if ("one_time_jobs_tag" in tags) {
                Result.failure()
            } else {
                Result.success()
            }
        }
    }
}
