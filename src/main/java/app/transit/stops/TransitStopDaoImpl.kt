/*
 * Implements transit stop storage on a Room database with hand-built SQL against the transit_stops
 * table. Scalar fields go into text or integer columns, and each image or list field is packed
 * into a binary blob. Writes go through an insert-or-replace adapter that serializes fields with
 * the BinaryCodec type converter, which is fetched lazily from the database. Reads reverse the
 * same encodings column by column. Queries over id or revision sets emit one placeholder per
 * element, so the order of the bind calls must match the SQL text.
 */
package app.transit.stops

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import codec.BinaryCodec
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.core.model.image.PersistentImageSet
import serialization.BinarySerializer
import serialization.ListCodec
import transit.metro.StopPathway
import transit.metro.TransitStopAmenities
import transit.metro.TransitStopEntity
import transit.metro.TransitStopPlatform2

/**
 * Every query and write borrows a connection from this database through performSuspending, so no
 * connection is held between calls.
 */
class TransitStopDaoImpl(
    private val __db: RoomDatabase,
) : TransitStopDao {

    /**
     * Resolved on first use, not at construction. checkNotNull throws IllegalStateException if the
     * database has no BinaryCodec registered, so the first upsert would fail. Kotlin's lazy is
     * synchronized by default, so concurrent first calls share one instance.
     */
    private val converters: Lazy<BinaryCodec> = lazy {
        checkNotNull(__db.getTypeConverter(BinaryCodec::class))
    }

    /**
     * Binds one entity to the INSERT OR REPLACE statement. Positions 1 to 16 follow the column
     * list in createQuery, so reordering either side puts values in the wrong columns.
     */
    private val insertAdapter = object : EntityInsertAdapter<TransitStopEntity>() {
        override fun bind(statement: SQLiteStatement, entity: TransitStopEntity) {
            val converters = getConverters()
            statement.bindText(1, entity.metroId)
            statement.bindText(2, entity.metroRevision)
            statement.bindText(3, entity.metroLanguage)
            statement.bindText(4, entity.id)
            statement.bindText(5, entity.name)
            // code and image are the nullable fields; when absent, each is written as SQL NULL.
            val code = entity.code
            if (code == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, code)
            }
            val image = entity.image
            val byteArray = if (image == null) {
                null
            } else {
                converters.serializeImage(image)
            }
            if (byteArray == null) {
                statement.bindNull(7)
            } else {
                statement.bindBlob(7, byteArray)
            }
            // The remaining collections are always written as blobs, even when empty, because the
            // read side decodes these columns without a null check.
            val byteArray0 = BinarySerializer.toBytes(entity.mapImages, PersistentImageSet.SERIALIZER, converters.buffer)
            statement.bindBlob(8, byteArray0)
            // Coordinates are Int values widened to Long for binding and narrowed back with toInt
            // on read, so any Int value comes back unchanged.
            statement.bindLong(9, entity.latitude.toLong())
            statement.bindLong(10, entity.longitude.toLong())
            val byteArray1 = converters.serializeStrings(entity.lineIds)
            statement.bindBlob(11, byteArray1)
            val byteArray2 = converters.serializeStrings(entity.nearbyLineIds)
            statement.bindBlob(12, byteArray2)
            val byteArray3 = BinarySerializer.toBytes(
                entity.pathways,
                ListCodec(StopPathway.CODER),
                converters.buffer
            )
            statement.bindBlob(13, byteArray3)
            val byteArray4 = BinarySerializer.toBytes(
                entity.platforms,
                ListCodec(TransitStopPlatform2.CODER),
                converters.buffer
            )
            statement.bindBlob(14, byteArray4)
            statement.bindText(15, entity.mainTransitTypeId)
            // The amenity bit mask is stored as one integer and rebuilt into TransitStopAmenities
            // on read.
            statement.bindLong(16, entity.amenities.mask.toLong())
        }

        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `transit_stops` (`metro_id`,`metro_revision`,`metro_language`,`id`,`name`,`code`,`image`,`map_image`,`latitude`,`longitude`,`line_ids`,`nearby_line_ids`,`pathways`,`platforms`,`main_transit_type_id`,`amenities`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Returns only rows matching all three metro keys and one of ids, in the order SQLite yields
     * them rather than the order of ids. Ids with no row are simply absent from the result.
     */
    override suspend fun getStops(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        ids: Set<String>,
    ): List<TransitStopEntity> {
        val stringBuilder = StringBuilder()
        stringBuilder.append("SELECT * FROM transit_stops WHERE metro_id = ? AND metro_revision = ? AND metro_language = ? AND id IN (")
        // One placeholder per id: three ids give "id IN (?,?,?)", bound at positions 4, 5 and 6
        // after the three metro keys. An empty set leaves an empty IN list.
        appendPlaceholders(stringBuilder, ids.size)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()

        // Runs read-only and outside a transaction; the lambda's last expression, result, becomes
        // the return value.
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, metroId)
                statement.bindText(2, metroRevision)
                statement.bindText(3, metroLanguage)
                var index = 4
                for (id in ids) {
                    statement.bindText(index, id)
                    index++
                }
                // Columns are looked up by name, so SELECT * still reads correctly if the table's
                // column order changes; a missing column throws rather than misreading.
                val metroIdColumn = getColumnIndexOrThrow(statement, "metro_id")
                val metroRevisionColumn = getColumnIndexOrThrow(statement, "metro_revision")
                val metroLanguageColumn = getColumnIndexOrThrow(statement, "metro_language")
                val idColumn = getColumnIndexOrThrow(statement, "id")
                val nameColumn = getColumnIndexOrThrow(statement, "name")
                val codeColumn = getColumnIndexOrThrow(statement, "code")
                val imageColumn = getColumnIndexOrThrow(statement, "image")
                val mapImageColumn = getColumnIndexOrThrow(statement, "map_image")
                val latitudeColumn = getColumnIndexOrThrow(statement, "latitude")
                val longitudeColumn = getColumnIndexOrThrow(statement, "longitude")
                val lineIdsColumn = getColumnIndexOrThrow(statement, "line_ids")
                val nearbyLineIdsColumn = getColumnIndexOrThrow(statement, "nearby_line_ids")
                val pathwaysColumn = getColumnIndexOrThrow(statement, "pathways")
                val platformsColumn = getColumnIndexOrThrow(statement, "platforms")
                val mainTransitTypeIdColumn = getColumnIndexOrThrow(statement, "main_transit_type_id")
                val amenitiesColumn = getColumnIndexOrThrow(statement, "amenities")
                val result = ArrayList<TransitStopEntity>()
                // Each step advances to the next row and returns false after the last one.
                while (statement.step()) {
                    val stopMetroId = statement.getText(metroIdColumn)
                    val stopMetroRevision = statement.getText(metroRevisionColumn)
                    val stopMetroLanguage = statement.getText(metroLanguageColumn)
                    val stopId = statement.getText(idColumn)
                    val name = statement.getText(nameColumn)
                    // Nullable columns are checked with isNull first, mirroring the NULL binding
                    // on insert.
                    val code = if (statement.isNull(codeColumn)) null else statement.getText(codeColumn)
                    val imageBytes = if (statement.isNull(imageColumn)) null else statement.getBlob(imageColumn)
                    val image: PersistentImage? = if (imageBytes == null) {
                        null
                    } else {
                        BinaryCodec.deserializeImage(imageBytes)
                    }
                    // Each blob is decoded with the counterpart of the codec that encoded it in
                    // bind, so the two sides must be changed together for stored rows to stay
                    // readable.
                    val mapImages: PersistentImageSet =
                        BinarySerializer.fromBytes(statement.getBlob(mapImageColumn), PersistentImageSet.SERIALIZER) as PersistentImageSet
                    val latitude = statement.getLong(latitudeColumn).toInt()
                    val longitude = statement.getLong(longitudeColumn).toInt()
                    val lineIds = BinaryCodec.deserializeList(statement.getBlob(lineIdsColumn)) as List<String>
                    val nearbyLineIds = BinaryCodec.deserializeList(statement.getBlob(nearbyLineIdsColumn)) as List<String>
                    val pathways: List<StopPathway> = BinarySerializer.fromBytes(
                        statement.getBlob(pathwaysColumn),
                        ListCodec(StopPathway.CODER)
                    )
                    val platforms: List<TransitStopPlatform2> = BinarySerializer.fromBytes(
                        statement.getBlob(platformsColumn),
                        ListCodec(TransitStopPlatform2.CODER)
                    )
                    val mainTransitTypeId = statement.getText(mainTransitTypeIdColumn)
                    val amenities = TransitStopAmenities(statement.getLong(amenitiesColumn).toInt())
                    result.add(
                        TransitStopEntity(
                            stopMetroId,
                            stopMetroRevision,
                            stopMetroLanguage,
                            stopId,
                            name,
                            code,
                            image,
                            mapImages,
                            latitude,
                            longitude,
                            lineIds,
                            nearbyLineIds,
                            pathways,
                            platforms,
                            mainTransitTypeId,
                            amenities
                        )
                    )
                }
                result
            } finally {
                // Closes the statement even when binding or decoding throws.
                statement.close()
            }
        }
    }

    /**
     * Removes every stop of metroId whose revision is not among metroRevisions, keeping only the
     * listed revisions; stops of other metros are untouched.
     */
    override suspend fun deleteStaleStops(metroId: String, metroRevisions: Collection<String>) {
        val stringBuilder = StringBuilder()
        stringBuilder.append("DELETE FROM transit_stops WHERE metro_id = ? AND metro_revision NOT IN (")
        // For example, revisions {r1, r2} build "NOT IN (?,?)", bound at positions 2 and 3 after
        // metroId. An empty collection produces an empty NOT IN list.
        appendPlaceholders(stringBuilder, metroRevisions.size)
        stringBuilder.append(")")
        val sql = stringBuilder.toString()

        // Runs on a writable connection inside a transaction.
        performSuspending(__db, false, true) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, metroId)
                var index = 2
                for (revision in metroRevisions) {
                    statement.bindText(index, revision)
                    index++
                }
                // A single step executes the DELETE, which yields no rows to read.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Writes all items in one transaction, so a failure rolls back the whole batch. A stop that
     * conflicts with an existing row on a unique key replaces that row.
     */
    override suspend fun upsertStops(items: Collection<TransitStopEntity>) {
        performSuspending(__db, false, true) { connection ->
            insertAdapter.insert(connection, items)
        }
    }

    /**
     * Also called by the insert adapter on every bind; the first call triggers the lazy converter
     * lookup.
     */
    fun getConverters(): BinaryCodec = converters.value
}
