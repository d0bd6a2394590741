package com.cytadex.data.tripplan.itinerary

import com.cytadex.data.tripplan.model.ItineraryId

/**
 * Results are typed Any?, so this contract fixes no shape for stored values.
 */
interface ItineraryEntityStore {
    suspend fun saveAll(entities: List<*>): Any?
    suspend fun findByItineraryId(itineraryId: ItineraryId): Any?
    suspend fun findByKeyAndVersion(key: String, version: String): Any?
}
