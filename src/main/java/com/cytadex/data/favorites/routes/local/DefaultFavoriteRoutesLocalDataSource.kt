/*
 * Keeps saved routes for each metro in a DataStoreProvider2 store picked by metroId, and changes
 * them only inside updateData. Each change returns either the current FavoriteRoutesEntity
 * unchanged or a copy with a rebuilt route list. Only adding creates an entity when none is
 * stored.
 */
package com.cytadex.data.favorites.routes.local

import app.datastore2.DataStoreProvider2

class DefaultFavoriteRoutesLocalDataSource(
    val dataStore: DataStoreProvider2<FavoriteRoutesEntity>,
) {
    /**
     * Appends the route only if no stored route has the same id, so adding a route twice keeps a
     * single copy.
     */
    suspend fun addFavoriteRoute(metroId: String, route: FavoriteRouteEntity) {
        dataStore.getStore(metroId).updateData {
            when (it) {
                null -> FavoriteRoutesEntity(metroId, listOf(route))
                else -> when (it.routes.any { existingRoute -> existingRoute.id == route.id }) {
                    true -> it
                    else -> it.copy(routes = it.routes.toMutableList().apply {
                        add(route)
                    })
                }
            }
        }
    }

    suspend fun removeFavoriteRoute(metroId: String, routeId: String) {
        dataStore.getStore(metroId).updateData {
            when (it) {
                // When nothing is stored, there is nothing to remove, and the store stays empty.
                null -> null
                else -> {
                    val route = it.routes
                        .find { route -> route.id == routeId }
                        ?: return@updateData it

                    it.copy(routes = it.routes.toMutableList().apply {
                        remove(route)
                    })
                }
            }
        }
    }

    suspend fun updateFavoriteRoute(metroId: String, route: FavoriteRouteEntity) {
        dataStore.getStore(metroId).updateData {
            when (it) {
                // Replaces the route in place only if one with the same id exists; otherwise the
                // entity is returned unchanged.
                null -> null
                else -> when (val index = it.routes.indexOfFirst { existingRoute -> existingRoute.id == route.id }) {
                    -1 -> it
                    else -> it.copy(routes = it.routes.toMutableList().apply {
                        this[index] = route
                    })
                }
            }
        }
    }
}
