/*
 * Contract for fetching shape segments of one metro, revision and language by a set of ids.
 */
package com.cytadex.data.gtfs.shapesegment

import transit.metro.ShapeSegment2

interface ShapeSegmentRepository {

    suspend fun getShapeSegments(
            metroId: String,
            metroRevision: String,
            metroLanguage: String,
            shapeSegmentIds: Set<String>,
    ): Collection<ShapeSegment2>
}
