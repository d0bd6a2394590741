/*
 * Implements the provider DAO directly on Room's connection API. Each method runs its SQL inside
 * performSuspending, with reads marked read-only and writes run in a transaction. Statements are
 * prepared, bound by 1-based index, stepped, and closed in a finally block. Inserts go through an
 * EntityInsertAdapter, and icons become blobs through the BinaryCodec type converter registered on
 * the database.
 */
package bicycle.provider.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import codec.BinaryCodec
import transit.metro.BicycleProviderEntity

internal class BicycleProviderDaoImpl(
    private val database: RoomDatabase
) : BicycleProviderDao {

    /**
     * The converter is resolved lazily, the first time an entity with a non-null icon is inserted,
     * so it must be registered with the database by then. checkNotNull throws
     * IllegalStateException if it is absent.
     */
    private val imageConverter = lazy { checkNotNull(database.getTypeConverter(BinaryCodec::class)) }

    override suspend fun loadProviders(
        metroId: String,
        metroRevision: String,
        metroLanguage: String
    ): List<BicycleProviderEntity> {
        val sql =
            "SELECT * FROM bicycle_providers WHERE metro_id = ? AND metro_revision = ? AND metro_language = ?"
        // This runs as a read-only call outside a transaction. The block's value, the collected
        // list, is what the method returns.
        return performSuspending(database, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                var argIndex = 1
                statement.bindText(argIndex, metroId)
                argIndex++
                statement.bindText(argIndex, metroRevision)
                argIndex++
                statement.bindText(argIndex, metroLanguage)
                val itemList = ArrayList<BicycleProviderEntity>()
                // Columns follow the table order used by the insert statement
                while (statement.step()) {
                    // Column 5 holds the icon. A NULL there yields a null icon; otherwise the blob
                    // is decoded with BinaryCodec.
                    val icon = if (statement.isNull(5)) null else statement.getBlob(5).let {
                        BinaryCodec.deserializeImage(
                            it
                        )
                    }
                    // Colors were stored as signed 32-bit values, so toInt() restores them;
                    // 0xFF000000 comes back from -16777216.
                    itemList.add(
                        BicycleProviderEntity(
                            metroId = statement.getText(0),
                            metroRevision = statement.getText(1),
                            metroLanguage = statement.getText(2),
                            id = statement.getText(3),
                            name = statement.getText(4),
                            icon = icon,
                            primaryColor = statement.getLong(6).toInt(),
                            secondaryColor = statement.getLong(7).toInt(),
                            isRealTimeSupported = statement.getLong(8) != 0L
                        )
                    )
                }
                // The list is empty when no row matches all three values.
                itemList
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun insertProviders(bicycleProviderEntityList: List<BicycleProviderEntity>) {
        // This runs as a write inside a transaction, and the whole list is handed to the adapter
        // in that one call.
        performSuspending(database, false, true) { connection ->
            insertionAdapter.insert(connection, bicycleProviderEntityList)
        }
    }

    override suspend fun deleteOutdatedProviders(
        metroId: String,
        revisions: Collection<String>
    ) {
        // Deletes every row of this metro whose revision is not listed. For revisions ["r1","r2"]
        // the SQL ends in NOT IN (?,?), with metroId bound at index 1 and the revisions at 2 and
        // 3. With an empty collection the list is empty, which SQLite accepts, and every row of
        // the metro is removed.
        val stringBuilder =
            StringBuilder("DELETE FROM bicycle_providers WHERE metro_id = ? AND metro_revision NOT IN (")
        appendPlaceholders(stringBuilder, revisions.size)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                var argIndex = 1
                statement.bindText(argIndex, metroId)
                argIndex++
                for (metroRevision in revisions) {
                    statement.bindText(argIndex, metroRevision)
                    argIndex++
                }
                // A single step executes the DELETE, which returns no rows to read.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * This is declared after the methods but is initialized with the instance, before any method
     * can run. With INSERT OR REPLACE, a provider that collides on a unique key overwrites the
     * stored row.
     */
    private val insertionAdapter: EntityInsertAdapter<BicycleProviderEntity> =
        object : EntityInsertAdapter<BicycleProviderEntity>() {
            // Insert statement used for every entity
            override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `bicycle_providers` (`metro_id`,`metro_revision`,`metro_language`,`id`,`name`,`icon`,`primary_color`,`secondary_color`,`is_real_time_supported`) VALUES (?,?,?,?,?,?,?,?,?)"
            }

            // Binds the entity's columns in the order of the insert statement
            override fun bind(
                statement: SQLiteStatement,
                entity: BicycleProviderEntity
            ) {
                statement.bindText(1, entity.metroId)
                statement.bindText(2, entity.metroRevision)
                statement.bindText(3, entity.metroLanguage)
                statement.bindText(4, entity.id)
                statement.bindText(5, entity.name)
                val image = entity.icon
                val imageBytes = if (image == null) null else imageConverter.value.serializeImage(image)
                if (imageBytes == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindBlob(
                        6,
                        imageBytes
                    )
                }
                // toLong() sign-extends the 32 bits, so 0xFF000000 is stored as -16777216 and
                // the reader's toInt() recovers it.
                statement.bindLong(7, entity.primaryColor.toLong())
                statement.bindLong(8, entity.secondaryColor.toLong())
                // The flag is stored as 1 or 0, and the reader treats any nonzero value as true.
                statement.bindLong(9, (if (entity.isRealTimeSupported) 1 else 0).toLong())
            }
        }
}
