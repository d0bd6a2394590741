/*
 * Transport types a route step can name; the storage enum repeats them.
 */
package com.cytadex.data.favorites.routes

enum class FavoriteRouteTransportType {
    TRAM,
    SUBWAY,
    TRAIN,
    BUS,
    FERRY,
    CABLE,
    GONDOLA,
    FUNICULAR,
}
