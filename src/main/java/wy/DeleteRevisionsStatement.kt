package wy

import r6.b_2

// Binds the metro id at index 1 and each excluded revision from index 2 on, then runs the delete.
class DeleteRevisionsStatement(
    val sql: String,
    val metroId: String,
    val exceptRevisions: Collection<String>,
) : Function1<b_2, Unit> {
    override fun invoke(connection: b_2) {
        val statement = connection.f2(sql)
        try {
            statement.L(1, metroId)
            // Index 1 holds metroId, so revision i goes to placeholder i + 2; the SQL must have
            // exactly exceptRevisions.size of them.
            exceptRevisions.forEachIndexed { index, value ->
                statement.L(index + 2, value)
            }
            statement.Z1()
        } finally {
            // Runs in finally so the statement is closed even when binding or execution throws.
            statement.close()
        }
    }
}
