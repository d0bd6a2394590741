/*
 * Declares suspending storage for transit stops: lookup by id within one metro revision and
 * language, bulk upsert, and removal of revisions no longer kept.
 */
package app.transit.stops

import transit.metro.TransitStopEntity

interface TransitStopDao {

    suspend fun getStops(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        ids: Set<String>
    ): List<TransitStopEntity>

    suspend fun upsertStops(items: Collection<TransitStopEntity>)

    suspend fun deleteStaleStops(metroId: String, metroRevisions: Collection<String>)
}
