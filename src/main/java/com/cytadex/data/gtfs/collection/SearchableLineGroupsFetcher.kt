/*
 * Fetches searchable line groups by id for one metro revision and language through the
 * repository's getByIds lookup, with arguments passed unchanged.
 */
package com.cytadex.data.gtfs.collection

internal class SearchableLineGroupsFetcher(
    private val repository: DefaultGtfsDataCollectionRepository
) {
    suspend operator fun invoke(
        metroId: String,
        metroRevision: String,
        language: String,
        searchableLineGroupIds: Set<String>
    ) = repository.searchableLineGroupRepository.getByIds(
        metroId, metroRevision, language, searchableLineGroupIds
    )
}
