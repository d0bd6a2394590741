/*
 * Fetches the transit stops of one metro revision by passing all four arguments unchanged to the
 * repository's stop repository.
 */
package com.cytadex.data.gtfs.collection

internal class TransitStopsFetcher(private val repository: DefaultGtfsDataCollectionRepository) {

    /**
     * Matches the resolver shape that ResolveMetroEntities expects.
     */
    suspend operator fun invoke(
        metroId: String,
        metroRevision: String,
        language: String,
        stopIds: Set<String>
    ) = repository.transitStopRepository.getTransitStops(
        metroId,
        metroRevision,
        language,
        stopIds
    )
}
