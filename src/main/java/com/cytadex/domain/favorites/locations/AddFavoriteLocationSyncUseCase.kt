package com.cytadex.domain.favorites.locations

import android.content.Context
import com.cytadex.data.favorites.location.FavoriteLocation2
import dagger.hilt.EntryPoints
import favorites2.FavoritesDataSource
import kotlinx.coroutines.runBlocking

object AddFavoriteLocationSyncUseCase {

    /** Blocks the caller until the location is stored. A null location (no coordinates) stores nothing. */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun execute(context: Context, metroId: String, location: FavoriteLocation2?) {
        if (location == null) return
        runBlocking {
            EntryPoints.get(context, FavoritesDataSource::class.java).locations.addLocation(metroId, location)
        }
    }
}
