/*
 * Holds one metro's resolved favorite line groups, in their stored order.
 */
package com.cytadex.data.favorites.linegroup

data class FavoriteLineGroups(
    val metroId: String,
    val lineGroups: List<FavoriteLineGroup>
)
