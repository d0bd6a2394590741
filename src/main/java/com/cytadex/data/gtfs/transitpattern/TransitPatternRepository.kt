/*
 * Contract for fetching plain transit patterns by a set of ids within one metro id, revision and
 * language; DefaultFullTransitPatternRepository uses it as its loader.
 */
package com.cytadex.data.gtfs.transitpattern

import transit.metro.TransitPattern2 as TransitPattern

public interface TransitPatternRepository {
    public suspend fun getTransitPatterns(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        patternIds: Set<String>
    ): Collection<TransitPattern>
}
