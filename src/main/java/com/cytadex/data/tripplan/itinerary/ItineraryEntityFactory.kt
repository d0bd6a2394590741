package com.cytadex.data.tripplan.itinerary

import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItinerary

/**
 * Builds one entity per trip-plan itinerary: the itinerary in the older model, which
 * Itinerary2.oldItinerary carries.
 */
internal interface ItineraryEntityFactory {
    suspend fun createEntity(itinerary: MVTripPlanItinerary): Any
}
