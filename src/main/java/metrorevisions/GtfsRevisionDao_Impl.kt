/*
 * Implements the metro revision DAO by preparing SQL statements directly on the connection Room
 * hands to each block. observeMetroRevision uses createFlow, which reruns its query whenever the
 * metro_revisions table changes. The other three methods run once through performSuspending:
 * getAllRevisions as a read, and updateMetroRevision and cleanMetroRevisions as writes inside a
 * transaction. Every method closes its statement in a finally block, so it is released whether
 * stepping succeeds or throws.
 */
package metrorevisions

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import transit.metro.MetroRevisionInfo

/**
 * Every method works on the connection its block is given rather than holding statements between
 * calls.
 */
class GtfsRevisionDao_Impl(private val __db: RoomDatabase) : GtfsRevisionDao {

    override fun observeMetroRevision(metroId: String): Flow<MetroRevisionInfo?> =
        createFlow(__db, false, arrayOf("metro_revisions")) { connection ->
            val statement = connection.prepare("SELECT * FROM metro_revisions WHERE metro_id = ? LIMIT 1")
            try {
                // Bind positions start at 1, so metroId fills the single placeholder.
                statement.bindText(1, metroId)
                // Columns by position: metro_id, metro_revision, prev_metro_revision (nullable).
                if (statement.step()) {
                    MetroRevisionInfo(statement.getText(0), statement.getText(1), if (statement.isNull(2)) null else statement.getText(2))
                } else {
                    // With no row the flow emits null, and does so again after each table change
                    // until the metro has a row.
                    null
                }
            } finally {
                statement.close()
            }
        }

    override suspend fun updateMetroRevision(metroId: String, metroRevision: String) {
        // Worked example: with row (m1, r2, r1), storing r3 gives (m1, r3, r2); storing r3 again
        // fails the WHERE, so prev stays r2. A new metro gets (m1, r3, NULL).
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
                // One step runs the whole upsert; nothing it returns is read.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Read-only and outside a transaction; an empty table gives an empty list.
     */
    override suspend fun getAllRevisions(): List<MetroRevisionInfo> =
        performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare("SELECT metro_id, metro_revision, prev_metro_revision FROM metro_revisions")
            try {
                val revisions = ArrayList<MetroRevisionInfo>()
                while (statement.step()) {
                    // Column 2 is NULL for a metro whose row has only been stored once, so
                    // prevRevision is null then.
                    revisions.add(MetroRevisionInfo(statement.getText(0), statement.getText(1), if (statement.isNull(2)) null else statement.getText(2)))
                }
                revisions
            } finally {
                statement.close()
            }
        }

    override suspend fun cleanMetroRevisions(metroToRevisions: Map<String, Set<String>>) {
        // The deletes for every metro and table run inside the one write block.
        performSuspending(__db, false, true) { connection ->
            for ((metroId, revisions) in metroToRevisions) {
                // One placeholder per kept revision; the set holds one or two.
                val keep = revisions.joinToString(", ") { "?" }
                for (table in REVISIONED_TABLES) {
                    // Deleting transit_line_groups rows also removes their transit_lines (ON DELETE
                    // CASCADE), and the searchable_line_groups triggers keep the FTS index in step.
                    val statement = connection.prepare("DELETE FROM `$table` WHERE metro_id = ? AND metro_revision NOT IN ($keep)")
                    try {
                        statement.bindText(1, metroId)
                        // Revision placeholders start at position 2 because position 1 holds the
                        // metro id: for {r3, r2}, r3 binds to 2 and r2 to 3, in the set's
                        // iteration order.
                        revisions.forEachIndexed { index, revision -> statement.bindText(index + 2, revision) }
                        statement.step()
                    } finally {
                        statement.close()
                    }
                }
            }
        }
    }

    /**
     * Tables are cleared in this list's order for each metro.
     */
    private companion object {
        /** The GTFS tables whose rows belong to one metro revision. */
        val REVISIONED_TABLES = listOf(
            "metro_language_data", "metro_info", "metro_templates", "transit_types", "transit_agencies",
            "bicycle_providers", "bicycle_stops", "shapes", "shape_segments", "transit_frequencies",
            "transit_line_groups", "transit_lines", "transit_patterns", "transit_stops",
            "searchable_line_groups_info", "searchable_line_groups"
        )
    }
}
