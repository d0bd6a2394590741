/*
 * A function object that prepares the given SQL, binds metroId at index 1 and each entry of
 * stopIds from index 2, and executes it once.
 */
package app.bicycle.stops

import androidx.sqlite.SQLiteConnection

internal class DeleteStopsCallback(
    private val query : String,
    private val metroId: String,
    private val stopIds: Collection<String>
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(query)
        try {
            statement.bindText(1, metroId)
            stopIds.forEachIndexed { i, stopId ->
                statement.bindText(2 + i, stopId)
            }
            // One step is enough because a DELETE returns no rows.
            statement.step()
        } finally {
            statement.close()
        }
    }
}
