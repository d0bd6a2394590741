/*
 * Implements the shape DAO on a RoomDatabase with hand-built SQL. Inserts go through one adapter
 * whose bind step serializes each polyline into a blob using the database's BinaryCodec type
 * converter. The delete and the select size their IN lists with one placeholder per element before
 * binding values. Every statement runs inside performSuspending. The select hands binding and row
 * mapping to ShapesQuery, which touches the same lazy converter through this instance.
 */
package app.gtfs.shapes

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import serialization.BinarySerializer
import codec.BinaryCodec
import com.cytadex.commons.geo.Polyline
import com.cytadex.commons.geo.Polylon
import transit.metro.ShapeEntity

class ShapeDaoImpl(private val __db: RoomDatabase) : ShapeDao {
    private val insertAdapter: EntityInsertAdapter<ShapeEntity>

    /**
     * The converter lookup is lazy, so it happens once, on first use by either an insert or a
     * ShapesQuery, and is then shared.
     */
    val polylineConverter: Lazy<BinaryCodec> = lazy { __db.getTypeConverter(BinaryCodec::class) }

    init {
        this.insertAdapter = object : EntityInsertAdapter<ShapeEntity>() {
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `shapes` (`metro_id`,`metro_revision`,`metro_language`,`id`,`polyline`) VALUES (?,?,?,?,?)"
            }

            // Slot numbers follow the column order in createQuery: 1 to 4 take the key texts and 5
            // takes the encoded polyline.
            override fun bind(statement: SQLiteStatement, entity: ShapeEntity) {
                statement.bindText(1, entity.metroId)
                statement.bindText(2, entity.metroRevision)
                statement.bindText(3, entity.metroLanguage)
                statement.bindText(4, entity.id)
                // Written through the codec's shared buffer.
                val _converter: BinaryCodec = this@ShapeDaoImpl.polylineConverter.value
                val _tmp: Polyline = entity.polyline
                val _tmp_1: ByteArray = BinarySerializer.toBytes(_tmp, Polylon.WRITER, _converter.buffer)
                statement.bindBlob(5, _tmp_1)
            }
        }
    }

    override suspend fun insertShapes(entities: Collection<ShapeEntity>) {
        // Runs as a write, not read-only, inside a transaction, with the adapter inserting each
        // entity through the same connection.
        performSuspending(__db, false, true) { _connection ->
            insertAdapter.insert(_connection, entities)
        }
    }

    override suspend fun deleteOtherRevisions(metroId: String, metroRevisions: Collection<String>) {
        val _stringBuilder = StringBuilder("DELETE FROM shapes WHERE metro_id = ? AND metro_revision NOT IN (")
        val _inputSize = metroRevisions.size
        // One "?" is appended per revision, so two revisions give "... NOT IN (?,?)".
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, metroId)
                // Slot 1 already holds metroId, so revisions start at 2. For example, three
                // revisions fill slots 2, 3 and 4.
                var _argIndex = 2
                for (_item in metroRevisions) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                _stmt.close()
            }
        }
    }

    override suspend fun getShapes(metroId: String, metroRevision: String, metroLanguage: String, ids: Set<String>): List<ShapeEntity> {
        val _stringBuilder = StringBuilder("SELECT * FROM shapes WHERE metro_id = ? AND metro_revision = ? AND metro_language = ? AND id IN (")
        val _inputSize = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        // Runs read-only without a transaction. ShapesQuery binds the values and reads the rows on
        // the connection it is given.
        return performSuspending(__db, true, false, ShapesQuery(_sql, metroId, metroRevision, metroLanguage, ids, this))
    }
}
