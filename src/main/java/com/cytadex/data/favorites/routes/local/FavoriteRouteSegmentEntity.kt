package com.cytadex.data.favorites.routes.local

/**
 * A stored step between a route's ends: a transport type or a location. Stored through
 * FavoriteRouteLocationCoders.sequenceCoders.
 */
sealed interface FavoriteRouteSegmentEntity
