/*
 * Runs one SELECT on a supplied connection and turns every result row into a TransitPatternEntity.
 * Parameters are bound by position: metro ID, revision and language take 1 to 3, and the set's IDs
 * follow in iteration order. Columns are found by name, the two stop list blobs are decoded into
 * string lists, and the statement is closed whether reading succeeds or throws.
 */
package app.transit

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import codec.BinaryCodec
import transit.metro.TransitPatternEntity

/** Lambda that executes the SELECT query and maps rows to TransitPatternEntity. */
class PatternQueryAction(
    val sql: String,
    val metroId: String,
    val metroRevision: String,
    val metroLanguage: String,
    val ids: Set<String>,
    val daoImpl: TransitPatternDaoImpl,
) : (SQLiteConnection) -> List<TransitPatternEntity> {
    override fun invoke(connection: SQLiteConnection): List<TransitPatternEntity> {
        val stmt = connection.prepare(sql)
        try {
            // The counter advances after each bind, so with two IDs they land on positions 4 and
            // 5, matching the placeholders the DAO appended.
            var n = 1
            stmt.bindText(n++, metroId)
            stmt.bindText(n++, metroRevision)
            stmt.bindText(n++, metroLanguage)
            for (id in ids) {
                stmt.bindText(n++, id)
            }
            // Looking columns up by name before stepping means a missing column throws before any
            // row is read.
            val metroIdColumn = getColumnIndexOrThrow(stmt, "metro_id")
            val metroRevisionColumn = getColumnIndexOrThrow(stmt, "metro_revision")
            val metroLanguageColumn = getColumnIndexOrThrow(stmt, "metro_language")
            val idColumn = getColumnIndexOrThrow(stmt, "id")
            val stopIdsColumn = getColumnIndexOrThrow(stmt, "stop_ids")
            val stopNamesColumn = getColumnIndexOrThrow(stmt, "stop_names")
            val result = mutableListOf<TransitPatternEntity>()
            // Each step yields one row. The stop columns are string list blobs, decoded by
            // BinaryCodec once the DAO's shared converter exists.
            daoImpl.listConverter.value
            while (stmt.step()) {
                @Suppress("UNCHECKED_CAST")
                result += TransitPatternEntity(
                    metroId = stmt.getText(metroIdColumn),
                    metroRevision = stmt.getText(metroRevisionColumn),
                    metroLanguage = stmt.getText(metroLanguageColumn),
                    id = stmt.getText(idColumn),
                    stopIds = BinaryCodec.deserializeList(stmt.getBlob(stopIdsColumn)) as List<String>,
                    stopNames = BinaryCodec.deserializeList(stmt.getBlob(stopNamesColumn)) as List<String>,
                )
            }
            return result
        } finally {
            stmt.close()
        }
    }
}
