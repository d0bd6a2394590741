/*
 * Runs the shape-segment SELECT built by ShapeSegmentDaoImpl on a given SQLite connection. As a
 * function of the connection, it can be passed straight to performSuspending. It prepares the SQL,
 * binds the three key values and then each segment id, and reads every returned row into a
 * ShapeSegmentEntity. The stored polyline blob is decoded along the way. The statement is closed
 * in finally whether reading succeeds or throws.
 */
package app.shapes.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import serialization.BinarySerializer

import codec.BinaryCodec

import com.cytadex.commons.geo.Polyline
import com.cytadex.commons.geo.Polylon

import transit.metro.ShapeSegmentEntity

public class ShapeSegmentQuery(
    public val sql: String,
    public val metroId: String,
    public val metroRevision: String,
    public val metroLanguage: String,
    public val segmentIds: Set<String>,
    public val dao: ShapeSegmentDaoImpl,
) : (SQLiteConnection) -> List<ShapeSegmentEntity> {
    public override fun invoke(connection: SQLiteConnection): List<ShapeSegmentEntity> {
        val sqLiteStatement: SQLiteStatement =
            connection.prepare(this@ShapeSegmentQuery.sql)
        try {
            // Binding order must match the placeholders in sql: metroId at 1, revision at 2,
            // language at 3. The ids follow from 4, so ids {s1, s2} go to 4 and 5.
            var index: Int = 1
            sqLiteStatement.bindText(index, this@ShapeSegmentQuery.metroId)
            index = 2
            sqLiteStatement.bindText(index, this@ShapeSegmentQuery.metroRevision)
            index = 3
            sqLiteStatement.bindText(index, this@ShapeSegmentQuery.metroLanguage)
            index = 4
            // The number of bound ids equals segmentIds.size, the same count used to build the
            // placeholders, so every placeholder is filled.
            for (element in this@ShapeSegmentQuery.segmentIds) {
                sqLiteStatement.bindText(index, element)
                index += 1
            }
            // The column indexes are resolved once before the loop. getColumnIndexOrThrow throws
            // if a column is absent from the result.
            val _cursorIndexOfMetroId: Int = getColumnIndexOrThrow(sqLiteStatement, "metro_id")
            val _cursorIndexOfMetroRevision: Int = getColumnIndexOrThrow(sqLiteStatement, "metro_revision")
            val _cursorIndexOfMetroLanguage: Int = getColumnIndexOrThrow(sqLiteStatement, "metro_language")
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(sqLiteStatement, "id")
            val _cursorIndexOfFromStopId: Int = getColumnIndexOrThrow(sqLiteStatement, "from_stop_id")
            val _cursorIndexOfToStopId: Int = getColumnIndexOrThrow(sqLiteStatement, "to_stop_id")
            val _cursorIndexOfPolyline: Int = getColumnIndexOrThrow(sqLiteStatement, "polyline")
            val _result: MutableList<ShapeSegmentEntity> = mutableListOf()
            // step() returns false when rows run out. A query matching nothing returns an empty
            // list.
            while (sqLiteStatement.step()) {
                val _tmpMetroId: String
                _tmpMetroId = sqLiteStatement.getText(_cursorIndexOfMetroId)
                val _tmpMetroRevision: String
                _tmpMetroRevision = sqLiteStatement.getText(_cursorIndexOfMetroRevision)
                val _tmpMetroLanguage: String
                _tmpMetroLanguage = sqLiteStatement.getText(_cursorIndexOfMetroLanguage)
                val _tmpId: String
                _tmpId = sqLiteStatement.getText(_cursorIndexOfId)
                val _tmpFromStopId: String
                _tmpFromStopId = sqLiteStatement.getText(_cursorIndexOfFromStopId)
                val _tmpToStopId: String
                _tmpToStopId = sqLiteStatement.getText(_cursorIndexOfToStopId)
                val _tmpPolyline: Polyline
                val _tmp: ByteArray
                _tmp = sqLiteStatement.getBlob(_cursorIndexOfPolyline)
                val _codec: BinaryCodec = this@ShapeSegmentQuery.dao.polylineCodec.value
                // The blob is decoded with Polylon.READER and cast to Polyline. The cast throws
                // ClassCastException if the reader yields another type.
                _tmpPolyline = BinarySerializer.fromBytes(_tmp, Polylon.READER) as Polyline
                _result.add(ShapeSegmentEntity(_tmpMetroId,_tmpMetroRevision,_tmpMetroLanguage, _tmpId, _tmpFromStopId, _tmpToStopId, _tmpPolyline))
            }
            return _result
        } finally {
            // Runs on success and on any binding or reading exception, so the prepared statement
            // is always released.
            sqLiteStatement.close()
        }
    }
}
