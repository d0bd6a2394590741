package util.time

import kotlin.time.Instant

/**
 * Source of the current instant. ClockProvider chooses the implementation by platform level.
 */
interface Clock2 {
    /**
     * Returns a point in time.
     */
    fun now(): Instant
}
