/*
 * Defines reading and changing of saved routes for each metro: a route stream keyed by metro and
 * revision, plus suspend add, update and remove calls.
 */
package com.cytadex.data.favorites.routes

import kotlinx.coroutines.flow.Flow

interface FavoriteRoutesDataSource {
    fun observeFavoriteRoutes(metroId: String, metroRevision: String): Flow<FavoriteRoutes>
    suspend fun addFavoriteRoute(metroId: String, route: FavoriteRoute)
    suspend fun updateFavoriteRoute(metroId: String, route: FavoriteRoute)
    suspend fun removeFavoriteRoute(metroId: String, routeId: String)
}
