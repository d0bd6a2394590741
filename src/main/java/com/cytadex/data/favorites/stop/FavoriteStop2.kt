package com.cytadex.data.favorites.stop

import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import transit.metro.TransitStop

/**
 * Domain model representing a favorite stop.
 *
 * This is derived from [FavoriteStopEntity] and contains the full [TransitStop] object.
 *
 * @property creationTime Time when this stop was added to favorites.
 * @property stop The full transit stop object.
 * @property source The [FavoriteSource] of this favorite.
 */
data class FavoriteStop(val creationTime: UtcTime, val stop: TransitStop, val source: FavoriteSource)
