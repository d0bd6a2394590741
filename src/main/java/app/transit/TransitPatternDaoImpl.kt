/*
 * Stores transit patterns in a Room database by building SQL with one placeholder per collection
 * element and running it through performSuspending. Inserts use an OR REPLACE adapter whose blob
 * columns are encoded by a lazily fetched BinaryCodec type converter. Deletes and queries hand
 * their SQL and arguments to PatternDeleteAction and PatternQueryAction, which bind values in the
 * same order the SQL lists them.
 */
package app.transit

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import codec.BinaryCodec
import transit.metro.TransitPatternEntity

/**
 * Room DAO implementation for [TransitPatternDao].
 *
 * Uses an OR REPLACE insert adapter and lambda-based query/delete actions.
 */
class TransitPatternDaoImpl(val database: RoomDatabase) : TransitPatternDao {
    override suspend fun insertPatterns(patterns: Collection<TransitPatternEntity>) {
        // Write path: not read-only and wrapped in a transaction, so a whole batch of patterns is
        // stored as one unit.
        performSuspending(
            database, false, true,
            { connection -> patternInsertAdapter.insert(connection, patterns) },
        )
    }

    override suspend fun deletePatterns(metroId: String, keepRevisions: Collection<String>) {
        val sql = buildString {
            append("DELETE FROM transit_patterns WHERE metro_id = ? AND metro_revision NOT IN (")
            // One ? per kept revision, e.g. two revisions give NOT IN (?,?), which
            // PatternDeleteAction fills from position 2.
            appendPlaceholders(this, keepRevisions.size)
            append(")")
        }
        performSuspending(
            database, false, true,
            PatternDeleteAction(sql, metroId, keepRevisions),
        )
    }

    override suspend fun getPatterns(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        ids: Set<String>,
    ): List<TransitPatternEntity> {
        val sql = buildString {
            append("SELECT * FROM transit_patterns WHERE metro_id = ? AND metro_revision = ? AND metro_language = ? AND id IN (")
            appendPlaceholders(this, ids.size)
            append(")")
        }
        // Read-only and outside a transaction; passing this lets the action reach the shared
        // listConverter.
        return performSuspending(
            database, true, false,
            PatternQueryAction(sql, metroId, metroRevision, metroLanguage, ids, this),
        )
    }

    // ─── Insert adapter ───

    val patternInsertAdapter: EntityInsertAdapter<TransitPatternEntity> =
        object : EntityInsertAdapter<TransitPatternEntity>() {
            // Positions follow the column order in createQuery, and the two stop lists are
            // serialized to blobs by the codec.
            override fun bind(statement: SQLiteStatement, entity: TransitPatternEntity) {
                statement.bindText(1, entity.metroId)
                statement.bindText(2, entity.metroRevision)
                statement.bindText(3, entity.metroLanguage)
                statement.bindText(4, entity.id)
                statement.bindBlob(5, listConverter.value.serializeStrings(entity.stopIds))
                statement.bindBlob(6, listConverter.value.serializeStrings(entity.stopNames))
            }

            // OR REPLACE means a row that conflicts with a unique key replaces the stored row
            // instead of failing the insert.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `transit_patterns` " +
                    "(`metro_id`,`metro_revision`,`metro_language`," +
                    "`id`,`stop_ids`,`stop_names`) VALUES (?,?,?,?,?,?)"
        }

    // ─── Converter for the stop id and stop name blobs, created on first use ───
    val listConverter: Lazy<BinaryCodec> =
        lazy { database.getTypeConverter(BinaryCodec::class) }
}
