/*
 * Implements the metro info DAO against a Room database using prepared SQLite statements. `upsert`
 * binds the fourteen columns of an entity and writes them in a transaction. `deleteOtherRevisions`
 * builds its `NOT IN` list at run time to match the size of the collection. `getMetroInfo` reads
 * at most one row. For all three, the shared `BinaryCodec` type converter turns bounds, default
 * location and report categories into blobs and back.
 */
package app.metro.info

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import codec.BinaryCodec
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import serialization.BinarySerializer
import transit.metro.MetroInfoEntity

/**
 * Implementation of MetroInfoDao
 */
internal class MetroInfoDaoImpl(__db: RoomDatabase) : MetroInfoDao {

    /**
     * The converter is fetched from the database on first use. `checkNotNull` throws
     * `IllegalStateException` if no `BinaryCodec` converter was registered.
     */
    private val converter: BinaryCodec by lazy {
        checkNotNull(__db.getTypeConverter(BinaryCodec::class))
    }

    private val database: RoomDatabase = __db

    private val insertionAdapter = object : EntityInsertAdapter<MetroInfoEntity>() {
        // The fourteen columns and their `?` slots must stay in the same order as the bind indexes
        // below.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `metro_info` (`metro_id`,`metro_revision`,`metro_language`,`metro_name`,`metro_class`,`time_zone`,`bounds`,`default_location`,`country_id`,`country_name`,`country_code`,`local_day_change_time`,`line_report_categories`,`stop_report_categories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: MetroInfoEntity) {
            statement.bindText(1, entity.metroId)
            statement.bindText(2, entity.metroRevision)
            statement.bindText(3, entity.metroLanguage)
            statement.bindText(4, entity.metroName)
            statement.bindText(5, entity.metroClassKey)
            statement.bindText(6, entity.timeZoneName)
            // Bounds and default location are serialized with their writers, using the converter's
            // buffer. They are read back with `toPolygon` and `toLatLonE6`.
            statement.bindBlob(7, BinarySerializer.toBytes(entity.bounds, Polylon.WRITER, converter.buffer))
            statement.bindBlob(8, BinarySerializer.toBytes(entity.defaultLocation, LatLonE6.WRITER, converter.buffer))
            statement.bindText(9, entity.countryId)
            statement.bindText(10, entity.countryName)
            statement.bindText(11, entity.countryCode)
            statement.bindLong(12, entity.localDayChangeTime.toLong())
            statement.bindBlob(13, converter.serializeMetroReportCategories(entity.lineReportCategories))
            statement.bindBlob(14, converter.serializeMetroReportCategories(entity.stopReportCategories))
        }
    }

    /**
     * Runs as a write (not read-only) inside a transaction.
     */
    override suspend fun upsert(metroInfo: MetroInfoEntity): Unit = performSuspending(database, false, true) { connection ->
        insertionAdapter.insert(connection, metroInfo)
    }

    override suspend fun deleteOtherRevisions(id: String, revisions: Collection<String>) {
        val builder = StringBuilder("DELETE FROM metro_info WHERE metro_id = ? AND metro_revision NOT IN (")
        // One `?` is added per revision. For example, revisions `["r1","r2"]` give `NOT IN (?,?)`.
        // The id goes to slot 1 and the revisions go to slots 2 and 3.
        appendPlaceholders(builder, revisions.size)
        val sql = builder.append(")").toString()
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, id)
                // Slot 1 holds the metro id, so the revisions start at 2.
                var argIndex = 2
                for (revision in revisions) {
                    statement.bindText(argIndex, revision)
                    argIndex++
                }
                // A single step runs the DELETE. No rows are returned.
                statement.step()
            } finally {
                // Closing in `finally` releases the prepared statement even if a bind or the step
                // throws.
                statement.close()
            }
        }
    }

    override suspend fun getMetroInfo(
        id: String,
        revision: String,
        language: String
    ): MetroInfoEntity? = performSuspending(database, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM metro_info WHERE metro_id = ? AND metro_revision = ? AND metro_language = ?")
        try {
            statement.bindText(1, id)
            statement.bindText(2, revision)
            statement.bindText(3, language)
            // `step` returns false when no row matches, which gives `null`. Only the first
            // matching row is read. Columns are found by name, so the column order of `SELECT *`
            // does not matter. `getColumnIndexOrThrow` throws if a column is missing.
            if (statement.step()) {
                MetroInfoEntity(
                    statement.getText(getColumnIndexOrThrow(statement, "metro_id")),
                    statement.getText(getColumnIndexOrThrow(statement, "metro_revision")),
                    statement.getText(getColumnIndexOrThrow(statement, "metro_language")),
                    statement.getText(getColumnIndexOrThrow(statement, "metro_name")),
                    statement.getText(getColumnIndexOrThrow(statement, "metro_class")),
                    statement.getText(getColumnIndexOrThrow(statement, "time_zone")),
                    converter.toPolygon(statement.getBlob(getColumnIndexOrThrow(statement, "bounds"))),
                    converter.toLatLonE6(statement.getBlob(getColumnIndexOrThrow(statement, "default_location"))),
                    statement.getText(getColumnIndexOrThrow(statement, "country_id")),
                    statement.getText(getColumnIndexOrThrow(statement, "country_name")),
                    statement.getText(getColumnIndexOrThrow(statement, "country_code")),
                    statement.getLong(getColumnIndexOrThrow(statement, "local_day_change_time")),
                    converter.deserializeMetroReportCategories(statement.getBlob(getColumnIndexOrThrow(statement, "line_report_categories"))),
                    converter.deserializeMetroReportCategories(statement.getBlob(getColumnIndexOrThrow(statement, "stop_report_categories")))
                )
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }
}
