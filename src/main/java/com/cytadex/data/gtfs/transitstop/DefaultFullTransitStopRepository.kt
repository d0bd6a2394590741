package com.cytadex.data.gtfs.transitstop

import androidx.collection.MutableScatterMap
import com.cytadex.data.gtfs.transitline.TransitLineRepository
import com.cytadex.data.gtfs.utils.GtfsDataConverter
import com.cytadex.data.gtfs.utils.getEntity
import com.cytadex.data.gtfs.utils.putEntityByData
import coroutines.runCoroutine
import kotlinx.coroutines.CoroutineScope
import transit.metro.FullTransitStop
import transit.metro.FullTransitStopPlatform
import transit.metro.TransitStop

/**
 * Builds each full stop from its plain stop by swapping the stop's line ids, nearby line ids and
 * platform line ids for line objects.
 */
class DefaultFullTransitStopRepository(
    private val scope: CoroutineScope,
    private val transitStopRepository: TransitStopRepository,
    private val transitLineRepository: TransitLineRepository
) : FullTransitStopRepository {
    private val fullStopCache = MutableScatterMap<String, FullTransitStop>(1000)

    // Serves full stops from the cache, loads the missing ones and resolves their lines
    private val converter = GtfsDataConverter<TransitStop, FullTransitStop>(
        collectionIds = { metroId, metroRevision, metroLanguage, stopId ->
            fullStopCache.getEntity(metroId, metroRevision, metroLanguage, stopId)
        },
        saveObjects = { fullTransitStop ->
            fullStopCache.putEntityByData(fullTransitStop)
        },
        convertIds = { metroId, metroRevision, metroLanguage, stopIds ->
            transitStopRepository.getTransitStops(metroId, metroRevision, metroLanguage, stopIds)
        },
        convertObject = { asFullTransitStop(it) }
    )

    override suspend fun getFullTransitStops(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        stopIds: Set<String>
    ): Collection<FullTransitStop> =
        scope.runCoroutine { converter.convert(metroId, metroRevision, metroLanguage, stopIds) }

    private suspend fun asFullTransitStop(transitStop: TransitStop): FullTransitStop {
        val lineIds = transitStop.lineIds
        val nearbyLineIds = transitStop.nearbyLineIds

        // Sized for both lists, and duplicates collapse, so a line that is both served and nearby
        // is fetched once. For example, lines [A, B] and nearby [B, C] give capacity 4 and the set
        // {A, B, C}.
        val allLineIds = HashSet<String>(lineIds.size + nearbyLineIds.size).apply {
            addAll(transitStop.lineIds)
            addAll(nearbyLineIds)
        }

        // Platform line ids are not added to this lookup. A platform line missing from both lists
        // therefore fails the check below.
        val lineById = transitLineRepository.getTransitLines(
            transitStop.metroId,
            transitStop.metroRevision,
            transitStop.metroLanguage,
            allLineIds
        ).associateBy { it.id }

        val transitStopId = transitStop.id

        // Output keeps the stop's own id order, not the repository's. Any unresolved id throws
        // IllegalStateException and no full stop is built.
        val lines = lineIds.map { lineId ->
            checkNotNull(lineById[lineId]) { "Missing required line $lineId on stop $transitStopId" }
        }
        val nearbyLines = nearbyLineIds.map { nearbyLineId ->
            checkNotNull(lineById[nearbyLineId]) { "Missing required nearby line $nearbyLineId on stop $transitStopId" }
        }

        val fullPlatforms = transitStop.platforms.map { platform ->
            val platformName = platform.name
            val platformLineIds = platform.lineIds
            FullTransitStopPlatform(
                name = platformName,
                lineIds = platformLineIds.map { lineId ->
                    checkNotNull(lineById[lineId]) { "Missing required platform $platformName and line $lineId on stop $transitStopId" }
                }
            )
        }

        // Arguments are positional, so their order must match the FullTransitStop constructor.
        return FullTransitStop(
            transitStop.metroId,
            transitStop.metroRevision,
            transitStop.metroLanguage,
            transitStop.id,
            transitStop.name,
            transitStop.code,
            transitStop.image,
            transitStop.mapImages,
            transitStop.location,
            lines,
            nearbyLines,
            transitStop.pathways,
            fullPlatforms,
            transitStop.mainTransitType,
            transitStop.amenities
        )
    }
}
