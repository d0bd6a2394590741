package app.history.resolve

import android.content.Context
import collectionutils.CollectionFilter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.app.history.model.HistoryItem
import com.cytadex.app.history.model.OfflineTripPlanHistoryItem
import com.cytadex.app.history.model.TripPlanHistoryItem
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.WalkLeg
import com.cytadex.transit.Journey
import com.cytadex.transit.LocationDescriptor
import com.cytadex.tripplanner.TripPlannerIntermediateLocation
import com.cytadex.tripplanner.TripPlannerRouteSequence
import locationsearch.LocationResult
import locationsearch.LocationResultMapper
import locationsearch.LocationTask
import app.resources4.MetroContext
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * A resolver that replaces current-location descriptors in the journeys of history items with
 * resolved locations, and rebuilds the history items with the resolved journeys.
 *
 * Each location lookup waits up to 3 seconds; for a failed resolve the original location
 * descriptor is used.
 */
class TripPlanHistoryResolver(val context: Context) : Continuation<Any, Any> {

    /** Rebuilds a history item with the given journey and applies its locations to the itineraries */
    class JourneyUpdater(val journey: Journey) : HistoryItem.Visitor {

        override fun visitTripPlan(item: TripPlanHistoryItem): Any {
            // apply returns the same list, so the itineraries of the given item are changed in
            // place and passed to the new item.
            return TripPlanHistoryItem(item.id, item.timestamp, journey, item.config, item.options, item.itineraries.apply {
                applyLocations(this, journey)
            })
        }

        override fun visitOfflineTripPlan(item: OfflineTripPlanHistoryItem):  Any {
            // Same in-place change of the given item's itineraries as above.
            return OfflineTripPlanHistoryItem(item.id, item.timestamp, journey, item.options, item.itineraries.apply {
                applyLocations(this, journey)
            })
        }

        companion object {

            /** Apply the locations in the local journey to all given itineraries */
            @JvmStatic
            fun applyLocations(itineraries: List<Itinerary>, journey: Journey) {
                itineraries.forEach { itinerary ->
                    val firstLeg = itinerary.firstLeg()
                    // The cast assumes every leg of type 1 is a WalkLeg.
                    if (firstLeg.type == 1) {
                        val walkLeg = firstLeg as WalkLeg
                        walkLeg.origin.apply {
                            title = journey.origin.title
                            subtitle = journey.origin.subtitle
                        }
                    }
                    val lastLeg = itinerary.lastLeg()
                    if (lastLeg.type == 1) {
                        val walkLeg = lastLeg as WalkLeg
                        walkLeg.destination.apply {
                            title = journey.destination.title
                            subtitle = journey.destination.subtitle
                        }
                    }
                    // Without a route sequence only this itinerary's stop titles are skipped;
                    // return@forEach moves on to the next itinerary.
                    val sequence = journey.routeSequence ?: return@forEach
                    val stops = sequence.locations()
                    val walkLegs = CollectionFilter.filter(Collections.unmodifiableList(itinerary.legs)) { it.type == 1 }.map { it as WalkLeg }
                    // Walk legs are paired with stops by index, and extras on either side are left
                    // as they are. Example: 3 walk legs and 2 stops set the destinations of the
                    // first two legs only. This runs after the destination update above, so a stop
                    // title wins when the last walk leg is paired.
                    val pairs = Math.min(walkLegs.size, stops.size)
                    for (i in 0 until pairs) {
                        val walkLeg = walkLegs[i]
                        val stopLocation = stops[i]
                        walkLeg.destination.apply {
                            title = stopLocation.title
                            subtitle = stopLocation.subtitle
                        }
                    }
                }
            }
        }
    }

    /** Resolves the current-location descriptors of the journey of a history item */
    class LocationResolver(val context: Context) : HistoryItem.Visitor {

        fun resolveJourney(journey: Journey): Journey {
            // Only CURRENT locations are resolved: origin, destination and intermediate steps. All
            // other steps, and a null route sequence, pass through unchanged.
            return Journey(resolveLocation(journey.origin), resolveLocation(journey.destination), journey.routeSequence?.let { sequence ->
                TripPlannerRouteSequence(sequence.steps.map {
                    when {
                        it !is TripPlannerIntermediateLocation -> {
                            // pass through
                            it
                        }
                        LocationDescriptor.LocationType.CURRENT == it.location.type -> {
                            // update location
                            TripPlannerIntermediateLocation(resolveLocation(it.location),
                                it.type)
                        }
                        else -> {
                            // pass through
                            it
                        }
                    }
                })
            })
        }

        /**
         * Resolve a current-location descriptor, waiting up to 3 seconds for the result. If the
         * lookup fails or times out, the given location descriptor is returned.
         */
        fun resolveLocation(locationDescriptor: LocationDescriptor?): LocationDescriptor? {
            // no location, or not a current location -> return the given input
            return if (locationDescriptor == null || LocationDescriptor.LocationType.CURRENT != locationDescriptor.type) {
                locationDescriptor
            } else {
                val locationRequest = LocationDescriptor.fromCoordinates(locationDescriptor.coordinates())
                // The search runs on the IO executor and its mapping on COMPUTATION, while the
                // caller blocks in Tasks.await. A journey with three current locations can
                // therefore block for up to 9 seconds.
                val searchTask = Tasks.call(CytadexExecutors.IO, LocationTask(
                    context, MetroContext.get(context),
                    locationRequest, true)).continueWith(CytadexExecutors.COMPUTATION, LocationResultMapper())
                val locationResult: LocationResult
                // Catching Exception also covers timeout, interruption and a result that is not a
                // LocationResult. On timeout nothing cancels the search task, and its result is
                // dropped.
                try {
                    locationResult =
                        Tasks.await(searchTask, 3, TimeUnit.SECONDS) as LocationResult
                } catch (e: Exception) {
                    // in case the we error or time out, return the original location descriptor
                    return locationDescriptor
                }
                // result code 2 with a resolved location -> take the resolved location,
                // otherwise take the location of the result
                if (locationResult.resultCode == 2 && locationResult.resolvedLocation != null) {
                    locationResult.resolvedLocation!!
                } else {
                    locationResult.location

                }
            }
        }

        override fun visitTripPlan(item: TripPlanHistoryItem): Any {
            return resolveJourney(item.journey)
        }

        override fun visitOfflineTripPlan(item: OfflineTripPlanHistoryItem): Any {
            return resolveJourney(item.journey)
        }
    }

    override fun then(task: Task<Any>): Any {
        // A failed dependency fails this continuation too, with the original exception as the
        // cause.
        if (!task.isSuccessful) throw RuntimeException("Dependency task failed!", task.exception)
        @Suppress("UNCHECKED_CAST")
        val items = task.result as List<HistoryItem>

        // the completion will be resolved and given in the original order
        val result = ArrayList<HistoryItem>(items.size)

        val visitor = LocationResolver(context)

        // Items are handled one at a time, so results keep the input order and all lookups run in
        // sequence on the calling thread.
        for (item in items) {
            // Both visit methods of LocationResolver return a Journey, which JourneyUpdater then
            // puts into a rebuilt item.
            val journey = item.accept(visitor) as Journey
            result.add(item.accept(JourneyUpdater(journey)) as HistoryItem)
        }

        return result
    }
}
