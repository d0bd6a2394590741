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
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.gtfs.TransitType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import transit.metro.TransitLineElement

class DefaultGtfsDataCollectionRepository(
    internal val metroRevisionInfoRepository: MetroRevisionInfoRepository,
    internal val userPreferencesRepository: GtfsUserPreferencesRepository,
    internal val bicycleStopRepository: BicycleStopRepository,
    internal val transitTypeRepository: TransitTypeRepository,
    internal val transitAgencyRepository: TransitAgencyRepository,
    internal val transitLineGroupRepository: LineGroupsRepository,
    internal val transitLineRepository: TransitLineRepository,
    internal val transitPatternRepository: TransitPatternRepository,
    internal val fullTransitPatternRepository: FullTransitPatternRepository,
    internal val transitStopRepository: TransitStopRepository,
    internal val fullTransitStopRepository: FullTransitStopRepository,
    internal val shapeRepository: ShapeRepository,
    internal val shapeSegmentRepository: ShapeSegmentRepository,
    internal val searchableLineGroupRepository: SearchableLineGroupRepository,
) : GtfsDataCollectionRepository {

    /**
     * Every fetch starts at once for the same metro. coroutineScope does not return until every
     * child has finished, including ones that are never awaited. If any child fails, the others
     * are cancelled and the failure is rethrown here.
     */
    override suspend fun getGtfsDataCollection(request: GtfsDataCollectionRequest): GtfsDataMaps = coroutineScope {
        // One revision and language lookup per metro, shared by every kind below.
        val metroRevisionInfo: Map<String, Deferred<Pair<String, String>?>> = request.metroIds.associateWith { metroId ->
            async { MetroRevisionInfoFetcher(this@DefaultGtfsDataCollectionRepository)(metroId) }
        }

        fun <T : TransitLineElement> fetch(
            ids: Map<String, Set<String>>,
            resolver: suspend (String, String, String, Set<String>) -> Collection<T>,
        ) = async { ResolveMetroEntities(ids, metroRevisionInfo, resolver)() }

        val bicycleStopMap = fetch(request.bicycleStopIds, BicycleStopsFetcher(this@DefaultGtfsDataCollectionRepository)::invoke)

        // Transit types carry no metro id of their own, so they are keyed by the metro they were asked for.
        val transitTypesMap = async {
            val resolved = LinkedHashMap<MetroEntityId, TransitType>()
            for ((metroId, typeIds) in request.transitTypeIds) {
                val (metroRevision, language) = metroRevisionInfo.getValue(metroId).await()!!
                TransitTypesFetcher(this@DefaultGtfsDataCollectionRepository)(metroId, metroRevision, language, typeIds)
                    .forEach { resolved[MetroEntityId(metroId, it.id)] = it }
            }
            resolved
        }

        val transitAgencyMap = fetch(request.transitAgencyIds, TransitAgenciesFetcher(this@DefaultGtfsDataCollectionRepository)::invoke)

        val transitLineGroupMap = fetch(request.transitLineGroupIds, TransitLineGroupsFetcher(this@DefaultGtfsDataCollectionRepository)::invoke)

        val transitLineMap = fetch(request.transitLineIds, TransitLinesFetcher(this@DefaultGtfsDataCollectionRepository)::invoke)

        val transitPatternMap = fetch(request.transitPatternIds, TransitPatternsFetcher(this@DefaultGtfsDataCollectionRepository)::invoke)

        val fullTransitPatternsMap = fetch(request.fullTransitPatternIds, FullTransitPatternsFetcher(this@DefaultGtfsDataCollectionRepository)::invoke)

        val transitStopsMap = fetch(request.transitStopIds, TransitStopsFetcher(this@DefaultGtfsDataCollectionRepository)::invoke)

        val fullTransitStopMap = fetch(request.fullTransitStopIds, FullTransitStopsFetcher(this@DefaultGtfsDataCollectionRepository)::invoke)

        val shapeMap = fetch(request.shapeIds, ShapesFetcher(this@DefaultGtfsDataCollectionRepository)::invoke)

        val shapeSegmentMap = fetch(request.shapeSegmentIds, ShapeSegmentsFetcher(this@DefaultGtfsDataCollectionRepository)::invoke)

        val searchableLineGroupMap = fetch(request.searchableLineGroupIds, SearchableLineGroupsFetcher(this@DefaultGtfsDataCollectionRepository)::invoke)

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
