/*
 * Closed set of chip kinds for the home row: three fixed chips, one chip per transit type, and
 * favourite-location chips whose location may be null.
 */
package com.cytadex.app.home.homepage2.homechips

import com.cytadex.data.favorites.location.FavoriteLocation2
import com.cytadex.data.gtfs.TransitType

sealed interface ChipType {
class FavoritesChip : ChipType
data object AllLinesChip : ChipType
data object DordeNexChip : ChipType
data class TransitTypeChip(val transitType: TransitType) : ChipType
data class FavoriteLocationChip(val type: FavoriteLocationChipType, val location: FavoriteLocation2?) : ChipType
}
