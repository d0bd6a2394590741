/*
 * Turns the locally stored favorite routes of each metro into model routes, and writes model
 * routes back to local storage. Reads go through observeFavoriteRoutes, which combines the stored
 * data with the metro's language key. It then resolves every referenced stop id in one batch
 * through the stop repository and drops any route that has a location it cannot resolve. Writes
 * convert the model to entities, store them and then enqueue a favorites snapshot job for that
 * metro. The shared flows are cached per metro id and revision in one map, and access to that map
 * is synchronized.
 */
package com.cytadex.data.favorites.routes

import androidx.collection.ArraySet
import androidx.collection.mutableScatterMapOf
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.data.favorites.routes.local.DefaultFavoriteRoutesLocalDataSource
import com.cytadex.data.favorites.routes.local.FavoriteRouteCoordinatedLocationEntity
import com.cytadex.data.favorites.routes.local.FavoriteRouteEntity
import com.cytadex.data.favorites.routes.local.FavoriteRouteLocationEntity
import com.cytadex.data.favorites.routes.local.FavoriteRouteLocationTypeEntity
import com.cytadex.data.favorites.routes.local.FavoriteRouteSegmentEntity
import com.cytadex.data.favorites.routes.local.FavoriteRouteSequenceLocationEntity
import com.cytadex.data.favorites.routes.local.FavoriteRouteSequenceTransportEntity
import com.cytadex.data.favorites.routes.local.FavoriteRouteStopEntity
import com.cytadex.data.favorites.routes.local.FavoriteRouteTransportTypeEntity
import com.cytadex.data.favorites.routes.local.FavoriteRoutesEntity
import com.cytadex.data.favorites.snapshot.FavoritesSnapshotWorker
import com.cytadex.data.gtfs.transitstop.TransitStopRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import coroutines.runCoroutine
import transit.metro.TransitStop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine

/**
 * Reads from the local data source and the stop repository, writes through the local data source,
 * and schedules snapshot work with appContext.
 */
