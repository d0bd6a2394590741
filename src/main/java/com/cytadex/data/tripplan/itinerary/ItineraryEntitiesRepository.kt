/*
 * One buffer of itinerary entities per key, which can be added to, read back as a snapshot, and
 * persisted.
 */
package com.cytadex.data.tripplan.itinerary

import entities.ItineraryEntity
import entities.ItineraryEntitySnapshot

internal interface ItineraryEntitiesRepository {
    suspend fun addItineraryEntity(entity: ItineraryEntity, replace: Boolean)
    suspend fun getItineraryEntities(key: String): ItineraryEntitySnapshot?
    suspend fun persistItineraryEntities(key: String): ItineraryEntitySnapshot?
}
