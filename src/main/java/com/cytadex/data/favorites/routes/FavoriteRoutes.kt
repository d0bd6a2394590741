/*
 * Groups the saved routes that belong to the metro named by metroId.
 */
package com.cytadex.data.favorites.routes

data class FavoriteRoutes(
    val metroId: String,
    val routes: List<FavoriteRoute>,
)
