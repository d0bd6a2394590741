/*
 * Declares suspend operations on shape segments keyed by metro id, revision and language: deleting
 * by revision, fetching a set of segments by id, and inserting a batch.
 */
package app.shapes.db

import transit.metro.ShapeSegmentEntity

public interface ShapeSegmentDao {
    public suspend fun deleteSegments(metroId: String, metroRevisions: Collection<String>)
    public suspend fun querySegments(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        segmentIds: Set<String>,
    ): List<ShapeSegmentEntity>
    public suspend fun insertSegments(segments: Collection<ShapeSegmentEntity>)
}
