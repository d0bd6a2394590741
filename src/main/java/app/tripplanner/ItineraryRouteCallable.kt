package app.tripplanner

import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg
import com.cytadex.itinerary.model.leg.TransitLineLeg
import com.cytadex.itinerary.model.leg.WalkLeg
import com.cytadex.transit.LocationDescriptor
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType
import com.cytadex.tripplanner.TripPlannerRoute
import com.cytadex.tripplanner.TripPlannerRouteSequence
import java.util.concurrent.Callable

/**
 * Walk legs contribute only their explicit stops, and so do transit legs: the route's sequence holds
 * the places it is planned through, not the boarding and alighting points and transport types the
 * trip implies. The result is never null, even though the return type allows it.
 */
class ItineraryRouteCallable(val itinerary: Itinerary) : Callable<TripPlannerRoute> {
    override fun call(): TripPlannerRoute? {
        val itinerary = this.itinerary
        // Route endpoints come from the first and last legs, not from the collected steps.
        val routeOrigin = itinerary.firstLeg.origin
        val routeDestination = itinerary.lastLeg.destination
        val intermediateSteps = mutableListOf<LocationDescriptor>()
        for (leg in itinerary.legs) {
            if (leg is WalkLeg) {
                if (leg.endLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
                    intermediateSteps.add(leg.destination)
                }
            } else if (leg is TransitLineLeg || leg is MultiTransitLinesLeg) {
                // A multi-line leg is represented by its primary line only, and the other lines
                // are not recorded.
                val transitLineLeg = (if (leg is MultiTransitLinesLeg) leg.primaryLeg else leg as TransitLineLeg)
                // An explicit stop at the transit destination is kept.
                if (transitLineLeg.endLocationType === TripPlannerIntermediateLocationType.EXPLICIT) {
                    intermediateSteps.add(transitLineLeg.destination)
                }
            }
        }
        return TripPlannerRoute(
            itinerary.id,
            routeOrigin,
            routeDestination,
            TripPlannerRouteSequence(intermediateSteps)
        )
    }
}
