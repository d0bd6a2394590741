/*
 * Reads one snapshot of a metro's favorite routes at a given revision for Java callers, blocking
 * the calling thread until it arrives. The stream is retried on a revision mismatch. Any failure
 * left after that is reported and replaced by an empty snapshot for metroId.
 */
package com.cytadex.domain.favorites.routes

import android.content.Context
import dagger.hilt.EntryPoints
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.data.favorites.routes.FavoriteRoutes
import com.cytadex.data.gtfs.utils.retryOnMetroRevisionMismatch
import crash.CrashReporter
import favorites2.FavoritesDataSource
import transit.metro.GtfsDataProvider
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

object GetFavoriteRoutesSyncUseCase {

    /**
     * Blocks the caller until the first snapshot arrives. Failures the revision retry does not
     * resolve are reported and replaced by an empty snapshot for metroId.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun getFavoriteRoutes(context: Context, metroId: String, metroRevision: String): FavoriteRoutes =
        runBlocking(EmptyCoroutineContext) {
            val favoritesDataSource = EntryPoints.get(context, FavoritesDataSource::class.java)
            val gtfsDataProvider = EntryPoints.get(context, GtfsDataProvider::class.java)

            // first() cancels the stream once a value arrives, so later changes to the routes are
            // not seen.
            favoritesDataSource.routes.observeFavoriteRoutes(metroId, metroRevision)
                .retryOnMetroRevisionMismatch(gtfsDataProvider.gtfsUtils)
                .catch {
                    // Follows the retry, so a revision mismatch is retried before it is reported
                    // here.
                    CrashReporter.getInstance()
                        .recordException(ApplicationBugException("Failed to load single favorite routes", it))
                    emit(FavoriteRoutes(metroId, emptyList()))
                }
                .first()
        }
}
