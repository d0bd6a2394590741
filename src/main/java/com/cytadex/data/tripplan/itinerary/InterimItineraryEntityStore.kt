package com.cytadex.data.tripplan.itinerary

import app.tripplan.itinerary.Itinerary2
import com.cytadex.data.tripplan.model.ItineraryId

/**
 * Interim, until [DefaultItinerariesRepository] builds: its ItineraryConverter reads the trip-plan
 * protocol's MVTripPlanItinerary, which the sources do not describe, and its ItineraryDataCollector
 * reads the GTFS data collection, which is not in the build yet. Every lookup fails with an error
 * that names them, and the screens show their error.
 */
internal class InterimItineraryEntityStore : ItineraryEntityStore {
    override suspend fun getItinerary(id: ItineraryId): Itinerary2? = throw UnsupportedOperationException(WAITS_FOR)

    override suspend fun getItinerariesBySection(key: String, version: String): List<Itinerary2>? = throw UnsupportedOperationException(WAITS_FOR)

    override suspend fun getItineraries(ids: List<ItineraryId>): List<Itinerary2> = throw UnsupportedOperationException(WAITS_FOR)

    private companion object {
        const val WAITS_FOR = "No itinerary store in the build: converting stored itineraries needs MVTripPlanItinerary and the GTFS data collection"
    }
}
