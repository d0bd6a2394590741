package com.cytadex.data.gtfs.shapesegment

import androidx.collection.MutableScatterMap

import coroutines.runCoroutine
import app.shapes.db.GtfsDatabaseHolder

import com.cytadex.commons.geo.Polylon
import com.cytadex.metroentities.MetroEntityType
import com.cytadex.data.gtfs.utils.GtfsConverterFactory
import com.cytadex.data.gtfs.utils.getEntity
import com.cytadex.data.gtfs.utils.putEntityByData

import kotlinx.coroutines.CoroutineScope

import transit.metro.ShapeSegment2
import transit.metro.ShapeSegmentEntity

/**
 * Reads segments from an in-memory map or the shape segment table, and stores converted entities
 * in both.
 */
class DefaultShapeSegmentRepository(
    private val scope: CoroutineScope,
    private val localDataSource: GtfsDatabaseHolder,
    factory: GtfsConverterFactory,
) : ShapeSegmentRepository {

    private val cache = MutableScatterMap<String, ShapeSegment2>(1000)
    /**
     * Every reader and converter gets the metro id, revision and language, so lookups and stored
     * rows carry all three.
     */
    private val loader = factory.createConverter(
            MetroEntityType.SHAPE_SEGMENT,
            localReader = { metroId, metroRevision, metroLanguage, id ->
                cache.getEntity(metroId, metroRevision, metroLanguage, id)
            },
            localBatchReader = { metroId, metroRevision, metroLanguage, ids ->
                localDataSource.gtfsDatabase.shapeSegmentDao().getShapeSegments(metroId, metroRevision, metroLanguage, ids)
            },
            entityDataConverter = {
                ShapeSegment2(it.metroId, it.metroRevision, it.metroLanguage, it.id, it.polyline)
            },
            entityConverter = { metroId, metroRevision, metroLanguage, entity ->
                val segment = entity.lineShapeSegment
                ShapeSegmentEntity(metroId, metroRevision, metroLanguage, segment.shapeSegmentId.toString(), segment.fromStopId.toString(), segment.toStopId.toString(), Polylon.fromGoogleEncodedString(-1.0f, segment.encodedShape))
            },
            entityBatchConverter = { entities ->
                localDataSource.gtfsDatabase.shapeSegmentDao().insertShapeSegments(entities)
            },
            cacheWriter = { cache.putEntityByData(it) },
            // Key selectors for stored entities and for loaded segments
            entityIdSelector = { it.id },
            idSelector = { it.id },
    )

    override suspend fun getShapeSegments(
            metroId: String,
            metroRevision: String,
            metroLanguage: String,
            shapeSegmentIds: Set<String>,
    ): Collection<ShapeSegment2> {
        // The load runs in this repository's scope, not the caller's.
        return scope.runCoroutine {
            loader.getEntities(metroId, metroRevision, metroLanguage, shapeSegmentIds)
        }
    }
}
