/*
 * Declares adding, removing and observing a metro's favorite line groups, where observation is
 * keyed by metro id plus a revision string.
 */
package com.cytadex.data.favorites.linegroup

import com.cytadex.data.favorites.FavoriteSource
import kotlinx.coroutines.flow.Flow

interface FavoriteLineGroupsRepository {
    suspend fun addFavoriteLineGroup(metroId: String, lineGroupId: String, source: FavoriteSource)

    fun getFavoriteLinesGroupStream(metroId: String, metroRevision: String): Flow<FavoriteLineGroups>

    suspend fun removeFavoriteLineGroup(metroId: String, lineGroupId: String)
}
