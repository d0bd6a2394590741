package com.cytadex.data.tripplan.itinerary

import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItinerary

/**
 * Interim, until com.cytadex.app.itinerary2.ItineraryBridgeImpl builds: it decodes the itinerary
 * into the older model (ItineraryProtocolMapper) against the METRO_CONTEXT part and the older
 * metro entities, which are not in the build. The entity handed on is the server's itinerary as
 * it came; the screens that would open it (itinerary, route summary) are not in the build either.
 */
internal class InterimItineraryEntityFactory : ItineraryEntityFactory {
    override suspend fun createEntity(itinerary: MVTripPlanItinerary): Any = itinerary
}
