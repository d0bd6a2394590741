/*
 * Exposes one metro's favorite stops as LiveData for callers outside coroutines. The data source's
 * stream first goes through the metro-revision retry step. A catch then reports any failure and
 * emits an empty list in its place. Finally, the stream becomes LiveData that skips consecutive
 * equal values.
 */
package com.cytadex.domain.favorites.stops

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import dagger.hilt.EntryPoints
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.data.favorites.stop.FavoriteStops
import com.cytadex.data.gtfs.utils.retryOnMetroRevisionMismatch
import crash.CrashReporter
import favorites2.FavoritesDataSource
import transit.metro.GtfsDataProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

object GetFavoriteStopsLiveDataSyncUseCase {

    @JvmStatic
    @Throws(InterruptedException::class)
    fun getFavoriteStopsLiveData(context: Context, metroId: String, metroRevision: String): LiveData<FavoriteStops> =
        runBlocking(EmptyCoroutineContext) {
            val favoritesDataSource: FavoritesDataSource =
                EntryPoints.get(context, FavoritesDataSource::class.java)

            val gtfsDataProvider: GtfsDataProvider =
                EntryPoints.get(context, GtfsDataProvider::class.java)

            favoritesDataSource.stops.getFavoriteStopsStream(metroId, metroRevision)
                .retryOnMetroRevisionMismatch(gtfsDataProvider.gtfsUtils)
                .catch {
                    CrashReporter.getInstance()
                        .recordException(ApplicationBugException("Failed to load favorite stops", it))
                    // This fallback keeps observers supplied after a failure, and the flow ends
                    // once it is emitted.
                    emit(FavoriteStops(metroId, emptyList()))
                }
                .asLiveData()
                .distinctUntilChanged()
        }
}
