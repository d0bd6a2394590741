package com.cytadex.data.favorites.routes

/**
 * Where a favorite route starts, ends or passes: a stop or a coordinated location.
 */
sealed interface FavoriteRouteLocation
