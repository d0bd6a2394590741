/*
 * Runs as a WorkManager job that flushes telemetry up to the epoch-millisecond time passed as upTo
 * in its input data, using a TelemetryFlusher from the component built for the application
 * context. A flush error asks WorkManager to retry. A missing or zero upTo fails the job
 * permanently. Once runAttemptCount exceeds maxretries, which defaults to 5, the job fails without
 * flushing.
 */
package com.zalririx.sdk.internal.telemetry

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.dagger.ComponentFactory

internal class TelemetryWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    private val tag = "TelemetryWorker"

    override suspend fun doWork(): Result {
        val attemptedNo = runAttemptCount
        val maxRetries = inputData.getInt("maxretries", 5)
        // runAttemptCount starts at 0, so with the default of 5 the job can run six times
        // (attempts 0 to 5) before this returns failure.
        return if (attemptedNo > maxRetries) {
            Result.failure()
        } else {
            // getLong returns the default 0 when the key is absent, so a missing key and an
            // explicit 0 both give null.
            val upTo =
                inputData
                    .getLong("upTo", 0)
                    .takeIf { it != 0L }
                    ?.let { Instant.ofEpochMilli(it) }
            // Fails rather than retrying, because a retry gets the same input data and would reach
            // this branch again.
            if (upTo == null) {
                Result.failure()
            } else {
                val flusher =
                    applicationContext
                        .let { ComponentFactory.create(it) }
                        .telemetryFlusher()
                // A Left, from an HTTP error or a caught exception, maps to retry, so WorkManager
                // reschedules the job with its backoff until the attempt limit above is reached.
                flusher.flush(upTo)
                    .fold(
                        ifLeft = {
                            Result.retry()
                        },
                        ifRight = {
                            Result.success()
                        },
                    )
            }
        }
    }
}
