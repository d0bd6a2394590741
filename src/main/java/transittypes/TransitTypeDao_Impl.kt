/*
 * Reads and writes the transit types of one metro, revision and language in transit_types. Reads
 * bind the three keys, sort the rows by order_index and rebuild each MetroTransitType. Writes bind
 * every field into one INSERT OR REPLACE per type inside a single transaction. Enums are stored as
 * their ordinals, and icons as blobs encoded by the database's BinaryCodec converter.
 */
package transittypes

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import codec.BinaryCodec
import com.cytadex.data.gtfs.MetroTransitType
import com.cytadex.data.gtfs.TransitType

class TransitTypeDao_Impl(private val __db: RoomDatabase) : TransitTypeDao {

    /**
     * Resolved on the first insert. Every type has an icon, so each insert uses it, and it throws
     * IllegalStateException if no BinaryCodec converter is registered.
     */
    private val converter = lazy { checkNotNull(__db.getTypeConverter(BinaryCodec::class)) }

    override suspend fun loadTransitTypes(
        metroId: String,
        metroRevision: String,
        metroLanguage: String
    ): List<MetroTransitType> = performSuspending(__db, true, false) { connection ->
        val statement = connection.prepare(
            "SELECT `metro_id`,`metro_revision`,`metro_language`,`id`,`order_index`,`name`,`icon`,`vehicle_type`,`view_type` FROM transit_types WHERE metro_id = ? AND metro_revision = ? AND metro_language = ? ORDER BY order_index"
        )
        try {
            statement.bindText(1, metroId)
            statement.bindText(2, metroRevision)
            statement.bindText(3, metroLanguage)
            val result = ArrayList<MetroTransitType>()
            // ORDER BY order_index returns the rows in sort order. For example, stored orders 3, 1
            // and 2 come back as 1, 2, 3.
            while (statement.step()) {
                // The vehicle_type and view_type columns hold enum ordinals, so 2 reads as
                // entries[2]. A stored number beyond the enum's size throws
                // IndexOutOfBoundsException, and reordering the enum's constants changes the
                // meaning of rows already stored.
                result.add(
                    MetroTransitType(
                        metroId = statement.getText(0),
                        metroRevision = statement.getText(1),
                        metroLanguage = statement.getText(2),
                        id = statement.getText(3),
                        sortOrder = statement.getLong(4).toInt(),
                        stringResourceId = if (statement.isNull(5)) null else statement.getLong(5).toInt(),
                        transitTypeIcon = BinaryCodec.deserializeImage(statement.getBlob(6)),
                        vehicleType = TransitType.VehicleType.entries[statement.getLong(7).toInt()],
                        viewType = TransitType.ViewType.entries[statement.getLong(8).toInt()],
                    )
                )
            }
            result
        } finally {
            statement.close()
        }
    }

    override suspend fun insertTransitTypes(transitTypes: List<MetroTransitType>) {
        performSuspending(__db, false, true) { connection ->
            insertionAdapter.insert(connection, transitTypes)
        }
    }

    private val insertionAdapter = object : EntityInsertAdapter<MetroTransitType>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `transit_types` (`metro_id`,`metro_revision`,`metro_language`,`id`,`order_index`,`name`,`icon`,`vehicle_type`,`view_type`) VALUES (?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: MetroTransitType) {
            statement.bindText(1, entity.metroId)
            statement.bindText(2, entity.metroRevision)
            statement.bindText(3, entity.metroLanguage)
            statement.bindText(4, entity.id)
            statement.bindLong(5, entity.sortOrder.toLong())
            val name = entity.stringResourceId
            // The name column holds the string resource id as an integer, or NULL when there is
            // none.
            if (name == null) statement.bindNull(6) else statement.bindLong(6, name.toLong())
            statement.bindBlob(7, converter.value.serializeImage(entity.transitTypeIcon))
            statement.bindLong(8, entity.vehicleType.ordinal.toLong())
            statement.bindLong(9, entity.viewType.ordinal.toLong())
        }
    }
}
