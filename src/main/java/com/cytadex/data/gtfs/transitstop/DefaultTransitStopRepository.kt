package com.cytadex.data.gtfs.transitstop

import androidx.collection.MutableScatterMap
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
import transit.metro.TransitStopEntity

/**
 * Reads stop entities from the local database and resolves each one's main transit type. Line and
 * platform ids are left unresolved.
 */
class DefaultTransitStopRepository(
    private val scope: CoroutineScope,
    private val localDataSource: GtfsDatabaseHolder,
    private val transitTypeRepository: TransitTypeRepository,
    converterFactory: GtfsConverterFactory
) : TransitStopRepository {
    private val transitStopCache = MutableScatterMap<String, TransitStop>(2000)

    // Loads stop entities from the local data source and converts them, caching the results
    private val loader = converterFactory.createConverter(
        entityType = MetroEntityType.TRANSIT_STOP,
        getCachedEntity = { metroId, metroRevision, metroLanguage, stopId ->
            transitStopCache.getEntity(metroId, metroRevision, metroLanguage, stopId)
        },
        getEntityTypeData = { metroId, metroRevision -> localDataSource.get() },
        getIds = { transitStopsData ->
            transitStopsData.getStopsIds()
        },
        getEntities = { transitStopsData, stopIds ->
            transitStopsData.getStops(stopIds)
        },
        saveEntities = { transitStop ->
            transitStopCache.putEntityByData(transitStop)
        },
        convertEntity = { asTransitStop(it) },
        getEntityId = { it.id },
        getObjectId = { it.id }
    )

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
     * Makes one transit type lookup per converted stop.
     */
    private suspend fun asTransitStop(transitStopEntity: TransitStopEntity): TransitStop {
        val transitTypeId = transitStopEntity.mainTransitTypeId
        val transitType = transitTypeRepository.getTransitType(
            transitStopEntity.metroId,
            transitStopEntity.metroRevision,
            transitStopEntity.metroLanguage,
            transitTypeId
        )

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
