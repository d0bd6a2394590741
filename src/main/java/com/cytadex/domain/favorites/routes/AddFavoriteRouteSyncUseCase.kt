package com.cytadex.domain.favorites.routes

import android.content.Context
import com.cytadex.data.favorites.routes.FavoriteRoute
import dagger.hilt.EntryPoints
import favorites2.FavoritesDataSource
import kotlinx.coroutines.runBlocking

object AddFavoriteRouteSyncUseCase {

    /** Stores the route among the metro's favorite routes; blocks until it is stored. */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun execute(context: Context, metroId: String, route: FavoriteRoute) {
        runBlocking<Unit> {
            EntryPoints.get(context, FavoritesDataSource::class.java).routes.addFavoriteRoute(metroId, route)
        }
    }
}
