/*
 * Implements the scheduling service on WorkManager: schedule enqueues a delayed one-time
 * TickerWorker request under the unique name workTag, and cancel removes that request. emit pushes
 * a tick into the flow that ticks exposes. Ticks appear only when emit is called; enqueuing work
 * emits nothing by itself.
 */
package com.zalririx.sdk.internal.services.scheduling

import android.os.SystemClock
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.utils.durationSince
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * An implementation of [SchedulingService] using [WorkManager].
 *
 * @property workManager the [WorkManager] instance to be used
 * @property workTag the tag for the worker to identify it from others.
 * @property diagnosticsLogger diagnostics logger to record lifetime events.
 */
class WorkManagerTimer(
    private val workManager: WorkManager,
    private val workTag: String,
    private val diagnosticsLogger: (String) -> Unit
) : SchedulingService {
    /**
     * Replay of 1 gives a collector that subscribes late the last tick. With one extra slot and
     * DROP_OLDEST, tryEmit never fails, and a newer tick displaces the oldest.
     */
    private val tickEvents = MutableSharedFlow<Unit>(1, 1, BufferOverflow.DROP_OLDEST)

    override fun schedule(instant: Instant) {
        val duration = durationSince(instant, Instant.now())

        diagnosticsLogger("starting timer")
        // REPLACE cancels any pending request under workTag, so only the latest schedule call
        // fires.
        workManager.enqueueUniqueWork(
            workTag,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(TickerWorker::class.java)
                .addTag(workTag)
                .setInitialDelay(duration.toMillis(), TimeUnit.MILLISECONDS)
                .build()
        )
    }

    override val ticks: SharedFlow<Unit>
        get() = tickEvents.asSharedFlow()

    /**
     * Monotonic time since boot, unaffected by wall-clock changes, unlike now().
     */
    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun now(): Instant {
        return Instant.now()
    }

    override fun cancel() {
        diagnosticsLogger("stopping timer")
        workManager.cancelUniqueWork(workTag)
    }

    override fun emit() {
        tickEvents.tryEmit(Unit)
    }

    companion object {
        const val logTag = "WorkerTickerImpl"
    }
}
