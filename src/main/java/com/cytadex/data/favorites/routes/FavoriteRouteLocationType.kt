/*
 * Tags a sequence location as implicit or explicit within a route.
 */
package com.cytadex.data.favorites.routes

enum class FavoriteRouteLocationType {
    IMPLICIT,
    EXPLICIT,
}
