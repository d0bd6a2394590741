package app.shapes.db

import androidx.room.RoomDatabase
import androidx.room.i_2
import androidx.room.util.a_2
import androidx.room.util.j_2

import app.binary.BinarySerializer
import app.deferred.LazyInitializer
import app.database.DatabaseStatement
import app.text.StringBuilders

import androidx.compose.foundation.gestures.l0_2

import codec.BinaryCodec

import com.cytadex.commons.geo.Polylon
import com.cytadex.feature.accessibility.AccessibilityEventHandler

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import transit.metro.ShapeSegmentEntity

/**
 * Each method passes its SQL work and the caller's continuation to a_2.d and does not run the
 * statement itself.
 */
public class ShapeSegmentDaoImpl(
    private val __db: RoomDatabase,
) : ShapeSegmentDao {
    public val __insertAdapterOfShapeSegmentEntity: i_2<ShapeSegmentEntity>

    public val polylineCodec: Lazy<BinaryCodec>

    init {
        // The codec is built on first use by an insert, not when the DAO is constructed.
        this.polylineCodec = lazy(LazyInitializer(__db, 22))
        // With OR REPLACE, a row that conflicts on a unique key is overwritten instead of making
        // the insert fail.
        this.__insertAdapterOfShapeSegmentEntity = object : i_2<ShapeSegmentEntity>() {
            public override fun b(): String =
                "INSERT OR REPLACE INTO `shape_segments` (`metro_id`,`metro_revision`,`metro_language`,`id`,`from_stop_id`,`to_stop_id`,`polyline`) VALUES (?,?,?,?,?,?,?)"

            // Bind positions 1 to 7 must follow the column order written in b(), with the polyline
            // blob last.
            public override fun a(statement: DatabaseStatement, entity: ShapeSegmentEntity) {
                statement.bindText(1, entity.metroId)
                statement.bindText(2, entity.metroRevision)
                statement.bindText(3, entity.metroLanguage)
                statement.bindText(4, entity.id)
                statement.bindText(5, entity.fromStopId)
                statement.bindText(6, entity.toStopId)
                val _codec: BinaryCodec = this@ShapeSegmentDaoImpl.polylineCodec.value
                val _tmp: ByteArray =
                    BinarySerializer.toBytes(entity.polyline, Polylon.WRITER, _codec.getWriteBuffer())
                statement.bindBlob(7, _tmp)
            }
        }
    }

    // Room's suspending helper receives the caller's continuation directly.
    public override suspend fun deleteSegments(metroId: String, metroRevisions: Collection<String>) {
        // The IN list must get exactly metroRevisions.size parameters to match the values bound
        // with this SQL.
        val _stringBuilder: StringBuilder =
            StringBuilders.newBuilder("DELETE FROM shape_segments WHERE metro_id = ? AND metro_revision NOT IN (")
        j_2.a(metroRevisions.size, _stringBuilder)
        val _sql: String = _stringBuilder.append(")").toString()
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            a_2.d(__db, AccessibilityEventHandler(_sql, metroId, metroRevisions, 1), continuation, false, true)
        }
    }

    public override suspend fun querySegments(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        segmentIds: Set<String>,
    ): List<ShapeSegmentEntity> {
        // The IN list is sized from segmentIds.size, which ShapeSegmentQuery relies on when it
        // binds ids from position 4 upward.
        val _stringBuilder: StringBuilder =
            StringBuilders.newBuilder("SELECT * FROM shape_segments WHERE metro_id = ? AND metro_revision = ? AND metro_language = ? AND id IN (")
        j_2.a(segmentIds.size, _stringBuilder)
        val _sql: String = _stringBuilder.append(")").toString()
        val _query = ShapeSegmentQuery(_sql, metroId, metroRevision, metroLanguage, segmentIds, this@ShapeSegmentDaoImpl)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            a_2.d(__db, _query, continuation, true, false)
        }
    }

    public override suspend fun insertSegments(segments: Collection<ShapeSegmentEntity>) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            a_2.d(__db, l0_2(12, this@ShapeSegmentDaoImpl, segments), continuation, false, true)
        }
    }
}
