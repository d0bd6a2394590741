/*
 * Holds two shared durations converted once to whole milliseconds, 120000 and 30000.
 */
package app.time

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Default time intervals, in milliseconds.
 */
object TimeDefaults {
    val twoMinutes = 2.minutes.inWholeMilliseconds
    val thirtySeconds = 30.seconds.inWholeMilliseconds
}
