/*
 * Reads and writes the transit agencies of one metro, revision and language in transit_agencies
 * through Room's connection API. Reads run a prepared SELECT read-only and build one entity per
 * row. Writes hand the whole list to the insert adapter inside one transaction. Icons are stored
 * as blobs: writing encodes them with the BinaryCodec instance registered with the database, and
 * reading decodes them with BinaryCodec.deserializeImage.
 */
package transitagencies

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import codec.BinaryCodec
import transit.metro.TransitAgencyEntity

class TransitAgencyDao_Impl(private val __db: RoomDatabase) : TransitAgencyDao {

    /**
     * Fetched on first use rather than at construction; checkNotNull throws IllegalStateException
     * if the database has no BinaryCodec converter. Only inserting an agency that has an icon
     * reaches it.
     */
    private val converter = lazy { checkNotNull(__db.getTypeConverter(BinaryCodec::class)) }

    override suspend fun loadAgencies(
        metroId: String,
        metroRevision: String,
        metroLanguage: String
    ): List<TransitAgencyEntity> = performSuspending(__db, true, false) { connection ->
        val statement = connection.prepare(
            "SELECT `metro_id`,`metro_revision`,`metro_language`,`id`,`transit_type_id`,`name`,`icon` FROM transit_agencies WHERE metro_id = ? AND metro_revision = ? AND metro_language = ?"
        )
        try {
            statement.bindText(1, metroId)
            statement.bindText(2, metroRevision)
            statement.bindText(3, metroLanguage)
            val result = ArrayList<TransitAgencyEntity>()
            // Each step moves to the next matching row, and no match gives an empty list. The
            // getText indexes are zero-based and follow the SELECT's column order, while the binds
            // above are one-based.
            while (statement.step()) {
                result.add(
                    TransitAgencyEntity(
                        metroId = statement.getText(0),
                        metroRevision = statement.getText(1),
                        metroLanguage = statement.getText(2),
                        id = statement.getText(3),
                        transitTypeId = statement.getText(4),
                        name = statement.getText(5),
                        icon = if (statement.isNull(6)) null else BinaryCodec.deserializeImage(statement.getBlob(6)),
                    )
                )
            }
            result
        } finally {
            // Runs whether the loop ends or a read throws, so the prepared statement is always
            // released.
            statement.close()
        }
    }

    override suspend fun insertAgencies(agencies: List<TransitAgencyEntity>) {
        // The list is written in one transaction, so a failure part way rolls back the rows
        // already written in this call.
        performSuspending(__db, false, true) { connection ->
            insertionAdapter.insert(connection, agencies)
        }
    }

    private val insertionAdapter = object : EntityInsertAdapter<TransitAgencyEntity>() {
        // OR REPLACE makes a row that clashes with an existing one on a unique or primary key
        // replace it instead of failing.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `transit_agencies` (`metro_id`,`metro_revision`,`metro_language`,`id`,`transit_type_id`,`name`,`icon`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: TransitAgencyEntity) {
            statement.bindText(1, entity.metroId)
            statement.bindText(2, entity.metroRevision)
            statement.bindText(3, entity.metroLanguage)
            statement.bindText(4, entity.id)
            statement.bindText(5, entity.transitTypeId)
            statement.bindText(6, entity.name)
            val icon = entity.icon
            // A null icon is stored as SQL NULL, which loadAgencies turns back into a null icon.
            if (icon == null) statement.bindNull(7) else statement.bindBlob(7, converter.value.serializeImage(icon))
        }
    }
}
