/*
 * A route location that refers to a transit stop instead of coordinates.
 */
package com.cytadex.data.favorites.routes

import transit.metro.TransitStop

data class FavoriteRouteStop(
    val stop: TransitStop,
) : FavoriteRouteLocation
