package com.cytadex.data.favorites.stop

import com.cytadex.data.favorites.FavoriteSource
import kotlinx.coroutines.flow.Flow

/**
 * Interface for managing favorite stops.
 *
 * Data is observable via Flows.
 */
interface FavoriteStopsRepository {

    /**
     * Observes the streamed [FavoriteStops] for the current metro with the given ID and revision.
     * Used when both the current list is needed and changes to it should be tracked.
     *
     * @param metroId The metro ID.
     * @param metroRevision The metro revision.
     */
    fun getFavoriteStopsStream(metroId: String, metroRevision: String): Flow<FavoriteStops>

    /**
     * Removes a stop from the list of favorite stops for the current metro.
     *
     * @param metroId The metro ID.
     * @param stopId The ID of the stop to remove.
     */
    suspend fun removeFavoriteStop(metroId: String, stopId: String)

    /**
     * Adds a stop to the list of favorite stops for the current metro.
     *
     * @param metroId The metro ID.
     * @param stopId The ID of the stop to add.
     * @param source The favorite source.
     */
    suspend fun addFavoriteStop(metroId: String, stopId: String, source: FavoriteSource)
}
