package com.zalririx.sdk.internal.services.scheduling

import com.zalririx.sdk.api.domains.Instant
import kotlinx.coroutines.flow.SharedFlow

/**
 * A timer that fires once at a chosen instant: [schedule] sets (or moves) it, [cancel] drops it,
 * and each firing, delivered by [emit], comes out of [ticks]. [WorkManagerTimer] is the
 * implementation; [TickerWorker] calls [emit] when the scheduled work runs.
 */
interface SchedulingService {
    /** Fires the timer at [instant]; a timer already set is replaced. */
    fun schedule(instant: Instant)

    /** One value for each time the timer fired. */
    val ticks: SharedFlow<Unit>

    /** Milliseconds since boot, not moved by changes to the wall clock. */
    fun elapsedRealtime(): Long

    fun now(): Instant

    /** Drops the timer that is set, if any. */
    fun cancel()

    /** Delivers one firing to [ticks]. */
    fun emit()
}
