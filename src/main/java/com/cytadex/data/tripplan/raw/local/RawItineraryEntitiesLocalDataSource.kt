/*
 * Contract for saving raw itinerary entities and reading them back by request id, with null
 * meaning nothing is stored.
 */
package com.cytadex.data.tripplan.raw.local

import app.itinerary.raw.RawItineraryEntities

internal interface RawItineraryEntitiesLocalDataSource {

    suspend fun setRawItineraryEntities(rawItineraryEntities: RawItineraryEntities)

    suspend fun getRawItineraryEntities(requestId: String): RawItineraryEntities?
}
