package com.cytadex.domain.favorites.routes

import android.content.Context
import dagger.hilt.EntryPoints
import favorites2.FavoritesDataSource
import kotlinx.coroutines.runBlocking

object RemoveFavoriteRouteSyncUseCase {

    /** Removes the metro's favorite route of the id; blocks until it is removed. */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun execute(context: Context, metroId: String, routeId: String) {
        runBlocking<Unit> {
            EntryPoints.get(context, FavoritesDataSource::class.java).routes.removeFavoriteRoute(metroId, routeId)
        }
    }
}
