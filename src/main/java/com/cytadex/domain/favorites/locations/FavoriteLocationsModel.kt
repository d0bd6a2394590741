package com.cytadex.domain.favorites.locations

import com.cytadex.data.favorites.location.FavoriteLocation2

/**
 * A metro's favorite places: the primary (home) and secondary (work) slots, then the saved
 * locations followed by the favorite stops.
 */
data class FavoriteLocationsModel(
    @JvmField val primary: FavoriteLocation2?,
    @JvmField val secondary: FavoriteLocation2?,
    @JvmField val locations: List<FavoriteLocationModel>,
)
