package com.cytadex.data.gtfs.collection

/**
 * Patterns are requested by line group ids, not pattern ids; arguments are forwarded unchanged.
 */
internal class TransitPatternsFetcher(private val repository: DefaultGtfsDataCollectionRepository) {

    suspend operator fun invoke(
        metroId: String,
        metroRevision: String,
        language: String,
        lineGroupIds: Set<String>
    ) = repository.transitPatternRepository.getTransitPatterns(
        metroId,
        metroRevision,
        language,
        lineGroupIds
    )
}
