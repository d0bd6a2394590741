package metrorevisions

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import transit.metro.MetroRevisionInfo

class GtfsRevisionDao_Impl(private val __db: RoomDatabase) : GtfsRevisionDao {

    override fun observeMetroRevision(metroId: String): Flow<MetroRevisionInfo?> =
        createFlow(__db, false, arrayOf("metro_revisions")) { connection ->
            val statement = connection.prepare("SELECT * FROM metro_revisions WHERE metro_id = ? LIMIT 1")
            try {
                statement.bindText(1, metroId)
                // Columns by position: metro_id, metro_revision, prev_metro_revision (nullable).
                if (statement.step()) {
                    MetroRevisionInfo(statement.getText(0), statement.getText(1), if (statement.isNull(2)) null else statement.getText(2))
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

    override suspend fun updateMetroRevision(metroId: String, metroRevision: String) {
        performSuspending(__db, false, true) { connection ->
            // The revision being replaced becomes the previous one; storing the current revision
            // again keeps the row as it is.
            val statement = connection.prepare(
                "INSERT INTO metro_revisions (metro_id, metro_revision, prev_metro_revision) VALUES (?, ?, NULL) " +
                    "ON CONFLICT(metro_id) DO UPDATE SET prev_metro_revision = metro_revision, metro_revision = excluded.metro_revision " +
                    "WHERE metro_revision != excluded.metro_revision"
            )
            try {
                statement.bindText(1, metroId)
                statement.bindText(2, metroRevision)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
