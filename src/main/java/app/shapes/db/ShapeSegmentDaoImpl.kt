/*
 * Reads and writes rows of the shape_segments table on a Room database. Each statement has one
 * placeholder per collection element. The insert adapter binds entity fields in column order and
 * serializes the polyline to a blob. Reads are handed to ShapeSegmentQuery, which gets this DAO
 * for access to polylineCodec. The codec is looked up lazily among the database's registered type
 * converters.
 */
package app.shapes.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import serialization.BinarySerializer

import codec.BinaryCodec

import com.cytadex.commons.geo.Polylon

import wy.DeleteRevisionsStatement

import transit.metro.ShapeSegmentEntity

/**
 * Each method passes its SQL work to performSuspending and does not run the statement itself.
 */
public class ShapeSegmentDaoImpl(
    private val __db: RoomDatabase,
) : ShapeSegmentDao {
    /**
     * INSERT OR REPLACE means a row that conflicts with an existing one on a unique constraint
     * replaces it instead of failing.
     */
    public val __insertAdapterOfShapeSegmentEntity: EntityInsertAdapter<ShapeSegmentEntity>

    public val polylineCodec: Lazy<BinaryCodec>

    init {
        // The converter is looked up once, on first use; checkNotNull throws IllegalStateException
        // if no BinaryCodec converter is registered.
        this.polylineCodec = lazy { checkNotNull(__db.getTypeConverter(BinaryCodec::class)) }
        this.__insertAdapterOfShapeSegmentEntity = object : EntityInsertAdapter<ShapeSegmentEntity>() {
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `shape_segments` (`metro_id`,`metro_revision`,`metro_language`,`id`,`from_stop_id`,`to_stop_id`,`polyline`) VALUES (?,?,?,?,?,?,?)"

            // Bind positions 1 to 7 must follow the column order written in createQuery(), with the polyline
            // blob last.
            public override fun bind(statement: SQLiteStatement, entity: ShapeSegmentEntity) {
                statement.bindText(1, entity.metroId)
                statement.bindText(2, entity.metroRevision)
                statement.bindText(3, entity.metroLanguage)
                statement.bindText(4, entity.id)
                statement.bindText(5, entity.fromStopId)
                statement.bindText(6, entity.toStopId)
                // The codec is first resolved here, on the first bind, not when the DAO is
                // constructed.
                val _codec: BinaryCodec = this@ShapeSegmentDaoImpl.polylineCodec.value
                val _tmp: ByteArray =
                    BinarySerializer.toBytes(entity.polyline, Polylon.WRITER, _codec.buffer)
                statement.bindBlob(7, _tmp)
            }
        }
    }

    public override suspend fun deleteSegments(metroId: String, metroRevisions: Collection<String>) {
        val _stringBuilder: StringBuilder =
            StringBuilder("DELETE FROM shape_segments WHERE metro_id = ? AND metro_revision NOT IN (")
        // One placeholder per revision. For example, revisions [r1, r2] give NOT IN (?,?), which
        // deletes every other revision of that metro.
        appendPlaceholders(_stringBuilder, metroRevisions.size)
        val _sql: String = _stringBuilder.append(")").toString()
        // performSuspending runs the delete on a writable connection inside a transaction, with
        // the SQL and arguments held by DeleteRevisionsStatement.
        performSuspending(__db, false, true, DeleteRevisionsStatement(_sql, metroId, metroRevisions))
    }

    public override suspend fun querySegments(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        segmentIds: Set<String>,
    ): List<ShapeSegmentEntity> {
        val _stringBuilder: StringBuilder =
            StringBuilder("SELECT * FROM shape_segments WHERE metro_id = ? AND metro_revision = ? AND metro_language = ? AND id IN (")
        // The ids take placeholders from position 4 onward, after metroId, revision and language
        // at positions 1 to 3.
        appendPlaceholders(_stringBuilder, segmentIds.size)
        val _sql: String = _stringBuilder.append(")").toString()
        val _query = ShapeSegmentQuery(_sql, metroId, metroRevision, metroLanguage, segmentIds, this@ShapeSegmentDaoImpl)
        // Runs as a read-only operation outside a transaction.
        return performSuspending(__db, true, false, _query)
    }

    public override suspend fun insertSegments(segments: Collection<ShapeSegmentEntity>) {
        // The whole batch is inserted in one write transaction, so a failure part way rolls back
        // every insert in the batch.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfShapeSegmentEntity.insert(_connection, segments)
        }
    }
}
