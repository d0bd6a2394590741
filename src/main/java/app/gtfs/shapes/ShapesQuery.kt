/*
 * Runs the shape select built by ShapeDaoImpl.getShapes on a supplied connection and maps each row
 * to a ShapeEntity. Metro id, revision and language fill the first three slots, with the ids after
 * them. Column indexes are resolved by name once, before stepping through the rows. Each polyline
 * blob is then decoded. The statement is closed whether reading succeeds or throws.
 */
package app.gtfs.shapes

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import serialization.BinarySerializer
import com.cytadex.commons.geo.Polyline
import com.cytadex.commons.geo.Polylon
import transit.metro.ShapeEntity

class ShapesQuery(
    val sql : String,
    val metroId : String,
    val metroRevision: String,
    val metroLanguage : String,
    val ids : Set<String>,
    val owner : ShapeDaoImpl) : Function1<SQLiteConnection, List<ShapeEntity>> {
    override fun invoke(connection: SQLiteConnection): List<ShapeEntity> {
        val _stmt = connection.prepare(sql)
        try {
            _stmt.bindText(1, metroId)
            _stmt.bindText(2, metroRevision)
            _stmt.bindText(3, metroLanguage)
            // The ids follow the three fixed "?" before the IN list, so ids {"a","b"} bind to
            // slots 4 and 5.
            var _argIndex = 4
            for (str in ids) {
                _stmt.bindText(_argIndex, str)
                _argIndex++
            }
            // The query uses SELECT *, so positions are looked up by name, and a missing column
            // throws before any row is read.
            val _columnIndexOfMetroId = getColumnIndexOrThrow(_stmt, "metro_id")
            val _columnIndexOfMetroRevision = getColumnIndexOrThrow(_stmt, "metro_revision")
            val _columnIndexOfMetroLanguage = getColumnIndexOrThrow(_stmt, "metro_language")
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfPolyline = getColumnIndexOrThrow(_stmt, "polyline")
            val _result = mutableListOf<ShapeEntity>()
            while (_stmt.step()) {
                val _item: ShapeEntity
                val _tmpMetroId: String
                _tmpMetroId = _stmt.getText(_columnIndexOfMetroId)
                val _tmpMetroRevision: String
                _tmpMetroRevision = _stmt.getText(_columnIndexOfMetroRevision)
                val _tmpMetroLanguage: String
                _tmpMetroLanguage = _stmt.getText(_columnIndexOfMetroLanguage)
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpPolyline: Polyline
                val _tmp: ByteArray
                _tmp = _stmt.getBlob(_columnIndexOfPolyline)
                // Makes sure the converter is created before decoding
                this.owner.polylineConverter.value
                // The blob is decoded with Polylon.READER alone, with no codec buffer passed as on
                // the insert side.
                _tmpPolyline = BinarySerializer.fromBytes(_tmp, Polylon.READER)
                _item = ShapeEntity(_tmpMetroId, _tmpMetroRevision, _tmpMetroLanguage, _tmpId, _tmpPolyline)
                _result.add(_item)
            }
            // If no row matches, the list is empty.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
