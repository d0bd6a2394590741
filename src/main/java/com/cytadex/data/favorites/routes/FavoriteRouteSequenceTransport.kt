/*
 * A route step that carries only a transport type.
 */
package com.cytadex.data.favorites.routes

data class FavoriteRouteSequenceTransport(
    val transportType: FavoriteRouteTransportType,
) : FavoriteRouteStep
