/*
 * Removes a stop from one metro's favorites for blocking callers. runBlocking keeps the calling
 * thread waiting until the data source's suspending removal completes.
 */
package com.cytadex.domain.favorites.stops

import android.content.Context
import dagger.hilt.EntryPoints
import favorites2.FavoritesDataSource
import kotlinx.coroutines.runBlocking

object RemoveFavoriteStopSyncUseCase {

    @JvmStatic
    @Throws(InterruptedException::class)
    fun removeFavoriteStop(context: Context, metroId: String, stopId: String) {
        runBlocking<Unit> {
            val favoritesDataSource: FavoritesDataSource =
                EntryPoints.get(context, FavoritesDataSource::class.java)

            favoritesDataSource.stops.removeFavoriteStop(metroId, stopId)
        }
    }
}
