package com.cytadex.data.favorites.stop

import androidx.collection.mutableScatterMapOf
import com.cytadex.app.InjectingApplication
import coroutines.runCoroutine
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.data.favorites.snapshot.FavoritesSnapshotWorker
import com.cytadex.data.favorites.stop.local.DefaultFavoriteStopsLocalDataSource
import com.cytadex.data.favorites.stop.local.FavoriteStopEntity
import com.cytadex.data.favorites.stop.local.FavoriteStopsEntity
import com.cytadex.data.gtfs.transitstop.TransitStopRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import util.time.ClockProvider
import com.cytadex.core.model.time.UtcTime
import transit.metro.TransitStop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine

/**
 * Default implementation of [FavoriteStopsRepository] using a local data source for persistence.
 *
 * FavoriteStopEntity and FavoriteStopsEntity are persistence models that contain minimal information about a favorite stop.
 * Converting data models to full domain models is done by enriching the stop objects with data from [TransitStopRepository].
 *
 * @property appContext The Application context.
 * @property scope The coroutine scope for this repository's operations.
 * @property localDataSource The data source for local persistence operations.
 * @property gtfsUserPreferencesRepository Repository providing the metro language preference.
 * @property stopsRepository Repository for fetching stop information.
 */
class DefaultFavoriteStopsRepository(
    private val appContext: InjectingApplication<*, *, *>,
    private val scope: CoroutineScope,
    private val localDataSource: DefaultFavoriteStopsLocalDataSource,
    private val gtfsUserPreferencesRepository: GtfsUserPreferencesRepository,
    private val stopsRepository: TransitStopRepository,
) : FavoriteStopsRepository {

    /** Cache of shared flows keyed by metro ID and revision for efficient resource management. */
    private val streamCache = mutableScatterMapOf<String, Flow<FavoriteStops>>()

    /**
     * Observes favorite stops for a metro with the given ID and revision.
     * The returned flow emits the list of favorite stops when they change.
     * Flow is shared between all collectors and stays active for 5 seconds after the last collector stops.
     */
    override fun getFavoriteStopsStream(
        metroId: String,
        metroRevision: String,
    ): Flow<FavoriteStops> = synchronized(streamCache) {
            val key = "${metroId}_$metroRevision"
            // Lookup and insert happen under one lock, so concurrent callers for the same key get
            // a single shared flow instead of each building their own.
            streamCache[key] ?: run {
                // The data store is keyed by metro ID only, so every revision of a metro reads the
                // same stored favorites.
                val metroFavoriteStopsFlow = localDataSource.datastore.getStore(metroId).data
                val metroPreferencesFlow = gtfsUserPreferencesRepository.getMetroLanguageKeyStream(metroId)

                // Emits only after both the favorites and the language have emitted once, then
                // again whenever either changes.
                metroFavoriteStopsFlow
                    .combine(metroPreferencesFlow) { metroStops, lang ->
                        asFavoriteStops(metroStops, metroId, metroRevision, lang)
                    }
                    .shareAsCachedState(
                        tag = "DefaultFavoriteStopsRepository",
                        scope = scope,
                        started = SharingStarted.WhileSubscribed(
                            stopTimeoutMillis = 5000,
                        ),
                    ).also {
                        // Entries are never removed here; a cached flow whose upstream stopped
                        // after the timeout restarts when a new collector arrives.
                        streamCache[key] = it
                    }
            }
        }

    /**
     * Removes a stop from the favorites list for the given metro.
     * After removal, enqueues a worker to take a snapshot of updated favorites.
     */
    override suspend fun removeFavoriteStop(
        metroId: String,
        stopId: String,
    ): Unit = scope.runCoroutine {
        localDataSource.removeFavoriteStop(metroId, stopId)
        // Enqueued only after the removal completes, so the snapshot sees the updated list; if the
        // removal throws, nothing is enqueued.
        FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
    }

    /**
     * Adds a stop to the favorites list for the given metro.
     * After addition, enqueues a worker to take a snapshot of updated favorites.
     */
    override suspend fun addFavoriteStop(
        metroId: String,
        stopId: String,
        source: FavoriteSource,
    ): Unit = scope.runCoroutine {
        val favoriteStop = FavoriteStopEntity(
            stopId = stopId,
            creationTime = UtcTime(ClockProvider.clock.now().toEpochMilliseconds()),
            source = source,
        )
        localDataSource.addFavoriteStop(metroId, favoriteStop)
        // Enqueued only after the write completes, so the snapshot includes the new stop; a failed
        // write enqueues nothing.
        FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
    }

    /**
     * Converts a [FavoriteStopsEntity] data model to a [FavoriteStops] domain model.
     * This involves looking up stop details in the [TransitStopRepository].
     */
    private suspend fun asFavoriteStops(
        entity: FavoriteStopsEntity?,
        metroId: String,
        metroRevision: String,
        lang: String,
    ): FavoriteStops {
        // No stored entity for this metro yields an empty list rather than an error.
        if (entity == null) return FavoriteStops(metroId, emptyList())

        // Get stop IDs from favorite stops list and fetch these stops from the repository
        val stopIds = entity.stops.asSequence().map(FavoriteStopEntity::stopId).toSet()
        // The set removes duplicate IDs so each stop is requested once.
        val stops = stopsRepository.getTransitStops(metroId, metroRevision, lang, stopIds)
            .associateBy(TransitStop::id)

        // Build list of favorite stops with associated stop objects
        val favoriteStops = entity.stops.mapNotNull {
            // Favorites whose stop is missing from the result are dropped, e.g. 3 stored and 2
            // found emit 2, in stored order.
            FavoriteStop(
                creationTime = it.creationTime,
                stop = stops[it.stopId] ?: return@mapNotNull null,
                source = it.source,
            )
        }
        return FavoriteStops(metroId, favoriteStops)
    }
}
