package app.lazy

import app.tripplan.itinerary.Itinerary2
import kotlin.time.Duration
import leg.WalkLeg2

/**
 * The walking time of [itinerary]: the summed durations of its walk legs. Sorting by the least
 * walking compares this value.
 */
class SummaryInitializer(private val itinerary: Itinerary2) : () -> Duration {
    override fun invoke(): Duration =
        itinerary.legs.filterIsInstance<WalkLeg2>().fold(Duration.ZERO) { total, leg -> total + leg.timeInterval.duration }
}
