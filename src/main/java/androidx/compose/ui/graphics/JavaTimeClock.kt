package androidx.compose.ui.graphics

import kotlin.time.Instant
import util.time.Clock2

/** The clock for API level 26 and up: java.time's instant, to the platform's precision. */
class JavaTimeClock : Clock2 {
    override fun now(): Instant {
        val now = java.time.Instant.now()
        return Instant.fromEpochSeconds(now.epochSecond, now.nano)
    }
}
