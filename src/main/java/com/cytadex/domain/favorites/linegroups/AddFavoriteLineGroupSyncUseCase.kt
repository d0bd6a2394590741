/*
 * Stores a metro's line group as a favorite, with its source, for blocking Java callers. The data
 * source's suspend call runs inside runBlocking on the caller's thread.
 */
package com.cytadex.domain.favorites.linegroups

import android.content.Context
import com.cytadex.data.favorites.FavoriteSource
import dagger.hilt.EntryPoints
import favorites2.FavoritesDataSource
import kotlinx.coroutines.runBlocking

object AddFavoriteLineGroupSyncUseCase {

    /** Blocks the caller until the line group is stored as a favorite. */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun addFavoriteLineGroup(context: Context, metroId: String, lineGroupId: String, source: FavoriteSource) {
        runBlocking {
            EntryPoints.get(context, FavoritesDataSource::class.java).lineGroups.addFavoriteLineGroup(metroId, lineGroupId, source)
        }
    }
}
