/*
 * Fetches transit agencies by id for one metro revision and language, forwarding the arguments
 * unchanged to the agency repository.
 */
package com.cytadex.data.gtfs.collection

internal class TransitAgenciesFetcher(
    private val repository: DefaultGtfsDataCollectionRepository
) {
    suspend operator fun invoke(
        metroId: String,
        metroRevision: String,
        language: String,
        transitAgencyIds: Set<String>
    ) = repository.transitAgencyRepository.getTransitAgencies(
        metroId, metroRevision, language, transitAgencyIds
    )
}
