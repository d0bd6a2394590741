/*
 * Keeps one FavoriteLocations record per metro id, changing it through updateData on the store
 * that getStore returns for that id. Each method builds the next record from the current one,
 * either by editing the locations list, matched on location id, or by replacing the home or work
 * slot. When no record exists yet, add, home and work create one, while remove and update leave it
 * null.
 */
package com.cytadex.data.favorites.location.local

import app.datastore2.DataStoreProvider2
import com.cytadex.data.favorites.location.FavoriteLocation2
import com.cytadex.data.favorites.location.FavoriteLocations

class DefaultFavoriteLocationsLocalDataSource(
    private val dataStore: DataStoreProvider2<FavoriteLocations?>,
) {

    suspend fun addFavoriteLocation(location: FavoriteLocation2, metroId: String) {
        dataStore.getStore(metroId).updateData { favoriteLocations ->
            if (favoriteLocations == null) {
                // A metro with no record gets a new one holding just this location.
                FavoriteLocations(metroId = metroId, locations = listOf(location))
            } else {
                val locations = favoriteLocations.locations
                // Duplicates are judged by id alone, so adding a location whose id is already
                // stored keeps the old entry and discards the new one's other fields;
                // updateFavoriteLocation is the way to change them.
                if (locations.any { it.id == location.id }) {
                    // Already exists
                    favoriteLocations
                } else {
                    // The list is copied so the previous record's list is never mutated, and the
                    // new location goes at the end.
                    favoriteLocations.copy(locations = locations.toMutableList().apply { add(location) })
                }
            }
        }
    }

    suspend fun removeFavoriteLocation(location: FavoriteLocation2, metroId: String) {
        dataStore.getStore(metroId).updateData { favoriteLocations ->
            if (favoriteLocations == null) {
                // There is nothing to remove when no record exists, so the stored value stays
                // null.
                null
            } else {
                val locations = favoriteLocations.locations
                if (locations.any { it.id == location.id }) {
                    // Has this favorite location
                    favoriteLocations.copy(locations = locations.toMutableList().apply { remove(location) })
                } else {
                    // Doesn't have this favorite location
                    favoriteLocations
                }
            }
        }
    }

    suspend fun setFavoriteHomeLocation(home: FavoriteLocation2?, metroId: String) {
        dataStore.getStore(metroId).updateData { favoriteLocations ->
            if (favoriteLocations == null) {
                // Passing null for home still creates a record for the metro, with an empty home
                // slot.
                FavoriteLocations(metroId = metroId, home = home)
            } else {
                // Only the home slot changes; a null argument clears it and the locations list is
                // kept.
                favoriteLocations.copy(home = home)
            }

        }
    }

    suspend fun setFavoriteWorkLocation(work: FavoriteLocation2?, metroId: String) {
        dataStore.getStore(metroId).updateData { favoriteLocations ->
            if (favoriteLocations == null) {
                FavoriteLocations(metroId = metroId, work = work)
            } else {
                favoriteLocations.copy(work = work)
            }
        }
    }

    suspend fun updateFavoriteLocation(location: FavoriteLocation2, metroId: String) {
        dataStore.getStore(metroId).updateData { favoriteLocations ->
            if (favoriteLocations == null) {
                // Update never creates a record, so a missing one stays null.
                null
            } else {
                val locations = favoriteLocations.locations
                // With ids [a, b, c] and an incoming b, the index is 1, so b is replaced in place
                // and the order is kept; an unknown id gives -1 and the record is returned
                // unchanged.
                val locationIndex = locations.indexOfFirst { it.id == location.id }
                if (locationIndex < 0) {
                    // Doesn't have this favorite location
                    favoriteLocations
                } else {
                    // Has this favorite location
                    val modifiedLocations = locations.toMutableList().apply {
                        set(locationIndex, location)
                    }
                    favoriteLocations.copy(locations = modifiedLocations)
                }
            }
        }
    }
}
