/*
 * A route step that is a location, tagged implicit or explicit.
 */
package com.cytadex.data.favorites.routes

data class FavoriteRouteSequenceLocation(
    val type: FavoriteRouteLocationType,
    val location: FavoriteRouteLocation,
) : FavoriteRouteStep
