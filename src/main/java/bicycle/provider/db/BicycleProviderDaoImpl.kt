package bicycle.provider.db

import androidx.room.RoomDatabase
import androidx.room.i_2
import androidx.room.util.a_2
import androidx.room.util.j_2
import app.callbacks.MiscHelpers
import converters.ImageMapper
import storage.DatabaseStatement
import transit.metro.BicycleProviderEntity

internal class BicycleProviderDaoImpl(
    private val database: RoomDatabase
) : BicycleProviderDao {

    /**
     * The converter is built only when an icon is first read or written.
     */
    private val imageConverter = lazy { ImageMapper(database) }

    override suspend fun loadProviders(
        metroId: String,
        metroRevision: String,
        metroLanguage: String
    ): List<BicycleProviderEntity> {
        val sql =
            "SELECT * FROM bicycle_providers WHERE metro_id = ? AND metro_revision = ? AND metro_language = ?"
        return a_2.d(database, { connection ->
            val statement = connection.prepare(sql)
            try {
                var argIndex = 1
                statement.bindString(argIndex, metroId)
                argIndex++
                statement.bindString(argIndex, metroRevision)
                argIndex++
                statement.bindString(argIndex, metroLanguage)
                val itemList = ArrayList<BicycleProviderEntity>()
                // Columns follow the table order used by the insert statement
                while (statement.step()) {
                    // Column 5 is the icon; a SQL NULL stays null without calling the converter.
                    val icon = if (statement.isNull(5)) null else statement.getBlob(5).let {
                        imageConverter.value.deserializeImage(
                            it
                        )
                    }
                    // Colors were stored as signed 32-bit values, so toInt().toUInt() restores
                    // them; 0xFF000000u comes back from -16777216.
                    itemList.add(
                        BicycleProviderEntity(
                            metroId = statement.getText(0),
                            metroRevision = statement.getText(1),
                            metroLanguage = statement.getText(2),
                            id = statement.getText(3),
                            name = statement.getText(4),
                            icon = icon,
                            primaryColor = statement.getLong(6).toInt().toUInt(),
                            secondaryColor = statement.getLong(7).toInt().toUInt(),
                            isRealTimeSupported = statement.getLong(8) != 0L
                        )
                    )
                }
                itemList
            } finally {
                // Closes the statement even when binding or reading throws.
                statement.close()
            }
        }, true, false)
    }

    override suspend fun insertProviders(bicycleProviderEntityList: List<BicycleProviderEntity>) {
        a_2.d(database, { connection ->
            insertionAdapter.insert(connection, bicycleProviderEntityList)
        }, false, true)
    }

    override suspend fun deleteOutdatedProviders(
        metroId: String,
        revisions: Collection<String>
    ) {
        val stringBuilder =
            MiscHelpers.newBuilderWith("DELETE FROM bicycle_providers WHERE metro_id = ? AND metro_revision NOT IN (")
        // One placeholder per revision, because the loop below binds metroId first and then every
        // revision in turn.
        j_2.a(revisions.size, stringBuilder)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()
        a_2.d(database, { connection ->
            val statement = connection.prepare(sql)
            try {
                var argIndex = 1
                statement.bindString(argIndex, metroId)
                argIndex++
                for (metroRevision in revisions) {
                    statement.bindString(argIndex, metroRevision)
                    argIndex++
                }
                // A single step runs the delete, which returns no rows.
                statement.step()
            } finally {
                statement.close()
            }
        }, false, true)
    }

    private val insertionAdapter: i_2<BicycleProviderEntity> =
        object : i_2<BicycleProviderEntity>() {
            // Insert statement used for every entity
            override fun b(): String {
                // A row that clashes with an existing key replaces it, so inserting the same
                // providers again does not fail.
                return "INSERT OR REPLACE INTO `bicycle_providers` (`metro_id`,`metro_revision`,`metro_language`,`id`,`name`,`icon`,`primary_color`,`secondary_color`,`is_real_time_supported`) VALUES (?,?,?,?,?,?,?,?,?)"
            }

            // Binds the entity's columns in the order of the insert statement
            override fun a(
                statement: DatabaseStatement,
                entity: BicycleProviderEntity
            ) {
                statement.bindString(1, entity.metroId)
                statement.bindString(2, entity.metroRevision)
                statement.bindString(3, entity.metroLanguage)
                statement.bindString(4, entity.id)
                statement.bindString(5, entity.name)
                val image = entity.icon
                // A missing icon and a converter result of null both bind SQL NULL.
                val imageBytes = if (image == null) null else imageConverter.value.serializeImage(image)
                if (imageBytes == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindBlob(
                        6,
                        imageBytes
                    )
                }
                // toInt() keeps the 32 bits and toLong() sign-extends them, so 0xFF000000u is
                // stored as -16777216 and the reader's toUInt() recovers it.
                statement.bindLong(7, entity.primaryColor.toInt().toLong())
                statement.bindLong(8, entity.secondaryColor.toInt().toLong())
                // Stored as 1 or 0; the reader treats any non-zero value as true.
                statement.bindLong(9, (if (entity.isRealTimeSupported) 1 else 0).toLong())
            }
        }
}
