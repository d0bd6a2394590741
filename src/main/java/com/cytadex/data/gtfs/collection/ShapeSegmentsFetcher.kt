/*
 * Fetches shape segments by id for one metro revision and language by delegating straight to the
 * shape segment repository.
 */
package com.cytadex.data.gtfs.collection

internal class ShapeSegmentsFetcher(
    private val repository: DefaultGtfsDataCollectionRepository
) {
    suspend operator fun invoke(
        metroId: String,
        metroRevision: String,
        language: String,
        shapeSegmentIds: Set<String>
    ) = repository.shapeSegmentRepository.getShapeSegments(
        metroId, metroRevision, language, shapeSegmentIds
    )
}
