package wy

import androidx.sqlite.SQLiteConnection

// Binds the metro id at index 1 and each excluded revision from index 2 on, then runs the delete.
class DeleteRevisionsStatement(
    val sql: String,
    val metroId: String,
    val exceptRevisions: Collection<String>,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, metroId)
            // Index 1 holds metroId, so revision i goes to placeholder i + 2; the SQL must have
            // exactly exceptRevisions.size of them.
            exceptRevisions.forEachIndexed { index, value ->
                statement.bindText(index + 2, value)
            }
            statement.step()
        } finally {
            // Runs in finally so the statement is closed even when binding or execution throws.
            statement.close()
        }
    }
}
