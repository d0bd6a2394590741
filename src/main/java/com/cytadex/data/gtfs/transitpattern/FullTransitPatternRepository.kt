/*
 * Contract for fetching patterns with their stops resolved, by a set of ids within one metro id,
 * revision and language.
 */
package com.cytadex.data.gtfs.transitpattern

import transit.metro.FullTransitPattern

public interface FullTransitPatternRepository {
    public suspend fun getFullTransitPatterns(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        patternIds: Set<String>
    ): Collection<FullTransitPattern>
}
