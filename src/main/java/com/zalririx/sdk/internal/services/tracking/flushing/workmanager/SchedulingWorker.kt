/*
 * Reads the tracker id, interval and start-immediately and late-events flags under the same keys
 * that FlushingWorker.buildInputData writes. It passes them to enqueueFlushing and returns the new
 * request's UUID as a string.
 */
package com.zalririx.sdk.internal.services.tracking.flushing.workmanager

import android.content.Context
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import java.util.UUID

/**
 * Hands the flushing schedule of the tracker given in the input data to [WorkManagerWrapper]
 * and returns the id of the resulting work request as output data.
 */
@Suppress("CyclomaticComplexMethod")
internal class SchedulingWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {

    private var workManagerWrapper = WorkManagerWrapper(WorkManager.getInstance(appContext))

    companion object

    private fun buildRequestIdData(workRequestId: UUID): Data {
        return Data.Builder()
            .putString("FLUSHING_REQUEST_ID_KEY", workRequestId.toString())
            .build()
    }

    override fun doWork(): Result {
        return try {
            val trackerId = TrackerId.create(inputData.getString("TRACKER_ID_KEY")!!)
            val interval = Duration.ofMillis(inputData.getLong("INTERVAL_KEY", 30_000L))
            // Absent flags default to false, and an absent interval defaults to 30 seconds.
            val immediateFlushing = inputData.getBoolean("START_IMMEDIATELY_KEY", false)
            val lateEvents = inputData.getBoolean("LATE_EVENTS_KEY", false)

            val request: UUID = workManagerWrapper.enqueueFlushing(trackerId, interval, immediateFlushing, lateEvents)
            Result.success(buildRequestIdData(request))
        } catch (e: Throwable) {
            // A missing tracker id or an enqueue error ends this work as failed, with no output
            // data and no retry.
            Result.failure()
        }
    }
}
