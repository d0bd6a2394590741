package com.cytadex.data.gtfs.searchablelinegroup

import transit.metro.SearchableLineGroup

/**
 * Interim piece: searchable line groups come from the line search data the CDN serves
 * (MVSearchLineGroupSection sections of MVSearchLineGroupItem), whose messages are not in the
 * sources, so DefaultSearchableLineGroupRepository is out of the build and every lookup fails
 * saying so. Replaced by DefaultSearchableLineGroupRepository when that data comes in.
 */
class InterimSearchableLineGroupRepository : SearchableLineGroupRepository {
    override suspend fun getByIds(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        ids: Set<String>,
    ): List<SearchableLineGroup> = throw UnsupportedOperationException(
        "The line search data is not in the sources (metro $metroId, revision $metroRevision, language $metroLanguage)"
    )
}
