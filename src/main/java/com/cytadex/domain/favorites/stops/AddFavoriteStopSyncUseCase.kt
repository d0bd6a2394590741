/*
 * Adds a stop to one metro's favorites for blocking, Java-callable code. runBlocking holds the
 * calling thread until the data source's suspending add has finished.
 */
package com.cytadex.domain.favorites.stops

import android.content.Context
import dagger.hilt.EntryPoints
import com.cytadex.data.favorites.FavoriteSource
import favorites2.FavoritesDataSource
import kotlinx.coroutines.runBlocking

object AddFavoriteStopSyncUseCase {

    @JvmStatic
    @Throws(InterruptedException::class)
    fun addFavoriteStop(context: Context, metroId: String, stopId: String, source: FavoriteSource) {
        runBlocking<Unit> {
            // The data source is resolved on every call through the Hilt entry point of the given
            // context.
            val favoritesDataSource: FavoritesDataSource =
                EntryPoints.get(context, FavoritesDataSource::class.java)

            favoritesDataSource.stops.addFavoriteStop(metroId, stopId, source)
        }
    }
}
