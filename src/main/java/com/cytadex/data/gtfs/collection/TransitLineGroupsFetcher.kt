/*
 * Fetches the transit line groups of one metro revision by forwarding every argument unchanged to
 * the repository's line group repository.
 */
package com.cytadex.data.gtfs.collection

internal class TransitLineGroupsFetcher(private val repository: DefaultGtfsDataCollectionRepository) {

    /**
     * Takes the same four parameters as the resolver of ResolveMetroEntities.
     */
    suspend operator fun invoke(
        metroId: String,
        metroRevision: String,
        language: String,
        lineGroupIds: Set<String>
    ) = repository.transitLineGroupRepository.getTransitLineGroups(
        metroId,
        metroRevision,
        language,
        lineGroupIds
    )
}
