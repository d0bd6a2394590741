/*
 * Contract for fetching plain transit stops by metro, revision, language and a set of stop ids.
 */
package com.cytadex.data.gtfs.transitstop

import transit.metro.TransitStop

interface TransitStopRepository {
    suspend fun getTransitStops(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        stopIds: Set<String>
    ): Collection<TransitStop>
}
