/*
 * Runs one DELETE on a connection supplied by the caller and always closes the prepared statement,
 * even when binding or stepping throws.
 */
package app.transit

import androidx.sqlite.SQLiteConnection

/** Lambda that executes the DELETE statement for pattern entities. */
class PatternDeleteAction(
    val sql: String,
    val metroId: String,
    val keepRevisions: Collection<String>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val stmt = connection.prepare(sql)
        try {
            var n = 1
            // Parameter 1 is the metro ID and kept revisions fill 2 onward, so two revisions take
            // 2 and 3.
            stmt.bindText(n++, metroId)
            for (id in keepRevisions) {
                stmt.bindText(n++, id)
            }
            stmt.step()
        } finally {
            stmt.close()
        }
    }
}
