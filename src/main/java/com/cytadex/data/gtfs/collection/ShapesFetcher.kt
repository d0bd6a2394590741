/*
 * Fetches shapes by id for one metro revision and language, passing all four arguments straight to
 * the shape repository.
 */
package com.cytadex.data.gtfs.collection

internal class ShapesFetcher(
    private val repository: DefaultGtfsDataCollectionRepository
) {
    suspend operator fun invoke(
        metroId: String,
        metroRevision: String,
        language: String,
        shapeIds: Set<String>
    ) = repository.shapeRepository.getShapes(
        metroId, metroRevision, language, shapeIds
    )
}
