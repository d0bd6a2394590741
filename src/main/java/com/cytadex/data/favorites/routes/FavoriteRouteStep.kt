package com.cytadex.data.favorites.routes

/**
 * One intermediate step of a favorite route: a location or a transport type.
 */
sealed interface FavoriteRouteStep
