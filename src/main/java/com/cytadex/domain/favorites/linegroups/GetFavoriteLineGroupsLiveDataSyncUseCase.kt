/*
 * Builds a LiveData of a metro's favorite line groups at a given revision, for Java callers. The
 * data source's stream is retried on a revision mismatch. Any remaining failure is reported and
 * turned into one empty snapshot. The result is adapted to a LiveData that skips values equal to
 * the last one.
 */
package com.cytadex.domain.favorites.linegroups

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import dagger.hilt.EntryPoints
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.data.favorites.linegroup.FavoriteLineGroups
import com.cytadex.data.gtfs.utils.retryOnMetroRevisionMismatch
import crash.CrashReporter
import favorites2.FavoritesDataSource
import transit.metro.GtfsDataProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

object GetFavoriteLineGroupsLiveDataSyncUseCase {

    /**
     * Collecting starts when the result is observed. Failures the revision retry does not resolve
     * are reported and end the stream with an empty snapshot for metroId.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun getFavoriteLineGroupsLiveData(context: Context, metroId: String, metroRevision: String): LiveData<FavoriteLineGroups> =
        runBlocking(EmptyCoroutineContext) {
            val favoritesDataSource = EntryPoints.get(context, FavoritesDataSource::class.java)
            val gtfsDataProvider = EntryPoints.get(context, GtfsDataProvider::class.java)

            // No null mapping is applied here, unlike the frequent line groups stream, so
            // snapshots pass through as the data source emits them.
            favoritesDataSource.lineGroups.getFavoriteLinesGroupStream(metroId, metroRevision)
                .retryOnMetroRevisionMismatch(gtfsDataProvider.gtfsUtils)
                .catch {
                    // Placed after the retry, so a revision mismatch is retried before it counts
                    // as a failure here.
                    CrashReporter.getInstance()
                        .recordException(ApplicationBugException("Failed to load favorite line groups", it))
                    // Emitting from catch makes this the stream's final value; observers keep it
                    // until a new LiveData is built.
                    emit(FavoriteLineGroups(metroId, emptyList()))
                }
                .asLiveData()
                .distinctUntilChanged()
        }
}
