/*
 * Reads plain transit stops for a metro, revision and language. It combines an in-memory cache,
 * the local GTFS database and a converter built by the given factory. The converter is handed
 * lambdas to search the cache, query the stop DAO, turn synced MVTransitStop records into stored
 * entities, upsert them, fill the cache and transform entities into TransitStop. getTransitStops
 * runs the converter's load through scope.runCoroutine. Transforming a stop suspends because it
 * looks up the stop's transit type.
 */
package com.cytadex.data.gtfs.transitstop

import android.util.SparseArray
import androidx.collection.MutableScatterMap
import com.cytadex.core.model.image.PersistentImageSet
import com.telmezo.cytadex.protocol.gtfs.MVTransitStop
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.metroentities.MetroEntityType
import com.cytadex.data.gtfs.transittype.TransitTypeRepository
import com.cytadex.data.gtfs.utils.GtfsConverterFactory
import com.cytadex.data.gtfs.utils.getEntity
import com.cytadex.data.gtfs.utils.putEntityByData
import coroutines.runCoroutine
import kotlinx.coroutines.CoroutineScope
import app.transit.stops.GtfsDatabaseHolder
import transit.metro.TransitStop
import transit.metro.TransitStopAmenities
import transit.metro.TransitStopEntity

/**
 * converterFactory is used only to build the loader during construction and is not kept as a
 * field.
 */
class DefaultTransitStopRepository(
    private val scope: CoroutineScope,
    private val localDataSource: GtfsDatabaseHolder,
    private val transitTypeRepository: TransitTypeRepository,
    converterFactory: GtfsConverterFactory
) : TransitStopRepository {
    /**
     * Plain stops kept by this instance; 2000 is only the starting capacity.
     */
    private val transitStopCache = MutableScatterMap<String, TransitStop>(2000)

    // Loads stop entities from the local data source and converts them, caching the results
    private val loader = converterFactory.createConverter(
        type = MetroEntityType.TRANSIT_STOP,
        populateFromCache = { metroId, metroRevision, metroLanguage, stopId ->
            transitStopCache.getEntity(metroId, metroRevision, metroLanguage, stopId)
        },
        load = { metroId, metroRevision, metroLanguage, stopIds ->
            localDataSource.database.transitStopDao().getStops(metroId, metroRevision, metroLanguage, stopIds)
        },
        syncEntity = { metroId, metroRevision, metroLanguage, entity -> asTransitStopEntity(entity.transitStop, metroId, metroRevision, metroLanguage) },
        putEntities = { entities -> localDataSource.database.transitStopDao().upsertStops(entities) },
        populateToCache = { transitStop ->
            transitStopCache.putEntityByData(transitStop)
        },
        transform = { asTransitStop(it) },
    )

    /**
     * The converter decides which stops come from the cache, the database or a sync; this method
     * only forwards the ids.
     */
    override suspend fun getTransitStops(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        stopIds: Set<String>
    ): Collection<TransitStop> {
        return scope.runCoroutine {
            loader.load(
                metroId, metroRevision, metroLanguage, stopIds
            )
        }
    }

    /**
     * The synced stop as it is stored; it names no images, pathways, platforms or amenities.
     */
    private fun asTransitStopEntity(stop: MVTransitStop, metroId: String, metroRevision: String, metroLanguage: String) =
        TransitStopEntity(
            metroId, metroRevision, metroLanguage, stop.stopId.toString(), stop.name, stop.code, null,
            PersistentImageSet(SparseArray()), stop.location.latitude, stop.location.longitude,
            stop.lineIds.orEmpty().map { it.toString() }, stop.nearbyLineIds.orEmpty().map { it.toString() },
            emptyList(), emptyList(), stop.routeType.value.toString(), TransitStopAmenities(0),
        )

    /**
     * Synced entities store routeType.value as text in this id, so a synced stop's type is looked
     * up by that value. If getTransitType returns null, the !! throws NullPointerException and the
     * whole load fails.
     */
    private suspend fun asTransitStop(transitStopEntity: TransitStopEntity): TransitStop {
        val transitTypeId = transitStopEntity.mainTransitTypeId
        val transitType = transitTypeRepository.getTransitType(
            transitStopEntity.metroId,
            transitStopEntity.metroRevision,
            transitStopEntity.metroLanguage,
            transitTypeId
        )!!

        // Latitude and longitude are combined into a LatLonE6, and the stored type id is replaced
        // by the resolved transit type. All other fields are copied from the entity as they are.
        return TransitStop(
            transitStopEntity.metroId,
            transitStopEntity.metroRevision,
            transitStopEntity.metroLanguage,
            transitStopEntity.id,
            transitStopEntity.name,
            transitStopEntity.code,
            transitStopEntity.image,
            transitStopEntity.mapImages,
            LatLonE6(transitStopEntity.latitude, transitStopEntity.longitude),
            transitStopEntity.lineIds,
            transitStopEntity.nearbyLineIds,
            transitStopEntity.pathways,
            transitStopEntity.platforms,
            transitType,
            transitStopEntity.amenities,
        )
    }
}
