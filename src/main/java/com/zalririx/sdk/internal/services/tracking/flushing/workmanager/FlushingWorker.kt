/*
 * Runs one scheduled flush for a tracker as a WorkManager job and then decides what the scheduler
 * does next. doWork builds the component and reads the tracker id, interval and late-events flag
 * from the input data. It then runs either a single late-events flush or one batch flush. The
 * resulting FlushStatus is mapped to a FlushEventType and handed to the flush listener. A closed
 * tracker or a sent close event stops flushing; any other status schedules the next run with the
 * same interval.
 */
package com.zalririx.sdk.internal.services.tracking.flushing.workmanager

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.internal.dagger.ComponentFactory
import com.zalririx.sdk.internal.services.tracking.flushing.FlushEventType
import com.zalririx.sdk.internal.services.tracking.flushing.FlushResult
import com.zalririx.sdk.internal.services.tracking.flushing.FlushingDispatcher
import com.zalririx.sdk.internal.services.tracking.flushing.FlushingDispatcher.FlushStatus

internal class FlushingWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    /**
     * Assigned at the start of doWork; both notify helpers read it, so calling them before that
     * assignment throws.
     */
    private lateinit var flushListener: (FlushResult) -> Unit

    companion object {
        /**
         * These keys must match the ones doWork and SchedulingWorker read, and the interval is
         * stored in milliseconds.
         */
        fun buildInputData(
            trackerId: TrackerId,
            interval: Duration,
            startImmediately: Boolean,
            lateEvents: Boolean,
        ): Data {
            return Data.Builder().apply {
                putString("TRACKER_ID_KEY", trackerId.value())
                putLong("INTERVAL_KEY", interval.toMillis())
                putBoolean("START_IMMEDIATELY_KEY", startImmediately)
                putBoolean("LATE_EVENTS_KEY", lateEvents)
            }.build()
        }
    }

    private fun notifyLateEventsFlushed(trackerId: TrackerId, dispatcher: FlushingDispatcher) =
        when (dispatcher.flushLateEvents(trackerId, true)) {
            // Any status other than SUCCESS is reported as LATE_EVENT_FAILED.
            FlushStatus.SUCCESS -> flushListener.invoke(FlushResult(FlushEventType.LATE_EVENT_DONE, trackerId))
            else -> flushListener.invoke(FlushResult(FlushEventType.LATE_EVENT_FAILED, trackerId))
        }

    private fun flushAndNotify(
        trackerId: TrackerId,
        dispatcher: FlushingDispatcher,
    ): FlushStatus {
        val status = dispatcher.flushBatches(trackerId)
        when (status) {
            FlushStatus.SUCCESS_CLOSE_SENT -> flushListener.invoke(FlushResult(FlushEventType.CLOSED_SENT, trackerId))
            FlushStatus.SUCCESS_CHECKOUT_SENT -> flushListener.invoke(FlushResult(FlushEventType.CHECKOUT_SENT, trackerId))
            // ALREADY_IN_USE is reported the same way as SUCCESS.
            FlushStatus.SUCCESS, FlushStatus.ALREADY_IN_USE -> flushListener.invoke(FlushResult(FlushEventType.CALLED, trackerId))
            FlushStatus.ERROR -> flushListener.invoke(FlushResult(FlushEventType.FLUSHING_EVENTS_FAILED, trackerId))
            FlushStatus.ERROR_TRACKER_CLOSED -> flushListener.invoke(FlushResult(FlushEventType.TRACKER_NOT_ACTIVE, trackerId))
        }
        return status
    }

    override fun doWork(): Result {
        return try {
            val component = ComponentFactory.create(applicationContext)
            flushListener = component.flushListener()

            val dispatcher: FlushingDispatcher = component.flushingDispatcher()
            val scheduler: FlushingScheduler = component.flushingScheduler()
            // A missing tracker id throws here, and the catch below turns that into a retry.
            val trackerId = TrackerId.create(inputData.getString("TRACKER_ID_KEY")!!)
            val lateFlushing = inputData.getBoolean("LATE_EVENTS_KEY", false)
            // Falls back to 30 seconds when no interval was supplied.
            val interval = Duration.ofMillis(inputData.getLong("INTERVAL_KEY", 30_000L))
            // A late pass neither schedules another run nor stops flushing; it only tells the
            // scheduler that it has finished.
            if (lateFlushing) {
                notifyLateEventsFlushed(trackerId, dispatcher)
                scheduler.finishLateFlushing()
                return Result.success()
            }
            val status = flushAndNotify(trackerId, dispatcher)
            if (status == FlushStatus.ERROR_TRACKER_CLOSED || status == FlushStatus.SUCCESS_CLOSE_SENT) {
                scheduler.stopFlushing(trackerId)
            } else {
                // ERROR also keeps the periodic schedule, so the unsent batch is tried again at
                // the next interval.
                scheduler.scheduleNext(trackerId, interval)
            }
            Result.success()
        } catch (e: Throwable) {
            // Any throwable, whether from ComponentFactory, the dispatcher or the scheduler, asks
            // WorkManager to retry this work.
            Result.retry()
        }
    }
}
