package com.cytadex.domain.favorites.locations

import android.content.Context
import com.cytadex.data.favorites.location.FavoriteLocation2
import dagger.hilt.EntryPoints
import favorites2.FavoritesDataSource
import kotlinx.coroutines.runBlocking

object RemoveFavoriteLocationSyncUseCase {

    /** Blocks the caller until the saved location is removed from the metro's list. */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun removeFavoriteLocation(context: Context, metroId: String, location: FavoriteLocation2) {
        runBlocking {
            EntryPoints.get(context, FavoritesDataSource::class.java).locations.removeLocation(metroId, location)
        }
    }
}
