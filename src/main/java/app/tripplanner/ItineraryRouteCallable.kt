package app.tripplanner

import com.cytadex.itinerary.ItineraryProtocolMapper
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg
import com.cytadex.itinerary.model.leg.TransitLineLeg
import com.cytadex.itinerary.model.leg.WalkLeg
import com.cytadex.transit.TransitReportTypes
import com.cytadex.tripplanner.TripPlannerIntermediateLocation
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType
import com.cytadex.tripplanner.TripPlannerIntermediateRoute
import com.cytadex.tripplanner.TripPlannerRoute
import com.cytadex.tripplanner.TripPlannerRouteSequence
import com.cytadex.tripplanner.TripPlannerRouteSequenceStep
import com.cytadex.tripplanner.TripPlannerTransportType
import java.util.concurrent.Callable

/**
 * Walk legs contribute only their explicit stops. Each transit leg contributes its boarding point,
 * its transport type and its alighting point. The result is never null, even though the return
 * type allows it.
 */
class ItineraryRouteCallable(val itinerary: Itinerary) : Callable<TripPlannerRoute> {
    override fun call(): TripPlannerRoute? {
        val itinerary = this.itinerary
        // Route endpoints come from the first and last legs, not from the collected steps.
        val routeOrigin = itinerary.firstLeg.origin
        val routeDestination = itinerary.lastLeg.destination
        val intermediateSteps = mutableListOf<TripPlannerRouteSequenceStep>()
        for (leg in itinerary.legs) {
            if (leg is WalkLeg) {
                if (leg.intermediateLocationType == TripPlannerIntermediateLocationType.EXPLICIT) {
                    intermediateSteps.add(
                        TripPlannerIntermediateLocation(leg.destination, leg.intermediateLocationType)
                    )
                }
            } else if (leg is TransitLineLeg || leg is MultiTransitLinesLeg) {
                // A multi-line leg is represented by its primary line only, and the other lines
                // are not recorded.
                val transitLineLeg = (if (leg is MultiTransitLinesLeg) leg.primaryLineLeg else leg as TransitLineLeg)

                // Each get() along the line, group, agency and transit-type chain must resolve, or
                // the conversion cannot proceed.
                val transitType: TripPlannerTransportType = ItineraryProtocolMapper.convertTransitTypeToTripPlannerTransportType(
                    TransitReportTypes.convertTransitType(
                        transitLineLeg.transitLineRef.get().lineGroup.agencyRef.get().transitTypeRef.get()
                    )
                )
                // Steps are appended as location, route, location, so each route step sits between
                // its own boarding and alighting points.
                intermediateSteps.add(
                    TripPlannerIntermediateLocation(
                        transitLineLeg.origin,
                        TripPlannerIntermediateLocationType.IMPLICIT
                    )
                )
                intermediateSteps.add(TripPlannerIntermediateRoute(transitType))
                intermediateSteps.add(
                    TripPlannerIntermediateLocation(
                        transitLineLeg.destination,
                        TripPlannerIntermediateLocationType.IMPLICIT
                    )
                )
                // An explicit stop at the transit destination is added again after the implicit
                // one for the same location.
                if (transitLineLeg.intermediateLocationType === TripPlannerIntermediateLocationType.EXPLICIT) {
                    intermediateSteps.add(
                        TripPlannerIntermediateLocation(
                            transitLineLeg.destination,
                            transitLineLeg.intermediateLocationType
                        )
                    )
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
