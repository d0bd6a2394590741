package com.cytadex.data.tripplan.itinerary.local

import app.datastore2.DataStoreProvider2
import entities.ItineraryEntitySnapshot

/**
 * One store per key (the decoder's request id): persisting a key replaces what its store held.
 */
internal class DefaultItineraryEntitiesLocalDataSource(val dataStoreProvider: DataStoreProvider2<ItineraryEntitySnapshot>) {

    suspend fun saveItineraryEntities(snapshot: ItineraryEntitySnapshot) {
        dataStoreProvider.getStore(snapshot.key).updateData { snapshot }
    }
}
