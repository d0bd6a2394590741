package com.cytadex.data.gtfs.transitline

import transit.metro.TransitLineGroup2 as TransitLineGroup

/**
 * Repository that holds the [TransitLineGroup]s.
 */
interface LineGroupsRepository {

    /**
     * Fetch and return all the [TransitLineGroup]s for the provided [TransitLine]s' ids.
     */
    suspend fun fetchTransitLines(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        lineIds: Set<String>,
    ): Collection<TransitLineGroup>

    /**
     * Get all the [TransitLineGroup]s for the provided [TransitLineGroup]' ids.
     */
    suspend fun getTransitLineGroups(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        lineGroupIds: Set<String>,
    ): Collection<TransitLineGroup>
}
