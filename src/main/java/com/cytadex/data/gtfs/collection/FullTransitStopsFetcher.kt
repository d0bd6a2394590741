/*
 * Resolves full transit stops by id for one metro revision and language, forwarding all four
 * arguments unchanged to the stop repository.
 */
package com.cytadex.data.gtfs.collection

internal class FullTransitStopsFetcher(
    private val repository: DefaultGtfsDataCollectionRepository
) {
    suspend operator fun invoke(
        metroId: String,
        metroRevision: String,
        language: String,
        fullTransitStopIds: Set<String>
    ) = repository.fullTransitStopRepository.getFullTransitStops(
        metroId, metroRevision, language, fullTransitStopIds
    )
}
