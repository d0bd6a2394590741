package wy

import transit.metro.SearchableLineGroupEntity
import transit.metro.SearchableLineGroupsInfoEntity
import transit.metro.SearchableLineGroupItemEntity

interface SearchableLineGroupDao {
    suspend fun getLineGroupInfo(
        metroId: String,
        metroRevision: String,
        language: String,
    ): SearchableLineGroupsInfoEntity?

    suspend fun deleteInfoExcept(
        metroId: String,
        exceptRevisions: Collection<String>,
    )

    /**
     * Keeps only rows whose revision is listed in exceptRevisions; every other revision of this
     * metro is deleted.
     */
    suspend fun deleteLineGroupsExcept(
        metroId: String,
        exceptRevisions: Collection<String>,
    )

    /**
     * Both the info row and the line groups are written with INSERT OR REPLACE, so conflicting
     * rows are overwritten.
     */
    suspend fun upsert(
        info: SearchableLineGroupsInfoEntity,
        lineGroups: List<SearchableLineGroupEntity>,
    )

    /**
     * The line groups of the metro revision and language in their display order (sorting index,
     * then order index): only those of the transit type when transitTypeId is given, and only
     * those whose searchable text matches the full-text expression when match is given.
     */
    suspend fun searchLineGroups(
        metroId: String,
        metroRevision: String,
        language: String,
        transitTypeId: String?,
        match: String?,
    ): List<SearchableLineGroupEntity>

    suspend fun getLineGroupSummaries(
        metroId: String,
        metroRevision: String,
        language: String,
        lineGroupIds: Set<String>,
    ): List<SearchableLineGroupItemEntity>
}
