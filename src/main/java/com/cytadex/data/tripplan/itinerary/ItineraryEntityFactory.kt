package com.cytadex.data.tripplan.itinerary

import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItinerary

/**
 * Builds one entity per trip-plan itinerary. The result is Any? and may be null.
 */
internal interface ItineraryEntityFactory {
    suspend fun createEntity(itinerary: MVTripPlanItinerary): Any?
}
