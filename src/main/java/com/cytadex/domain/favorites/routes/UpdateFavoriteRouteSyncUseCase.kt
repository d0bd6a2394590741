package com.cytadex.domain.favorites.routes

import android.content.Context
import com.cytadex.data.favorites.routes.FavoriteRoute
import dagger.hilt.EntryPoints
import favorites2.FavoritesDataSource
import kotlinx.coroutines.runBlocking

object UpdateFavoriteRouteSyncUseCase {

    /** Stores the route in place of the metro's favorite route of the same id; blocks until it is stored. */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun execute(context: Context, metroId: String, route: FavoriteRoute) {
        runBlocking<Unit> {
            EntryPoints.get(context, FavoritesDataSource::class.java).routes.updateFavoriteRoute(metroId, route)
        }
    }
}
