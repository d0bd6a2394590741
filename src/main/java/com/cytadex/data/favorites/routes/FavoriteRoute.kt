/*
 * Holds one saved route: its id, creation time, optional name, source, start and end locations,
 * and a list of intermediate steps.
 */
package com.cytadex.data.favorites.routes

import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource

data class FavoriteRoute(
    val id: String,
    val creationTime: UtcTime,
    val name: String?,
    val source: FavoriteSource,
    val origin: FavoriteRouteLocation,
    val destination: FavoriteRouteLocation,
    val intermediate: List<FavoriteRouteStep>,
)
