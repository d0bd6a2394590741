package com.cytadex.data.tripplan.itinerary

import app.tripplan.itinerary.Itinerary2
import com.cytadex.data.tripplan.model.ItineraryId

/**
 * The itineraries of the trip plans, as [DefaultItinerariesRepository] builds them from the stored
 * entities.
 */
interface ItineraryEntityStore {
    suspend fun getItinerary(id: ItineraryId): Itinerary2?
    suspend fun getItinerariesBySection(requestId: String, sectionId: String): List<Itinerary2>?
    suspend fun getItineraries(ids: List<ItineraryId>): List<Itinerary2>
}
