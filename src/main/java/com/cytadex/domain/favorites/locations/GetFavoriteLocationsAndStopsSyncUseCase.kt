package com.cytadex.domain.favorites.locations

import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

object GetFavoriteLocationsAndStopsSyncUseCase {

    /** Blocks the caller until the first snapshot arrives; later changes are not seen. */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun getFavoriteLocationsAndStops(context: Context, metroId: String, metroRevision: String): FavoriteLocationsModel =
        runBlocking(EmptyCoroutineContext) {
            favoriteLocationsAndStops(context, metroId, metroRevision, "Failed to load single favorite locations").first()
        }
}
