package com.cytadex.data.gtfs.collection

internal class TransitAgenciesFetcher(
    private val repository: DefaultGtfsDataCollectionRepository
) {
    /**
     * Arguments go to the transit agency repository unchanged and in the same order.
     */
    suspend operator fun invoke(
        metroId: String,
        languageKey: String,
        revisionId: String,
        transitAgencyIds: Set<String>
    ) = repository.transitAgencyRepository.getTransitAgencies(
        metroId, languageKey, revisionId, transitAgencyIds
    )
}
