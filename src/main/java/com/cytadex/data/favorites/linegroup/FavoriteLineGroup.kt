/*
 * Pairs a resolved transit line group with when it was favorited and from which source.
 */
package com.cytadex.data.favorites.linegroup

import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import transit.metro.TransitLineGroup2

data class FavoriteLineGroup(
    val creationTime: UtcTime,
    val lineGroup: TransitLineGroup2,
    val source: FavoriteSource
)
