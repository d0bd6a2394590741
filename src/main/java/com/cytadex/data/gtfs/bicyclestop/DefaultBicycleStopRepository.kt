package com.cytadex.data.gtfs.bicyclestop

import androidx.collection.MutableScatterMap
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.gtfs.bicycleprovider.BicycleProviderRepository
import com.cytadex.metroentities.MetroEntityType
import com.cytadex.data.gtfs.utils.CachedLoader
import com.cytadex.data.gtfs.utils.GtfsConverterFactory
import com.cytadex.data.gtfs.utils.getEntity
import com.cytadex.data.gtfs.utils.putEntityByData
import com.telmezo.cytadex.protocol.gtfs.MVBicycleStop
import com.telmezo.cytadex.protocol.sync.MVSyncedEntity
import coroutines.runCoroutine
import kotlinx.coroutines.CoroutineScope
import app.bicycle.stops.BicycleStopsStore
import transit.metro.BicycleStop
import transit.metro.BicycleStopEntity

class DefaultBicycleStopRepository(
    private val scope: CoroutineScope,
    private val bicycleProviderRepository: BicycleProviderRepository,
    private val localDataSource: BicycleStopsStore,
    factory: GtfsConverterFactory
) : BicycleStopRepository {

    private val cache: MutableScatterMap<String, BicycleStop> = MutableScatterMap(100)
    /**
     * stopId and providerId are stored as strings, matching the String ids that the memory and
     * disk loaders take.
     */
    private val loader: CachedLoader<BicycleStopEntity, BicycleStop> = factory.createConverter(
        type = MetroEntityType.BICYCLE_STOP,
        memoryLoader = { metroId, metroRevision, metroLanguage, id: String ->
            cache.getEntity(metroId, metroRevision, metroLanguage, id)
        },
        diskLoader = { metroId, metroRevision, metroLanguage, ids: Set<String> ->
            with(localDataSource.database) {
                // The whole id set is queried in a single DAO call rather than one query per stop.
                bicycleStopDao().getBicycleStops(metroId, metroRevision, metroLanguage, ids)
            }
        },
        entityConverter = { asBicycleStop(it) },
        converter = { metroId, metroRevision, metroLanguage, syncedEntity: MVSyncedEntity ->
            val bicycleStop: MVBicycleStop = syncedEntity.getBicycleStop()
            BicycleStopEntity(
                metroId = metroId,
                metroRevision = metroRevision,
                metroLanguage = metroLanguage,
                id = bicycleStop.stopId.toString(),
                latitude = bicycleStop.location.latitude,
                bicycleProviderId = bicycleStop.providerId.toString(),
                longitude = bicycleStop.location.longitude,
                name = bicycleStop.name,
                address = if (bicycleStop.isSetAddress()) bicycleStop.address else null
            )
        },
        diskWriter = { data -> with(localDataSource.database) { bicycleStopDao().insertBicycleStops(data) } },
        memoryWriter = { cache.putEntityByData(it) },
        entityIdProvider = { it.id },
        idProvider = { it.stopId }
    )

    /**
     * Each conversion also suspends to fetch the stop's provider, using the entity's own metro id,
     * revision and language. A stop is therefore never paired with a provider from another metro
     * revision.
     */
    private suspend fun asBicycleStop(entity: BicycleStopEntity): BicycleStop {
        return BicycleStop(
            metroId = entity.metroId,
            metroRevision = entity.metroRevision,
            metroLanguage = entity.metroLanguage,
            stopId = entity.id,
            bicycleProvider = bicycleProviderRepository.getBicycleProvider(
                metroId = entity.metroId,
                metroRevision = entity.metroRevision,
                metroLanguage = entity.metroLanguage,
                bicycleProviderId = entity.bicycleProviderId
            ),
            location = LatLonE6(entity.latitude, entity.longitude),
            name = entity.name,
            address = entity.address
        )
    }

    override suspend fun getBicycleStops(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        bicycleStopIds: Set<String>
    ): Collection<BicycleStop> = scope.runCoroutine {
        loader.load(metroId, metroRevision, metroLanguage, bicycleStopIds)
    }

}
