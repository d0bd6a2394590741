package com.cytadex.data.gtfs.searchablelinegroup

import transit.metro.SearchableLineGroup

/**
 * Lookups are keyed by metro id, revision and language together.
 */
interface SearchableLineGroupRepository {
    /**
     * Get all 'searchable' line groups by id, associated to this metro.
     */
    suspend fun getByIds(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        ids: Set<String>,
    ): List<SearchableLineGroup>
}
