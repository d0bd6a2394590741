/*
 * Stores, for each metroId, the set of favorite stops as one FavoriteStopsEntity in the store
 * returned by getStore. Both methods pass updateData a transform that takes the current entity,
 * which is null before any stop is saved, and returns the entity to keep.
 */
package com.cytadex.data.favorites.stop.local

import app.datastore2.DataStoreProvider2

class DefaultFavoriteStopsLocalDataSource(val datastore: DataStoreProvider2<FavoriteStopsEntity?>) {
    suspend fun addFavoriteStop(metroId: String, stop: FavoriteStopEntity) {
        // With no saved entity yet, a new one is created holding only this stop.
        datastore.getStore(metroId).updateData { favoriteStops ->
            favoriteStops?.let {
                val stopId = stop.stopId
                // A stop whose stopId is already listed leaves the entity unchanged, so no
                // duplicate is added.
                if (it.stops.none { it.stopId == stopId }) {
                    it.copy(stops = it.stops + stop)
                } else {
                    it
                }
            } ?: FavoriteStopsEntity(metroId, listOf(stop))
        }
    }

    suspend fun removeFavoriteStop(metroId: String, stopId: String) {
        // A null entity or an unknown stopId returns the entity as it was.
        datastore.getStore(metroId).updateData { favoriteStops ->
            favoriteStops?.let { stops ->
                stops.stops.find { it.stopId == stopId }?.let { stop ->
                    // Removes only the first matching entry
                    val updatedStops = stops.stops - stop
                    stops.copy(stops = updatedStops)
                } ?: stops
            } ?: favoriteStops
        }
    }
}
