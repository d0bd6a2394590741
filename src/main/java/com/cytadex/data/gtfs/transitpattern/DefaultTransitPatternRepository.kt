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
    private val patternCache = MutableScatterMap<String, TransitPattern>(2000)

    /**
     * Arguments are positional: cache read, cache write, store query, store insert, store delete,
     * store presence check, entity mapping, then the id key. The delete and presence-check lambdas
     * have the same shape, so swapping them still compiles.
     */
    private val patternLoader = factory.createConverter(
        MetroEntityType.TRANSIT_PATTERN,
        { metroId, metroRevision, metroLanguage, id ->
            patternCache.getEntity(metroId, metroRevision, metroLanguage, id)
        },
        { pattern -> patternCache.putEntityByData(pattern) },
        { metroId, metroRevision, metroLanguage, entityIds ->
            localDataSource.queryTransitPatternEntities(
                metroId = metroId,
                metroRevision = metroRevision,
                metroLanguage = metroLanguage,
                entityIds = entityIds
            )
        },
        { entities -> localDataSource.insertTransitPatternEntities(entities) },
        { metroId, metroRevision, metroLanguage ->
            localDataSource.deleteTransitPatternEntities(metroId, metroRevision, metroLanguage)
        },
        { metroId, metroRevision, metroLanguage ->
            localDataSource.hasTransitPatternEntities(metroId, metroRevision, metroLanguage)
        },
        { entity: TransitPatternEntity -> entity.toTransitPattern() },
        TransitPattern::id
    )

    override suspend fun getTransitPatterns(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        patternIds: Set<String>
    ): Collection<TransitPattern> {
        // Conversion is wrapped in runCoroutine with the injected scope.
        return runCoroutine(scope) {
            patternLoader.convert(
                metroId = metroId,
                metroRevision = metroRevision,
                metroLanguage = metroLanguage,
                ids = patternIds
            )
        }
    }
}
