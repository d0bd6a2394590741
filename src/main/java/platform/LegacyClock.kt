package platform

import kotlin.time.Instant
import util.time.Clock2

/** The clock for platforms below API level 26, which have no java.time: millisecond precision. */
class LegacyClock : Clock2 {
    override fun now(): Instant = Instant.fromEpochMilliseconds(System.currentTimeMillis())
}
