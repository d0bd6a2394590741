package com.cytadex.data.gtfs.transitpattern

import androidx.collection.MutableScatterMap

import coroutines.runCoroutine

import com.cytadex.data.gtfs.transitstop.TransitStopRepository
import com.cytadex.data.gtfs.utils.GtfsDataConverter
import com.cytadex.data.gtfs.utils.getEntity
import com.cytadex.data.gtfs.utils.putEntityByData

import kotlinx.coroutines.CoroutineScope

import transit.metro.FullTransitPattern
import transit.metro.TransitPattern2 as TransitPattern
import transit.metro.TransitStop

public class DefaultFullTransitPatternRepository(
    private val scope: CoroutineScope,
    private val transitPatternRepository: TransitPatternRepository,
    private val transitStopRepository: TransitStopRepository
) : FullTransitPatternRepository {
    private val patternCache = MutableScatterMap<String, FullTransitPattern>(1000)

    /**
     * Plain patterns are fetched through transitPatternRepository, and only the assembled full
     * patterns go into patternCache.
     */
    private val patternLoader =
            GtfsDataConverter<TransitPattern, FullTransitPattern>(
            cacheGetter = patternCache::getEntity,
            cachePutter = patternCache::putEntityByData,
            dataGetter = transitPatternRepository::getTransitPatterns,
            dataConverter = { dto -> asFullTransitPattern(dto) }
        )

    override suspend fun getFullTransitPatterns(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        patternIds: Set<String>
    ): Collection<FullTransitPattern> = runCoroutine(scope) {
        patternLoader.convert(
            metroId = metroId,
            metroRevision = metroRevision,
            metroLanguage = metroLanguage,
            ids = patternIds
        )
    }

    // Resolves the pattern's stops, keeping the pattern's stop order.
    private suspend fun asFullTransitPattern(pattern: TransitPattern): FullTransitPattern {
        // Each duplicate stop id is requested only once, so stopIds [A, B, A] asks for {A, B}.
        val stops = transitStopRepository.getTransitStops(
            metroId = pattern.metroId,
            metroRevision = pattern.metroRevision,
            metroLanguage = pattern.metroLanguage,
            stopIds = pattern.stopIds.toSet(),
        ).associateBy(TransitStop::id)

        // Mapping over the original list restores the order and the repeats, so [A, B, A] yields
        // three stops.
        val joinedStops = pattern.stopIds.map {
            // An unresolved stop throws rather than returning a pattern with a shorter stop list.
            stops[it] ?: throw IllegalStateException("Missing stop $it on pattern ${pattern.id}")
        }

        return FullTransitPattern(
            metroId = pattern.metroId,
            metroRevision = pattern.metroRevision,
            metroLanguage = pattern.metroLanguage,
            id = pattern.id,
            stops = joinedStops
        )
    }

}
