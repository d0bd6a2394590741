package com.cytadex.data.gtfs.collection

/**
 * Patterns are requested by their ids; arguments are forwarded unchanged.
 */
internal class TransitPatternsFetcher(private val repository: DefaultGtfsDataCollectionRepository) {

    suspend operator fun invoke(
        metroId: String,
        metroRevision: String,
        language: String,
        patternIds: Set<String>
    ) = repository.transitPatternRepository.getTransitPatterns(
        metroId,
        metroRevision,
        language,
        patternIds
    )
}
