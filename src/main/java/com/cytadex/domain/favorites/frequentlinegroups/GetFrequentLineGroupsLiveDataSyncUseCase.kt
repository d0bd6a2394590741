/*
 * Builds a LiveData of a metro's frequent line groups at a given revision, for Java callers. The
 * favorites stream has null snapshots made empty and is retried on a revision mismatch. Any
 * failure left after that is reported and turned into one last empty snapshot. The result is then
 * adapted to a LiveData that drops values equal to the last one delivered.
 */
package com.cytadex.domain.favorites.frequentlinegroups

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import dagger.hilt.EntryPoints
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.data.favorites.frequentlinegroups.FrequentLineGroups
import kotlinx.coroutines.flow.map
import com.cytadex.data.gtfs.utils.retryOnMetroRevisionMismatch
import crash.CrashReporter
import favorites2.FavoritesDataSource
import transit.metro.GtfsDataProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

object GetFrequentLineGroupsLiveDataSyncUseCase {

    /**
     * Collecting starts when the result is observed. Failures the revision retry does not resolve
     * are reported and end the stream with an empty snapshot for metroId.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun getFrequentLineGroupsLiveData(context: Context, metroId: String, metroRevision: String): LiveData<FrequentLineGroups> =
        runBlocking(EmptyCoroutineContext) {
            // Both dependencies are looked up through Hilt entry points on the given context, so
            // the caller needs no injection of its own.
            val favoritesDataSource = EntryPoints.get(context, FavoritesDataSource::class.java)
            val gtfsDataProvider = EntryPoints.get(context, GtfsDataProvider::class.java)

            // Nothing in this block suspends, so runBlocking returns as soon as the chain is
            // assembled. The null mapping keeps every LiveData value non-null.
            favoritesDataSource.frequentLineGroups.getFrequentLineGroupsStream(metroId, metroRevision)
                .map { it ?: FrequentLineGroups(metroId, emptyList()) }
                .retryOnMetroRevisionMismatch(gtfsDataProvider.gtfsUtils)
                .catch {
                    // The catch sits after the retry, so a revision mismatch gets its retry before
                    // it is reported here.
                    CrashReporter.getInstance()
                        .recordException(ApplicationBugException("Failed to load frequent line groups", it))
                    // This empty snapshot is dropped by distinctUntilChanged if it equals the last
                    // value observers received.
                    emit(FrequentLineGroups(metroId, emptyList()))
                }
                .asLiveData()
                .distinctUntilChanged()
        }
}
