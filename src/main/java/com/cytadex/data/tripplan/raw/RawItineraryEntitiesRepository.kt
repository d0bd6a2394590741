/*
 * Contract for collecting raw itinerary entities by request id, persisting a request's collected
 * batch, and reading it back.
 */
package com.cytadex.data.tripplan.raw

import app.itinerary.raw.RawItineraryEntities
import app.itinerary.raw.RawItineraryEntity

interface RawItineraryEntitiesRepository {

    suspend fun addRawItineraryEntity(entity: RawItineraryEntity, replace: Boolean)

    suspend fun persistRawItineraryEntities(requestId: String): RawItineraryEntities?

    suspend fun getRawItineraryEntities(requestId: String): RawItineraryEntities?
}
