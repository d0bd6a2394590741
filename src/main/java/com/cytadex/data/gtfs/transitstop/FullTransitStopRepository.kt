/*
 * Contract for fetching transit stops with their lines resolved, by metro, revision, language and
 * stop ids.
 */
package com.cytadex.data.gtfs.transitstop

import transit.metro.FullTransitStop

interface FullTransitStopRepository {
    suspend fun getFullTransitStops(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        stopIds: Set<String>
    ): Collection<FullTransitStop>
}
