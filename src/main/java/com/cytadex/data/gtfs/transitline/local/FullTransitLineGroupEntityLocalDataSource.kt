package com.cytadex.data.gtfs.transitline.local

import transit.metro.TransitLineEntity
import transit.metro.TransitLineGroupEntity

/**
 * Reads are keyed by metro id, revision and language together, while deletion is keyed only by
 * metro id and line group ids.
 */
interface FullTransitLineGroupEntityLocalDataSource {
    /**
     * Gets a collection of [TransitLineGroupEntity] and the corresponding [TransitLineEntity] that matches the id
     * provided.
     */
    suspend fun queryLinesByLineGroupIds(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        lineGroupIds: Set<String>,
    ): Map<TransitLineGroupEntity, List<TransitLineEntity>>

    /**
     * Gets a collection of [TransitLineGroupEntity] and the corresponding [TransitLineEntity] that matches the id
     * provided.
     */
    suspend fun queryLinesByLineIds(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        lineIds: Set<String>,
    ): Map<TransitLineGroupEntity, List<TransitLineEntity>>

    /**
     * Inserts a collection of [TransitLineGroupEntity] and the corresponding [TransitLineEntity] in the database.
     */
    suspend fun insertTransitLineGroupsWithLines(
        lineGroupEntities: List<TransitLineGroupEntity>,
        lineEntities: List<TransitLineEntity>,
    )

    /**
     * Delete and unlink all the [TransitLineGroupEntity]-[TransitLineEntity] from the database associated to the provided
     * [metroId] and [lineGroupIds].
     */
    suspend fun deleteTransitLineGroupsWithLines(
        metroId: String,
        lineGroupIds: Collection<String>,
    )
}
