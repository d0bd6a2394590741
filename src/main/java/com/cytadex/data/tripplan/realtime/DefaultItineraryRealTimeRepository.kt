package com.cytadex.data.tripplan.realtime

import app.tripplan.itinerary.Itinerary2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import leg.WaitToTransitLineLeg2

/**
 * The real-time info of the legs of the given itineraries.
 *
 * Interim: the arrivals of lines at stops (the V4/Arrivals answer, MVArrivalsResponse) and of
 * bicycle stops are not in the sources, so the legs' ids are not collected ([CollectLegsRealTimeIds]
 * picks the legs whose times fall in the metro's real-time range) and nothing is fetched: the
 * collection handed to [RealTimeTransformFlow] holds the itineraries with no arrivals, no leg gets
 * real-time info, and the itineraries show their scheduled times.
 */
class DefaultItineraryRealTimeRepository : RealTimeSource {
    override fun observeRealTime(items: Iterable<Any?>): Flow<Any?> =
        RealTimeTransformFlow(
            flowOf(RealTimeCollection(items.filterIsInstance<Itinerary2>(), emptyMap(), emptyMap(), emptyMap())),
            this,
            0,
        )

    /** The schedule found for the leg's line at its stop, or null when the collection has none. */
    fun waitToTransitLineInfo(leg: WaitToTransitLineLeg2, collection: RealTimeCollection): WaitToTransitLineLegRealTimeInfo? =
        collection.transitLineLegsToIdsMap[leg.toArrivalLine()]?.let { WaitToTransitLineLegRealTimeInfo(it) }
}
