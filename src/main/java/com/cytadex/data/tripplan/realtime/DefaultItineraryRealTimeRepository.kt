package com.cytadex.data.tripplan.realtime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The real-time info of the legs of the given itineraries.
 *
 * Interim: the arrivals of lines at stops (the V4/Arrivals answer, MVArrivalsResponse) and of
 * bicycle stops are not in the sources, so no leg has real-time info: one [ItinerariesRealTimeInfo]
 * with none is emitted, and the itineraries show their scheduled times. RealTimeTransformFlow maps
 * the collected arrivals once they can be fetched.
 */
class DefaultItineraryRealTimeRepository : RealTimeSource {
    override fun observeRealTime(items: Iterable<Any?>): Flow<Any?> = flowOf(ItinerariesRealTimeInfo.EMPTY)
}
