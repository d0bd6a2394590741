package com.cytadex.data.favorites.routes

import transit.metro.TransitStop2

/**
 * Route location given by a transit stop rather than coordinates.
 */
data class FavoriteRouteStop(
    val stop: TransitStop2,
) : FavoriteRouteLocation
