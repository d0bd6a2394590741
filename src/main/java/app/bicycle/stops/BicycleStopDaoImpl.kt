/*
 * Implements BicycleStopDao on a Room database with hand-built SQL against the bicycle_stops
 * table. Each operation runs through performSuspending: inserts and deletes as writes inside a
 * transaction, and lookups as read-only without one. The lookup and the delete build their IN
 * lists with one placeholder per argument. They then bind the fixed keys first and the list values
 * after them, so placeholder count and bind indexes must stay in step.
 */
package app.bicycle.stops

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import transit.metro.BicycleStopEntity

internal class BicycleStopDaoImpl(private val database: RoomDatabase) : BicycleStopDao {

    /**
     * Reused by every insertStops call; its statement text and bind order are defined in the
     * adapter below.
     */
    private val insertAdapter = BicycleStopInsertAdapter()

    override suspend fun insertStops(stops: Collection<BicycleStopEntity>) {
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, stops) }
    }

    override suspend fun getStopsByIds(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        stopIds: Set<String>
    ): List<BicycleStopEntity> {
        val sql = buildString {
            append("SELECT * FROM bicycle_stops WHERE metro_id = ? AND metro_revision = ? AND metro_language = ? AND id IN (")
            // One placeholder per stop ID, so three IDs give IN (?,?,?), which bind indexes 4 to 6
            // below fill.
            appendPlaceholders(this, stopIds.size)
            append(")")
        }
        return performSuspending(database, true, false) { connection ->
            val query = connection.prepare(sql)
            try {
                query.bindText(1, metroId)
                query.bindText(2, metroRevision)
                query.bindText(3, metroLanguage)
                // Stop IDs come after the three fixed keys, so the i-th ID goes to index 4 + i.
                stopIds.forEachIndexed { i, stopId ->
                    query.bindText(4 + i, stopId)
                }
                // Each step() moves to the next matching row until it returns false, and each row
                // becomes an entity by column position.
                val stops = buildList {
                    while (query.step()) {
                        // Columns follow the table order of bicycle_stops
                        add(
                            BicycleStopEntity(
                                query.getText(0),
                                query.getText(1),
                                query.getText(2),
                                query.getText(3),
                                query.getText(4),
                                query.getLong(5).toInt(),
                                query.getLong(6).toInt(),
                                query.getText(7),
                                if (query.isNull(8)) null else query.getText(8)
                            )
                        )
                    }
                }
                stops
            } finally {
                // Closed in finally so the prepared statement is released even when binding or
                // reading throws.
                query.close()
            }
        }
    }

    override suspend fun deleteStopsNotIn(metroId: String, revisionsToKeep: Collection<String>) {
        val sql = buildString {
            append("DELETE FROM bicycle_stops WHERE metro_id = ?")
            // Rows of this metro whose revision is in revisionsToKeep survive; keeping r1 and r2
            // yields NOT IN (?,?), bound at indexes 2 and 3.
            append(" AND metro_revision NOT IN (")
            appendPlaceholders(this, revisionsToKeep.size)
            append(")")
        }
        // Runs as a write inside a transaction, and DeleteStopsCallback binds metroId at index 1
        // and the revisions after it.
        performSuspending(database, false, true, DeleteStopsCallback(sql, metroId, revisionsToKeep))
    }

    private class BicycleStopInsertAdapter : EntityInsertAdapter<BicycleStopEntity>() {

        /**
         * Bind indexes follow the column order in createQuery(). A null address is bound as SQL NULL rather
         * than as text.
         */
        override fun bind(statement: SQLiteStatement, entity: BicycleStopEntity) {
            statement.bindText(1, entity.metroId)
            statement.bindText(2, entity.metroRevision)
            statement.bindText(3, entity.metroLanguage)
            statement.bindText(4, entity.id)
            statement.bindText(5, entity.bicycleProviderId)
            // Coordinates are widened to Long for binding and narrowed back with toInt() when
            // getStopsByIds reads them.
            statement.bindLong(6, entity.latitude.toLong())
            statement.bindLong(7, entity.longitude.toLong())
            statement.bindText(8, entity.name)
            val address = entity.address
            if (address == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, address)
            }
        }

        override fun createQuery(): String {
            // With OR REPLACE, an insert that hits a uniqueness conflict replaces the existing row
            // instead of failing.
            return "INSERT OR REPLACE INTO `bicycle_stops` (`metro_id`,`metro_revision`," +
                "`metro_language`,`id`,`bicycle_provider_id`,`latitude`,`longitude`,`name`," +
                "`address`) VALUES (?,?,?,?,?,?,?,?,?)"
        }
    }
}
