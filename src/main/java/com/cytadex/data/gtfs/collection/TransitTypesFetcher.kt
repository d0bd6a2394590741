/*
 * Fetches transit types for one metro revision through getFilteredTransitTypes, with the requested
 * line type ids passed as the filter.
 */
package com.cytadex.data.gtfs.collection

internal class TransitTypesFetcher(private val repository: DefaultGtfsDataCollectionRepository) {

    /**
     * Takes the same four parameters as the resolver of ResolveMetroEntities.
     */
    suspend operator fun invoke(
        metroId: String,
        metroRevision: String,
        language: String,
        lineTypeIds: Set<String>
    ) = repository.transitTypeRepository.getFilteredTransitTypes(
        metroId,
        metroRevision,
        language,
        lineTypeIds
    )
}
