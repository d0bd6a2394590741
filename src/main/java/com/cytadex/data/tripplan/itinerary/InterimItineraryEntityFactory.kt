package com.cytadex.data.tripplan.itinerary

import android.content.Context
import app.resources4.MetroContext
import com.cytadex.commons.appdata.loadPart
import com.cytadex.commons.utils.collections.CollectionHashMap
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRepository
import com.cytadex.data.gtfs.collection.GtfsDataCollectionRequest
import com.cytadex.database.DbEntityRef
import com.cytadex.extension.appDataManager2
import com.cytadex.itinerary.ItineraryProtocolMapper
import com.cytadex.metroentities.EntityIdsCollection
import com.cytadex.metroentities.MetroEntityIndex
import com.cytadex.metroentities.MetroEntityType
import com.cytadex.network.model.ServerId
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitLineGroup
import com.cytadex.transit.TransitStop
import com.cytadex.transit.TransitStopPathway
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanItinerary
import config.AppConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Interim, until com.cytadex.app.itinerary2.ItineraryBridgeImpl builds (its real-time provider,
 * realtime.RealTimeInfoProvider, is in no source): each itinerary is decoded into the older model
 * (ItineraryProtocolMapper) as the bridge decodes it, against the METRO_CONTEXT and CONFIGURATION
 * parts, and is not registered for real-time updates. The bridge fetches its metro entities through
 * MetroEntitiesRepository, which reads a synced line as its id only (the older line model's reading is
 * in no source, AppDeepLinkConverter.decodeSyncItem), so the stops the itinerary names are made from
 * the GTFS data and its lines from their ids, each joined to its GTFS line group (id, agency, number),
 * all an older line holds.
 */
internal class InterimItineraryEntityFactory(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val gtfsDataCollectionRepository: GtfsDataCollectionRepository,
) : ItineraryEntityFactory {
    override suspend fun createEntity(itinerary: MVTripPlanItinerary): Any = withContext(dispatcher) {
        val manager = context.appDataManager2
        val metroContext: MetroContext = manager.loadPart("METRO_CONTEXT")
        val configuration: AppConfiguration = manager.loadPart("CONFIGURATION")
        val entitiesRequest = EntityIdsCollection.EntityIdsBuilder().apply {
            ItineraryProtocolMapper.collectItineraryStopIds(this, itinerary)
        }.build()
        val metroEntities = if (entitiesRequest == null || entitiesRequest.idsByType.isEmpty()) {
            MetroEntityIndex.EMPTY
        } else {
            metroEntities(metroContext.metroInfo.metroId.value.toString(), entitiesRequest)
        }
        ItineraryProtocolMapper.decodeItinerary(null, metroContext, configuration, itinerary, metroEntities)
    }

    private suspend fun metroEntities(metroId: String, ids: EntityIdsCollection): MetroEntityIndex {
        val stopIds = ids.getIds(MetroEntityType.TRANSIT_STOP)
        val lineIds = ids.getIds(MetroEntityType.TRANSIT_LINE)
        val collection = gtfsDataCollectionRepository.getGtfsDataCollection(
            GtfsDataCollectionRequest(
                transitLineIds = mapOf(metroId to lineIds.mapTo(HashSet()) { it.value.toString() }),
                transitStopIds = mapOf(metroId to stopIds.mapTo(HashSet()) { it.value.toString() }),
            ),
        )
        val stops = collection.transitStops
        val index = MetroEntityIndex(CollectionHashMap.HashSetHashMap())
        for (lineId in lineIds) {
            index.linesById[lineId] = TransitLine(lineId)
        }
        lineIds.groupBy { collection.transitLines[MetroEntityId(metroId, it.value.toString())]?.lineGroup }.forEach { (group, groupLineIds) ->
            if (group != null) {
                TransitLineGroup(ServerId.parse(group.id), DbEntityRef.newAgencyRef(ServerId.parse(group.agency.id)), group.lineNumber,
                    groupLineIds.map { index.linesById[it]!! })
            }
        }
        for (stopId in stopIds) {
            val stop = stops[MetroEntityId(metroId, stopId.value.toString())] ?: continue
            index.stopsById[stopId] = TransitStop(stopId, stop.name, stop.code, stop.location, stop.image,
                stop.lineIds.map { DbEntityRef.newTransitLineRef(ServerId(it.toInt())) }, emptyList(), emptyList(),
                stop.pathways.map { TransitStopPathway(ServerId.parse(it.id), it.pathwayType, it.pathwayName, it.location) })
        }
        return index
    }
}
