/*
 * Fetches the transit lines of one metro revision by passing every argument unchanged to the
 * repository's line repository.
 */
package com.cytadex.data.gtfs.collection

internal class TransitLinesFetcher(private val repository: DefaultGtfsDataCollectionRepository) {

    /**
     * The return type is inferred from getTransitLines.
     */
    suspend operator fun invoke(
        metroId: String,
        metroRevision: String,
        language: String,
        lineIds: Set<String>
    ) = repository.transitLineRepository.getTransitLines(
        metroId,
        metroRevision,
        language,
        lineIds
    )
}
