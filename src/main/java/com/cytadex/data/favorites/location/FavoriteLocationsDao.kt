/*
 * Declares the storage operations for a metro's favorite locations. These are a Flow that emits
 * the current FavoriteLocations or null, plus suspending calls to add, update, rename or remove an
 * entry and to set home or work.
 */
package com.cytadex.data.favorites.location

import kotlinx.coroutines.flow.Flow

interface FavoriteLocationsDao {

    fun observeLocations(metroId: String): Flow<FavoriteLocations?>

    suspend fun addLocation(metroId: String, location: FavoriteLocation2)

    suspend fun updateLocation(location: FavoriteLocation2, metroId: String)

    suspend fun renameLocation(location: FavoriteLocation2, newName: String)

    suspend fun setHome(metroId: String, location: FavoriteLocation2?)

    suspend fun setWork(metroId: String, location: FavoriteLocation2?)

    suspend fun removeLocation(metroId: String, location: FavoriteLocation2)
}
