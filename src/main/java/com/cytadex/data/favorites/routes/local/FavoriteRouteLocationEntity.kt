package com.cytadex.data.favorites.routes.local

/**
 * A stored route end or stop: a stop id or coordinates with their address lines. Stored through
 * FavoriteRouteLocationCoders.coordinatedLocationCoders.
 */
sealed interface FavoriteRouteLocationEntity
