/*
 * Implements MetroLanguageDao directly against Room, storing one row per metro id and revision,
 * with the languages list encoded into a blob. Writes go through insertAdapter. Reads decode the
 * blob with the same ListCodec of MetroLanguage.SERIALIZER. Pruning builds SQL sized to the number
 * of revisions kept. Every operation runs through performSuspending: inserts and deletes request a
 * writable connection inside a transaction, and the lookup requests a read-only one without a
 * transaction.
 */
package metro.language

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import codec.BinaryCodec
import serialization.BinarySerializer
import serialization.ListCodec
import transit.metro.MetroLanguage
import transit.metro.MetroLanguageDataEntity

class MetroLanguageDaoImpl(__db: RoomDatabase) : MetroLanguageDao {

    /**
     * The database's BinaryCodec, looked up on first use, so constructing the DAO does not need it.
     */
    val converters = lazy { checkNotNull(__db.getTypeConverter(BinaryCodec::class)) }

    val db: RoomDatabase = __db

    /**
     * Binds the entity to the three placeholders of createQuery in column order. INSERT OR REPLACE
     * means a row that clashes with an existing key or unique constraint replaces that row instead
     * of failing.
     */
    val insertAdapter = object : EntityInsertAdapter<MetroLanguageDataEntity>() {
        override fun bind(statement: SQLiteStatement, entity: MetroLanguageDataEntity) {
            statement.bindText(1, entity.metroId)
            statement.bindText(2, entity.metroRevision)

            // Encoding uses the codec's buffer. The blob is only readable through the same
            // ListCodec of MetroLanguage.SERIALIZER, which getMetroLanguageData uses to decode it.
            val languagesConverted: ByteArray = BinarySerializer.toBytes(
                entity.languages,
                ListCodec(MetroLanguage.SERIALIZER),
                converters.value.buffer
            )
            statement.bindBlob(3, languagesConverted)
        }

        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `metro_language_data` (`metro_id`,`metro_revision`,`languages`) VALUES (?,?,?)"
    }

    override suspend fun insertMetroLanguageData(data: MetroLanguageDataEntity) {
        performSuspending(db, false, true) { connection ->
            insertAdapter.insert(connection, data)
        }
    }

    override suspend fun getMetroLanguageData(metroId: String, revisionId: String): MetroLanguageDataEntity? =
        performSuspending(db, true, false) { connection ->
            val statement = connection.prepare(
                "SELECT * FROM metro_language_data WHERE metro_id = ? AND metro_revision = ? LIMIT 1"
            )
            // The finally block closes the prepared statement whether a row is found, none is
            // found, or decoding throws.
            try {
                statement.bindText(1, metroId)
                statement.bindText(2, revisionId)
                if (statement.step()) {
                    // Columns are read by position: 0 is metro_id, 1 is metro_revision and 2 is
                    // languages. This matches the insert column order. The language coder reads
                    // untyped objects, all of them MetroLanguage.
                    @Suppress("UNCHECKED_CAST")
                    MetroLanguageDataEntity(
                        statement.getText(0),
                        statement.getText(1),
                        BinarySerializer.fromBytes(statement.getBlob(2), ListCodec(MetroLanguage.SERIALIZER)) as List<MetroLanguage>
                    )
                } else {
                    // No row exists for this metro and revision pair.
                    null
                }
            } finally {
                statement.close()
            }
        }

    override suspend fun deleteLanguagesExcept(metroId: String, revisionIdsToKeep: Collection<String>) {
        // Example: keeping {r1, r2} yields NOT IN (?,?), with metroId bound at index 1 and r1 and
        // r2 at indexes 2 and 3. With an empty collection the clause becomes NOT IN (), which
        // SQLite accepts and treats as true, so every row for the metro is deleted.
        val builder = StringBuilder("DELETE FROM metro_language_data WHERE metro_id = ? AND metro_revision NOT IN (")
        appendPlaceholders(builder, revisionIdsToKeep.size)
        val sql = builder.append(")").toString()
        performSuspending(db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, metroId)
                // Placeholder indexes start after metroId and follow the collection's iteration
                // order, the same collection whose size set the placeholder count.
                var index = 2
                for (revisionId in revisionIdsToKeep) {
                    statement.bindText(index, revisionId)
                    index++
                }
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
