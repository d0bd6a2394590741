/*
 * Loads plain transit patterns through a converter built by GtfsConverterFactory for
 * MetroEntityType.TRANSIT_PATTERN. The repository passes the converter lambdas for each step:
 * looking up a pattern in an in-memory map, querying the pattern DAO, mapping stored entities to
 * TransitPattern, building entities from synced tripPattern data, inserting entities through the
 * DAO, and storing patterns in the map. Every public call runs on the injected scope.
 */
package com.cytadex.data.gtfs.transitpattern

import androidx.collection.MutableScatterMap

import coroutines.runCoroutine
import app.transit.GtfsStore

import com.cytadex.metroentities.MetroEntityType
import com.cytadex.data.gtfs.utils.GtfsConverterFactory
import com.cytadex.data.gtfs.utils.getEntity
import com.cytadex.data.gtfs.utils.putEntityByData

import kotlinx.coroutines.CoroutineScope

import transit.metro.TransitPattern2 as TransitPattern
import transit.metro.TransitPatternEntity

internal class DefaultTransitPatternRepository(
    private val scope: CoroutineScope,
    private val localDataSource: GtfsStore,
    factory: GtfsConverterFactory
) : TransitPatternRepository {
    /**
     * The 2000 is only an initial capacity for the map of plain patterns, keyed by the helpers
     * getEntity and putEntityByData.
     */
    private val patternCache = MutableScatterMap<String, TransitPattern>(2000)

    private val patternLoader = factory.createConverter(
        MetroEntityType.TRANSIT_PATTERN,
        { metroId, metroRevision, metroLanguage, id ->
            patternCache.getEntity(metroId, metroRevision, metroLanguage, id)
        },
        { metroId, metroRevision, metroLanguage, entityIds ->
            localDataSource.database.transitPatternDao().getPatterns(metroId, metroRevision, metroLanguage, entityIds)
        },
        { entity: TransitPatternEntity -> entity.toTransitPattern() },
        syncEntity = { metroId, metroRevision, metroLanguage, entity ->
            with(entity.tripPattern) {
                // The metro id, revision and language come from the lambda's arguments, not from
                // tripPattern. The pattern id and each stop id are turned into strings, while
                // stopNames are passed through unchanged.
                TransitPatternEntity(metroId, metroRevision, metroLanguage, patternId.toString(), stopIds.map { it.toString() }, stopNames)
            }
        },
        putEntities = { entities -> localDataSource.database.transitPatternDao().insertPatterns(entities) },
        populateToCache = { pattern -> patternCache.putEntityByData(pattern) },
    )

    private fun TransitPatternEntity.toTransitPattern() =
        TransitPattern(metroId, metroRevision, metroLanguage, id, stopIds, stopNames)

    override suspend fun getTransitPatterns(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        patternIds: Set<String>
    ): Collection<TransitPattern> {
        return runCoroutine(scope) {
            patternLoader.load(metroId, metroRevision, metroLanguage, patternIds)
        }
    }
}
