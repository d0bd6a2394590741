/*
 * Declares suspend operations that insert bicycle stops, look them up by metro, revision, language
 * and stop IDs, and prune old revisions.
 */
package app.bicycle.stops

import transit.metro.BicycleStopEntity

interface BicycleStopDao {

    suspend fun insertStops(stops: Collection<BicycleStopEntity>)

    suspend fun getStopsByIds(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        stopIds: Set<String>
    ): List<BicycleStopEntity>

    suspend fun deleteStopsNotIn(metroId: String, revisionsToKeep: Collection<String>)
}
