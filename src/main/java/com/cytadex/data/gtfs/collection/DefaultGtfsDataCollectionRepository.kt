package com.cytadex.data.gtfs.collection

import com.cytadex.data.gtfs.bicyclestop.BicycleStopRepository
import com.cytadex.data.gtfs.metrorevision.MetroRevisionInfoRepository
import com.cytadex.data.gtfs.searchablelinegroup.SearchableLineGroupRepository
import com.cytadex.data.gtfs.shape.ShapeRepository
import com.cytadex.data.gtfs.shapesegment.ShapeSegmentRepository
import com.cytadex.data.gtfs.transitagency.TransitAgencyRepository
import com.cytadex.data.gtfs.transitline.LineGroupsRepository
import com.cytadex.data.gtfs.transitline.TransitLineRepository
import com.cytadex.data.gtfs.transitpattern.FullTransitPatternRepository
import com.cytadex.data.gtfs.transitpattern.TransitPatternRepository
import com.cytadex.data.gtfs.transitstop.FullTransitStopRepository
import com.cytadex.data.gtfs.transitstop.TransitStopRepository
import com.cytadex.data.gtfs.transittype.TransitTypeRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class DefaultGtfsDataCollectionRepository(
    private val metroRevisionInfoRepository: MetroRevisionInfoRepository,
    private val userPreferencesRepository: GtfsUserPreferencesRepository,
    private val bicycleStopRepository: BicycleStopRepository,
    private val transitTypeRepository: TransitTypeRepository,
    private val transitAgencyRepository: TransitAgencyRepository,
    private val transitLineGroupRepository: LineGroupsRepository,
    private val transitLineRepository: TransitLineRepository,
    private val transitPatternRepository: TransitPatternRepository,
    private val fullTransitPatternRepository: FullTransitPatternRepository,
    private val transitStopRepository: TransitStopRepository,
    private val fullTransitStopRepository: FullTransitStopRepository,
    private val shapeRepository: ShapeRepository,
    private val shapeSegmentRepository: ShapeSegmentRepository,
    private val searchableLineGroupRepository: SearchableLineGroupRepository,
) : GtfsDataCollectionRepository {

    /**
     * Every fetch starts at once for the same metro. coroutineScope does not return until every
     * child has finished, including ones that are never awaited. If any child fails, the others
     * are cancelled and the failure is rethrown here.
     */
    override suspend fun getGtfsDataCollection(request: GtfsDataCollectionRequest): GtfsDataMaps = coroutineScope {
        val preferences = async {
            userPreferencesRepository.getMetroPreferences(request.metroId)
        }

        val revisionInfo = async {
            metroRevisionInfoRepository.getMetroRevisionInfo(request.metroId)
        }

        val bicycleStopMap = async {
            bicycleStopRepository.getBicycleStopsMap(request.metroId)
        }

        val transitTypesMap = async {
            transitTypeRepository.getTransitTypesMap(request.metroId)
        }

        val transitAgencyMap = async {
            transitAgencyRepository.getTransitAgencyMap(request.metroId)
        }

        val transitLineGroupMap = async {
            transitLineGroupRepository.getTransitLineGroupData(request.metroId)
        }

        val transitLineMap = async {
            transitLineRepository.getTransitLineData(request.metroId)
        }

        val transitPatternMap = async {
            // Re-keys the pattern records by their body's id. If two records share an id,
            // associateBy keeps the last one.
            transitPatternRepository.getTransitPatternData(request.metroId).map { it.associateBy { r -> r.body.id } }
        }

        val fullTransitPatternsMap = async {
            fullTransitPatternRepository.getFullTransitPatternMap(request.metroId)
        }

        val transitStopsMap = async {
            transitStopRepository.getTransitStops(request.metroId)
        }

        val fullTransitStopMap = async {
            fullTransitStopRepository.getFullTransitStopMap(request.metroId)
        }

        val shapeMap = async {
            shapeRepository.getShapeMap(request.metroId)
        }

        val shapeSegmentMap = async {
            shapeSegmentRepository.getShapeSegmentMap(request.metroId)
        }

        val searchableLineGroupMap = async {
            searchableLineGroupRepository.getSearchableLineGroups(request.metroId)
        }

        // The awaits only collect the results. Order here adds no delay, because every fetch is
        // already running.
        GtfsDataMaps(
            bicycleStops = bicycleStopMap.await(),
            transitTypes = transitTypesMap.await(),
            transitAgencies = transitAgencyMap.await(),
            transitLineGroups = transitLineGroupMap.await(),
            transitLines = transitLineMap.await(),
            transitPatterns = transitPatternMap.await(),
            fullTransitPatterns = fullTransitPatternsMap.await(),
            transitStops = transitStopsMap.await(),
            fullTransitStops = fullTransitStopMap.await(),
            shapes = shapeMap.await(),
            shapeSegments = shapeSegmentMap.await(),
            searchableLineGroups = searchableLineGroupMap.await(),
        )
    }

    // Fills [resolved] with the transformed entries of [source] in a child coroutine.
    private fun <K, V, R> CoroutineScope.resolve(
        resolved: LinkedHashMap<K, R>,
        source: Map<K, V>,
        transform: suspend CoroutineScope.(K, V, Map<K, V>) -> R?,
    ): Job = launch {
        // Entries are transformed one at a time in the source's iteration order, so [resolved]
        // keeps that order. A null result leaves the key out rather than storing it. Each
        // transform gets the whole source map for lookups between entries.
        for ((key, value) in source) {
            transform(key, value, source)?.let { resolved[key] = it }
        }
    }
}
