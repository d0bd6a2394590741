package com.cytadex.data.gtfs.shape

import androidx.collection.MutableScatterMap
import com.cytadex.commons.geo.Polylon
import com.cytadex.metroentities.MetroEntityType
import com.cytadex.data.gtfs.utils.GtfsConverterFactory
import com.cytadex.data.gtfs.utils.getEntity
import com.cytadex.data.gtfs.utils.putEntityByData
import com.telmezo.cytadex.protocol.sync.MVSyncedEntity
import coroutines.runCoroutine
import app.gtfs.shapes.ShapeDatabaseHolder
import kotlinx.coroutines.CoroutineScope
import transit.metro.Shape
import transit.metro.ShapeEntity

/**
 * Loads shapes through one converter built from the cache, database and sync callbacks below.
 */
class DefaultShapeRepository(
    private val scope: CoroutineScope,
    private val localDataSource: ShapeDatabaseHolder,
    factory: GtfsConverterFactory,
) : ShapeRepository {

    /**
     * Keyed by shape id, the same value getCacheKey and getModelId return, with a size argument of
     * 100.
     */
    private val cache = MutableScatterMap<String, Shape>(100)

    /**
     * The loader's string ids line up with synced shapes because each numeric shapeId is converted
     * to a string before storage.
     */
    private val loader = factory.createConverter(
        type = MetroEntityType.SHAPE,
        getCachedEntity = cache::getEntity,
        getStoredEntities = { metroId, metroRevision, metroLanguage, shapeIds ->
            localDataSource.database.shapeDao().getShapes(metroId, metroRevision, metroLanguage, shapeIds)
        },
        convertEntityToModel = { entity ->
            with(entity) {
                Shape(
                    metroId = metroId,
                    metroRevision = metroRevision,
                    metroLanguage = metroLanguage,
                    id = id,
                    polyline = polyline
                )
            }
        },
        convertSyncedEntityToEntity = { metroId, metroRevision, metroLanguage, syncedEntity: MVSyncedEntity ->
            val tripShape = syncedEntity.mvTripShape
            ShapeEntity(
                metroId = metroId,
                metroRevision = metroRevision,
                metroLanguage = metroLanguage,
                id = tripShape.shapeId.toString(),
                polyline = Polylon.decode(-1.0f, tripShape.encodedShape),
            )
        },
        insertEntities = { entities ->
            localDataSource.database.shapeDao().insertShapes(entities)
        },
        putEntityCache = cache::putEntityByData,
        getModelId = { it.id },
        getCacheKey = { it.id },
    )

    /**
     * Runs the load in the repository's own scope, not the caller's. The shapeIds set goes to the
     * loader unchanged.
     */
    override suspend fun getShapes(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        shapeIds: Set<String>
    ): Collection<Shape> = scope.runCoroutine {
        loader.load(metroId, metroRevision, metroLanguage, shapeIds)
    }
}
