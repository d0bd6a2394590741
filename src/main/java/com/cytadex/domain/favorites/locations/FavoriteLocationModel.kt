package com.cytadex.domain.favorites.locations

import com.cytadex.data.favorites.location.FavoriteLocation2
import com.cytadex.data.favorites.stop.FavoriteStop

/** One entry of the favorite places list: a saved location or a favorite stop. */
sealed interface FavoriteLocationModel {
    data class Location(val location: FavoriteLocation2) : FavoriteLocationModel

    data class Stop(val stop: FavoriteStop) : FavoriteLocationModel
}
