/*
 * Reads one metro's favorite stops once, blocking the caller until a value is available. It uses
 * the same stream, retry step and error handling as the LiveData variant. It takes only the first
 * emitted value instead of observing later updates.
 */
package com.cytadex.domain.favorites.stops

import android.content.Context
import dagger.hilt.EntryPoints
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.data.favorites.stop.FavoriteStops
import com.cytadex.data.gtfs.utils.retryOnMetroRevisionMismatch
import crash.CrashReporter
import favorites2.FavoritesDataSource
import transit.metro.GtfsDataProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

object GetFavoriteStopsSyncUseCase {

    @JvmStatic
    @Throws(InterruptedException::class)
    fun getFavoriteStops(context: Context, metroId: String, metroRevision: String): FavoriteStops =
        runBlocking(EmptyCoroutineContext) {
            val favoritesDataSource: FavoritesDataSource =
                EntryPoints.get(context, FavoritesDataSource::class.java)
            val gtfsDataProvider: GtfsDataProvider =
                EntryPoints.get(context, GtfsDataProvider::class.java)

            favoritesDataSource.stops.getFavoriteStopsStream(metroId, metroRevision)
                .retryOnMetroRevisionMismatch(gtfsDataProvider.gtfsUtils)
                .catch {
                    CrashReporter.getInstance()
                        .recordException(ApplicationBugException("Failed to load single favorite stops", it))
                    emit(FavoriteStops(metroId, emptyList()))
                }
                .first()
        }
}