internal class DefaultFavoriteRoutesRepository(
    private val appContext: InjectingApplication<*, *, *>,
    private val scope: CoroutineScope,
    private val localDataSource: DefaultFavoriteRoutesLocalDataSource,
    private val gtfsUserPreferencesRepository: GtfsUserPreferencesRepository,
    private val stopsRepository: TransitStopRepository,
) : FavoriteRoutesDataSource {

    /** Cached streams by combinations of metro-data-info. **/
    private val metroStreams = mutableScatterMapOf<String, Flow<FavoriteRoutes>>()

    /**
     * Repeated calls with the same metro id and revision return the same cached flow instance. The
     * flow emits again whenever the stored routes or the metro language key change, and each
     * emission runs a new stop lookup.
     */
    override fun observeFavoriteRoutes(metroId: String, metroRevision: String): Flow<FavoriteRoutes> {
        // For example, metroId "m1" with revision "7" gives the key "m1_7", so each revision of a
        // metro gets its own stream.
        val key = "${metroId}_$metroRevision"
        // The lookup and the insert happen under one lock, so concurrent callers for the same key
        // cannot each build and store their own shared flow.
        return synchronized(metroStreams) {
            // On a miss, the combined flow is shared with a 5000 ms WhileSubscribed policy and
            // stored. Nothing in this class removes entries, so the map holds one flow for each
            // distinct key requested.
            metroStreams[key] ?: localDataSource.dataStore.getStore(metroId).data.combine(
                gtfsUserPreferencesRepository.getMetroLanguageKeyStream(metroId)
            ) { localFavoriteRoutes, languageKey ->
                localFavoriteRoutes.asFavoriteRoutes(
                    metroId = metroId,
                    metroRevision = metroRevision,
                    languageKey = languageKey,
                )
            }.shareAsCachedState(tag = "DefaultFavoriteRoutesRepository", scope, SharingStarted.WhileSubscribed(5000))
                .also { metroStreams[key] = it }
        }
    }

    /**
     * The snapshot job is enqueued only after the local write call returns, so a write that throws
     * schedules no snapshot.
     */
    override suspend fun addFavoriteRoute(metroId: String, route: FavoriteRoute): Unit = runCoroutine(scope) {
        localDataSource.addFavoriteRoute(metroId, route.toLocalFavoriteRoute())
        FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
    }

    /**
     * Same write-then-enqueue order as addFavoriteRoute, with the whole route replaced by its
     * entity form.
     */
    override suspend fun updateFavoriteRoute(metroId: String, route: FavoriteRoute): Unit = runCoroutine(scope) {
        localDataSource.updateFavoriteRoute(metroId, route.toLocalFavoriteRoute())
        FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
    }

    /**
     * Removal is by route id alone; the snapshot job for the metro is still enqueued afterwards.
     */
    override suspend fun removeFavoriteRoute(metroId: String, routeId: String): Unit = runCoroutine(scope) {
        localDataSource.removeFavoriteRoute(metroId, routeId)
        FavoritesSnapshotWorker.Scheduler.enqueue(appContext, metroId)
    }

    /**
     * A null or empty entity returns an empty list without querying stops. Otherwise any route
     * with an unresolved origin, destination or intermediate stop is left out rather than returned
     * partially.
     */
    private suspend fun FavoriteRoutesEntity?.asFavoriteRoutes(metroId: String, metroRevision: String, languageKey: String): FavoriteRoutes {
        if (this == null || routes.isEmpty()) {
            return FavoriteRoutes(metroId, emptyList())
        }
        // A single batch lookup serves every route, so each stop id is fetched once per emission.
        val stops = resolveFavoriteRoutes(metroId, metroRevision, languageKey)
        val favoriteRoutes = routes.mapNotNull {
            val origin = it.origin.toModelLocation(stops)
            if (origin == null) {
                return@mapNotNull null // Not found origin
            }
            val destination = it.destination.toModelLocation(stops)
            if (destination == null) {
                return@mapNotNull null // Not found destination
            }
            // Transport steps always map, while a location step maps to null when its location is
            // a stop id missing from the map.
            val intermediate = it.intermediate.mapNotNull { step ->
                when (step) {
                    is FavoriteRouteSequenceTransportEntity -> FavoriteRouteSequenceTransport(step.transportType.asModelTransportType())
                    is FavoriteRouteSequenceLocationEntity -> {
                        val location = step.location.toModelLocation(stops) ?: return@mapNotNull null // Not found intermediate
                        FavoriteRouteSequenceLocation(step.type.asModelLocationType(), location)
                    }
                }
            }
            // Only location steps can be dropped, so a size mismatch means a stop went missing.
            // For example, 3 stored steps with one unknown stop give 2 mapped steps, and the route
            // is skipped.
            if (it.intermediate.size != intermediate.size) {
                return@mapNotNull null // Not found stop in intermediate
            }

            FavoriteRoute(
                id = it.id,
                creationTime = it.creationTime,
                name = it.name,
                source = it.source,
                origin = origin,
                destination = destination,
                intermediate = intermediate,
            )
        }
        // Surviving routes keep their stored order.
        return FavoriteRoutes(metroId, favoriteRoutes)
    }

    /**
     * A stop is stored by its id only; the full stop is rebuilt on read from the stop repository.
     */
    private fun FavoriteRouteStop.toLocalFavoriteRoute() = FavoriteRouteStopEntity(stop.id)
    private fun FavoriteRouteCoordinatedLocation.toLocalFavoriteRoute() = FavoriteRouteCoordinatedLocationEntity(coordinates, addressLines)
    /**
     * Each model location variant maps to its entity counterpart; coordinated locations keep their
     * coordinates and address lines as they are.
     */
    private fun FavoriteRouteLocation.toLocalLocation(): FavoriteRouteLocationEntity = when (this) {
        is FavoriteRouteStop -> toLocalFavoriteRoute()
        is FavoriteRouteCoordinatedLocation -> toLocalFavoriteRoute()
    }

    private fun FavoriteRouteLocationType.toLocalRouteSequenceLocation(): FavoriteRouteLocationTypeEntity = when (this) {
        FavoriteRouteLocationType.EXPLICIT -> FavoriteRouteLocationTypeEntity.EXPLICIT
        FavoriteRouteLocationType.IMPLICIT -> FavoriteRouteLocationTypeEntity.IMPLICIT
    }

    /**
     * Each intermediate step keeps its kind, so transport and location steps alternate in storage
     * exactly as in the model.
     */
    private fun FavoriteRouteStep.toLocalFavoriteRoute(): FavoriteRouteSegmentEntity = when (this) {
        is FavoriteRouteSequenceTransport -> FavoriteRouteSequenceTransportEntity(transportType.toLocalRouteTransport())
        is FavoriteRouteSequenceLocation -> FavoriteRouteSequenceLocationEntity(type.toLocalRouteSequenceLocation(), location.toLocalLocation())
    }

    private fun FavoriteRoute.toLocalFavoriteRoute() = FavoriteRouteEntity(
        id = id,
        creationTime = creationTime,
        name = name,
        source = source,
        origin = origin.toLocalLocation(),
        destination = destination.toLocalLocation(),
        intermediate = intermediate.map { it.toLocalFavoriteRoute() }
    )

    /**
     * Entity and model transport types map one to one; adding a type means changing both this when
     * and toLocalRouteTransport, or the round trip through storage breaks.
     */
    private fun FavoriteRouteTransportTypeEntity.asModelTransportType(): FavoriteRouteTransportType = when (this) {
        FavoriteRouteTransportTypeEntity.BUS -> FavoriteRouteTransportType.BUS
        FavoriteRouteTransportTypeEntity.CABLE -> FavoriteRouteTransportType.CABLE
        FavoriteRouteTransportTypeEntity.FERRY -> FavoriteRouteTransportType.FERRY
        FavoriteRouteTransportTypeEntity.FUNICULAR -> FavoriteRouteTransportType.FUNICULAR
        FavoriteRouteTransportTypeEntity.GONDOLA -> FavoriteRouteTransportType.GONDOLA
        FavoriteRouteTransportTypeEntity.SUBWAY -> FavoriteRouteTransportType.SUBWAY
        FavoriteRouteTransportTypeEntity.TRAIN-> FavoriteRouteTransportType.TRAIN
        FavoriteRouteTransportTypeEntity.TRAM -> FavoriteRouteTransportType.TRAM
    }

    /**
     * Inverse of asModelTransportType, case for case.
     */
    private fun FavoriteRouteTransportType.toLocalRouteTransport(): FavoriteRouteTransportTypeEntity = when (this) {
        FavoriteRouteTransportType.BUS -> FavoriteRouteTransportTypeEntity.BUS
        FavoriteRouteTransportType.CABLE -> FavoriteRouteTransportTypeEntity.CABLE
        FavoriteRouteTransportType.FERRY -> FavoriteRouteTransportTypeEntity.FERRY
        FavoriteRouteTransportType.FUNICULAR -> FavoriteRouteTransportTypeEntity.FUNICULAR
        FavoriteRouteTransportType.GONDOLA -> FavoriteRouteTransportTypeEntity.GONDOLA
        FavoriteRouteTransportType.SUBWAY -> FavoriteRouteTransportTypeEntity.SUBWAY
        FavoriteRouteTransportType.TRAIN-> FavoriteRouteTransportTypeEntity.TRAIN
        FavoriteRouteTransportType.TRAM -> FavoriteRouteTransportTypeEntity.TRAM
    }

    /**
     * Inverse of toLocalRouteSequenceLocation.
     */
    private fun FavoriteRouteLocationTypeEntity.asModelLocationType(): FavoriteRouteLocationType = when (this) {
        FavoriteRouteLocationTypeEntity.EXPLICIT -> FavoriteRouteLocationType.EXPLICIT
        FavoriteRouteLocationTypeEntity.IMPLICIT -> FavoriteRouteLocationType.IMPLICIT
    }

    /**
     * Gathers stop ids from origins, from stop locations inside intermediate location steps, and
     * from destinations. The ArraySet removes duplicates, so two routes both starting at "s1"
     * request "s1" once. Coordinated locations and transport steps contribute no ids. The result
     * is keyed by stop id, and if the repository returned the same id twice, associateBy keeps the
     * last one.
     */
    private suspend fun FavoriteRoutesEntity.resolveFavoriteRoutes(metroId: String, metroRevision: String, languageKey: String): Map<String, TransitStop> {
        val stopIds = ArraySet<String>()
        routes.asSequence().map { it.origin }.filterIsInstance(FavoriteRouteStopEntity::class.java).mapTo(stopIds) { it.stopId }
        routes.asSequence().flatMap { it.intermediate }.filterIsInstance(FavoriteRouteSequenceLocationEntity::class.java).map { it.location }.filterIsInstance(FavoriteRouteStopEntity::class.java).mapTo(stopIds) { it.stopId }
        routes.asSequence().map { it.destination }.filterIsInstance(FavoriteRouteStopEntity::class.java).mapTo(stopIds) { it.stopId }
        return stopsRepository.getTransitStops(metroId, metroRevision, languageKey, stopIds).associateBy { it.id }
    }

    /**
     * A stop entity resolves only if its id is in the map, otherwise the result is null. A
     * coordinated location is rebuilt from its stored fields and is never null.
     */
    private fun FavoriteRouteLocationEntity.toModelLocation(stops: Map<String, TransitStop>): FavoriteRouteLocation? = when (this) {
        is FavoriteRouteStopEntity -> stops[stopId]?.let { FavoriteRouteStop(it) }
        is FavoriteRouteCoordinatedLocationEntity -> FavoriteRouteCoordinatedLocation(coordinates, addressLines)
    }
}
