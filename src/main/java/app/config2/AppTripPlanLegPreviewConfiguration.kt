/*
 * Leg preview settings: walking durations default to one and five minutes, cycling to zero and
 * two, and transit type icons are on.
 */
package app.config2

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class AppTripPlanLegPreviewConfiguration(
    val minWalkingTime: Duration = 1.toDuration(DurationUnit.MINUTES),
    val minWalkingTimeToShowDuration: Duration = 5.toDuration(DurationUnit.MINUTES),
    val minCyclingTime: Duration = 0.toDuration(DurationUnit.MINUTES),
    val minCyclingTimeToShowDuration: Duration = 2.toDuration(DurationUnit.MINUTES),
    val displayTransitTypeIcons: Boolean = true
)
