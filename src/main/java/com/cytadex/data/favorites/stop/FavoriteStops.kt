package com.cytadex.data.favorites.stop

/**
 * Domain model representing a collection of favorite stops for a specific metro.
 *
 * @property metroId The unique identifier of the metro area.
 * @property stops The list of favorite stops, including full [TransitStop]
 */
data class FavoriteStops(val metroId: String, val stops: List<FavoriteStop>)
