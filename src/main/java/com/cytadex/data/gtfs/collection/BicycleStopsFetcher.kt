/*
 * Loads bicycle stops by id for one metro revision and language, forwarding every argument
 * unchanged to the bicycle stop repository.
 */
package com.cytadex.data.gtfs.collection

internal class BicycleStopsFetcher(
    private val repository: DefaultGtfsDataCollectionRepository
) {
    suspend operator fun invoke(
        metroId: String,
        metroRevision: String,
        language: String,
        bicycleStopIds: Set<String>
    ) = repository.bicycleStopRepository.getBicycleStops(
        metroId, metroRevision, language, bicycleStopIds
    )
}
