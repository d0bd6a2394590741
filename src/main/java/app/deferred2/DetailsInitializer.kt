package app.deferred2

import app.tripplan.itinerary.Itinerary2
import leg.MultiTransitLinesLeg
import leg.TransitLineLeg2

/**
 * The number of transfers in [itinerary]: one less than its transit line rides, never below 0.
 * Sorting by the fewest transfers compares this value.
 */
class DetailsInitializer(private val itinerary: Itinerary2) : () -> Int {
    override fun invoke(): Int =
        (itinerary.legs.count { it is TransitLineLeg2 || it is MultiTransitLinesLeg } - 1).coerceAtLeast(0)
}
