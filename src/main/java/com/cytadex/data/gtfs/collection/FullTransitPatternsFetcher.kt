/*
 * Loads full transit patterns for a set of ids, scoped to one metro, revision and language, by
 * delegating to the repository's pattern store.
 */
package com.cytadex.data.gtfs.collection

internal class FullTransitPatternsFetcher(
    private val repository: DefaultGtfsDataCollectionRepository
) {
    suspend operator fun invoke(
        metroId: String,
        metroRevision: String,
        language: String,
        fullTransitPatternIds: Set<String>
    ) = repository.fullTransitPatternRepository.getFullTransitPatterns(
        metroId, metroRevision, language, fullTransitPatternIds
    )
}
