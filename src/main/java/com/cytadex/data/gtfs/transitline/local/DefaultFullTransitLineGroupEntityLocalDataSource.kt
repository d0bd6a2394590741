/*
 * Wraps the database's line-group DAO. Each query returns a map from a group entity to its line
 * entities, and this class turns that map into a list of FullTransitLineGroupEntity values. Saving
 * goes the other way: it splits those values back into separate group and line lists for a single
 * insert call.
 */
package com.cytadex.data.gtfs.transitline.local

import com.cytadex.data.gtfs.database.GtfsDatabase
import transit.metro.FullTransitLineGroupEntity

class DefaultFullTransitLineGroupEntityLocalDataSource(private val database: GtfsDatabase) {
    /**
     * Get all the [FullTransitLineGroupEntity] for a given [lineGroupIds] and [metroId]
     */
    suspend fun getTransitLineGroupsWithLinesByLineGroupIds(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        lineGroupIds: Set<String>,
    ): List<FullTransitLineGroupEntity> {
        // Each map entry is destructured into its key and value. The list order follows the
        // iteration order of the map the DAO returns.
        return database.fullTransitLineGroupEntityLocalDataSource()
            .queryLinesByLineGroupIds(
                metroId,
                metroRevision,
                metroLanguage,
                lineGroupIds,
            ).map { (lg, l) -> FullTransitLineGroupEntity(lg, l) }
    }

    /**
     * Get all the [FullTransitLineGroupEntity] for a given [lineIds] and [metroId]
     */
    suspend fun getTransitLineGroupsWithLinesByLineIds(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        lineIds: Set<String>,
    ): List<FullTransitLineGroupEntity> {
        return database
            .fullTransitLineGroupEntityLocalDataSource()
            .queryLinesByLineIds(metroId, metroRevision, metroLanguage, lineIds)
            .map { (lg, l) -> FullTransitLineGroupEntity(lg, l) }
    }

    /**
     * Persist [FullTransitLineGroupEntity] in local data base
     */
    suspend fun saveTransitLineGroupsWithLines(lineGroups: Collection<FullTransitLineGroupEntity>) {
        // The lines of every group are joined into one list. The insert therefore gets no explicit
        // group-to-line pairing, only the fields the line entities carry. An empty collection
        // passes two empty lists.
        database
            .fullTransitLineGroupEntityLocalDataSource()
            .insertTransitLineGroupsWithLines(
                lineGroupEntities = lineGroups.map { lg -> lg.lineGroupEntity },
                lineEntities = lineGroups.flatMap { lg -> lg.lineEntities },
            )
    }
}
