/*
 * Stores raw itinerary entities in a separate DataStore per request id and reads back the first
 * emitted value, or null when the flow emits none.
 */
package com.cytadex.data.tripplan.raw.local

import app.datastore2.DataStoreProvider2
import app.itinerary.raw.RawItineraryEntities
import kotlinx.coroutines.flow.firstOrNull

internal class DefaultRawItineraryEntitiesLocalDataSource(private val dataStore: DataStoreProvider2<RawItineraryEntities>) :
    RawItineraryEntitiesLocalDataSource {

    override suspend fun setRawItineraryEntities(rawItineraryEntities: RawItineraryEntities) {
        // The store is keyed by the entities' own requestId, so reads must pass that same id; the
        // update replaces the stored value whole.
        dataStore.getStore(rawItineraryEntities.requestId).updateData {
            rawItineraryEntities
        }
    }

    override suspend fun getRawItineraryEntities(requestId: String): RawItineraryEntities? {
        return dataStore.getStore(requestId).data.firstOrNull()
    }
}
