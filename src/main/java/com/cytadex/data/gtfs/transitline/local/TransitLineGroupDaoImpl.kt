/*
 * Stores and reads transit line groups and their lines in a Room database. Writes go through two
 * insert adapters that turn entities into INSERT OR REPLACE statements, and both run in one
 * writable transaction; the group adapter encodes its image set and inner image ids as blobs using
 * a lazily created codec. Reads build their SQL at call time with one placeholder per requested id
 * and bind the three metro keys first. They then resolve the join's duplicated column names and
 * rebuild each group with its lines in query order. Deletion removes the group rows of a metro
 * whose revision is outside the kept set.
 */
package com.cytadex.data.gtfs.transitline.local

import androidx.room.AmbiguousColumnResolver
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import serialization.BinarySerializer
import serialization.ParcelableTypes
import codec.BinaryCodec
import com.cytadex.core.model.image.PersistentImageRefSet
import wy.DeleteRevisionsStatement
import transit.metro.TransitLineEntity
import transit.metro.TransitLineGroupEntity

/**
 * A Room based implementation for [FullTransitLineGroupEntityLocalDataSource]
 */
class TransitLineGroupDaoImpl (
    val __db: RoomDatabase,
) : FullTransitLineGroupEntityLocalDataSource {

    /**
     * Created on first access, which in this class happens only while binding the two blob columns
     * of a group. GtfsDaoProvider(__db, 0) is passed as the initializer, and lazy without a mode
     * synchronizes that first initialization.
     */
    val binaryCodecLazy: Lazy<BinaryCodec> =
        lazy(GtfsDaoProvider(__db, 0))

    /**
     * Every read goes through the lazy, so the initializer runs once and later reads return the
     * cached codec.
     */
    val binaryCodec: BinaryCodec get() = binaryCodecLazy.value

    /**
     * The column list fixes the bind indexes below: index n binds the n-th listed column, so
     * adding or reordering a column means shifting every later index. OR REPLACE replaces a row
     * that conflicts with a uniqueness constraint instead of failing the insert.
     */
    val __insertAdapterOfTransitLineGroupEntity: EntityInsertAdapter<TransitLineGroupEntity> =
        object : EntityInsertAdapter<TransitLineGroupEntity>() {
            protected override fun createQuery(): String {
                return """
    INSERT OR REPLACE INTO `transit_line_groups` (`metro_id`,`metro_revision`,`metro_language`,`id`,`agency_id`,`type`,`line_number`,`primary_caption`,`secondary_caption`,`color`,`night_color`,`image_ref_set`,`inner_image_ids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)
        """.trimIndent()
            }

            protected override fun bind(statement: SQLiteStatement, entity: TransitLineGroupEntity) {
                statement.bindText(
                    index = 1,
                    value = entity.metroId,
                )
                statement.bindText(
                    index = 2,
                    value = entity.metroRevision,
                )
                statement.bindText(
                    index = 3,
                    value = entity.metroLanguage,
                )
                statement.bindText(
                    index = 4,
                    value = entity.id,
                )
                statement.bindText(
                    index = 5,
                    value = entity.agencyId,
                )
                statement.bindLong(
                    index = 6,
                    value = entity.type.toLong(),
                )
                statement.bindText(
                    index = 7,
                    value = entity.lineNumber,
                )
                // Captions and colors may be absent, so each gets an explicit NULL in its slot
                // rather than a value.
                if (entity.primaryCaption == null) {
                    statement.bindNull(index = 8)
                } else {
                    statement.bindText(
                        index = 8,
                        value = entity.primaryCaption,
                    )
                }
                if (entity.secondaryCaption == null) {
                    statement.bindNull(index = 9)
                } else {
                    statement.bindText(
                        index = 9,
                        value = entity.secondaryCaption,
                    )
                }
                if (entity.color == null) {
                    statement.bindNull(index = 10)
                } else {
                    // Colors are stored as integers widened from Int, and the read path narrows
                    // them back with toInt, so a negative ARGB value such as -65536 round-trips
                    // unchanged.
                    statement.bindLong(
                        index = 10,
                        value = entity.color.toLong(),
                    )
                }
                if (entity.nightColor == null) {
                    statement.bindNull(index = 11)
                } else {
                    statement.bindLong(
                        index = 11,
                        value = entity.nightColor.toLong(),
                    )
                }
                // Unlike the captions, these two fields are bound without a null check. Each is
                // encoded to bytes with its own coder and the codec's buffer, which is the first
                // point that forces the lazy codec.
                val _tmpForm: ByteArray = BinarySerializer.toBytes(
                    entity.imageRefSet,
                    PersistentImageRefSet.CODER,
                    binaryCodec.buffer,
                )
                statement.bindBlob(
                    index = 12,
                    value = _tmpForm,
                )
                val _tmpForm_1: ByteArray = BinarySerializer.toBytes(
                    entity.innerImageIds,
                    ParcelableTypes.SPARSE_INT_ARRAY,
                    binaryCodec.buffer,
                )
                statement.bindBlob(
                    index = 13,
                    value = _tmpForm_1,
                )
            }
        }

    /**
     * Lines carry no blob columns, so their adapter needs no codec and is a standalone nested
     * class.
     */
    val __insertAdapterOfTransitLine: EntityInsertAdapter<TransitLineEntity> =
        TransitLineInsertAdapter()

    /**
     * Runs on a writable connection inside one transaction, so groups and lines are committed
     * together or not at all. Groups are inserted before lines on the same connection.
     */
    override suspend fun insertTransitLineGroupsWithLines(
        lineGroups: List<TransitLineGroupEntity>,
        lines: List<TransitLineEntity>,
    ) {
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfTransitLineGroupEntity.insert(connection, lineGroups)
            __insertAdapterOfTransitLine.insert(connection, lines)
        }
    }

    /**
     * Returns each requested group of one metro revision and language, mapped to its lines and
     * ordered by group id and then by the lines' order index. An empty id set leaves the IN list
     * empty, which in SQLite matches no row, so the map comes back empty.
     */
    override suspend fun queryLinesByLineGroupIds(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        lineGroupIds: Set<String>,
    ): Map<TransitLineGroupEntity, List<TransitLineEntity>> {
        // The IN list is sized to the set at call time. For two ids it becomes IN (?,?), and the
        // ids bind at positions 4 and 5 after the three metro keys.
        val sql = buildString {
            append("\n" +
                "\t\tSELECT * FROM transit_line_groups lg\n" +
                "\t\t\t\tJOIN transit_lines l \n" +
                "\t\t\t\tON lg.metro_id = l.metro_id AND lg.metro_revision = l.metro_revision AND lg.metro_language = l.metro_language AND lg.id = l.line_group_id\n" +
                "\t\t\t\tWHERE lg.metro_id = ?\n" +
                "\t\t\t\tAND lg.metro_revision = ?\n" +
                "\t\t\t\tAND lg.metro_language = ?\n" +
                "\t\t\t\tAND lg.id IN (")
            appendPlaceholders(this, lineGroupIds.size)
            append(")")
            append("\n")
            append("\t\t\t\tORDER BY line_group_id, line_group_order_index ASC")
            append("\n")
            append("\t\t")
        }
        // Read-only and outside a transaction. Binds the three metro keys and then the group ids.
        return performSuspending(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, metroId)
                statement.bindText(2, metroRevision)
                statement.bindText(3, metroLanguage)
                lineGroupIds.forEachIndexed { index, id -> statement.bindText(index + 4, id) }
                // Both tables share the key columns: row 0 holds the group's column positions,
                // row 1 the line's.
                val columnIndices = AmbiguousColumnResolver.resolve(
                    statement.getColumnNames(),
                    arrayOf(
                        arrayOf(
                            "metro_id", "metro_revision", "metro_language", "id", "agency_id", "type",
                            "line_number", "primary_caption", "secondary_caption", "color", "night_color",
                            "image_ref_set", "inner_image_ids",
                        ),
                        arrayOf(
                            "metro_id", "metro_revision", "metro_language", "id", "line_group_id",
                            "line_group_order_index", "origin", "destination", "long_name", "direction_name",
                        ),
                    ),
                )
                // Local readers for nullable columns: a NULL maps to null rather than to an empty
                // text or a zero.
                fun text(i: Int): String? = if (statement.isNull(i)) null else statement.getText(i)
                fun int(i: Int): Int? = if (statement.isNull(i)) null else statement.getLong(i).toInt()
                val result = LinkedHashMap<TransitLineGroupEntity, MutableList<TransitLineEntity>>()
                while (statement.step()) {
                    val groupColumns = columnIndices[0]
                    // The group, including both decoded blobs, is rebuilt on every row. getOrPut
                    // collects a group's lines under one key only when these rebuilt entities
                    // compare equal.
                    val group = TransitLineGroupEntity(
                        statement.getText(groupColumns[0]), statement.getText(groupColumns[1]), statement.getText(groupColumns[2]),
                        statement.getText(groupColumns[3]), statement.getText(groupColumns[4]), statement.getLong(groupColumns[5]).toInt(),
                        statement.getText(groupColumns[6]), text(groupColumns[7]), text(groupColumns[8]), int(groupColumns[9]), int(groupColumns[10]),
                        BinarySerializer.fromBytes(statement.getBlob(groupColumns[11]), PersistentImageRefSet.CODER),
                        BinarySerializer.fromBytes(statement.getBlob(groupColumns[12]), ParcelableTypes.SPARSE_INT_ARRAY),
                    )
                    val lines = result.getOrPut(group) { ArrayList() }
                    val lineColumns = columnIndices[1]
                    // A group without any joined line contributes an empty list.
                    if (lineColumns.all { statement.isNull(it) }) continue
                    lines.add(
                        TransitLineEntity(
                            statement.getText(lineColumns[0]), statement.getText(lineColumns[1]), statement.getText(lineColumns[2]),
                            statement.getText(lineColumns[3]), statement.getText(lineColumns[4]), statement.getLong(lineColumns[5]).toInt(),
                            text(lineColumns[6]), statement.getText(lineColumns[7]), text(lineColumns[8]), text(lineColumns[9]),
                        )
                    )
                }
                // The finally block closes the statement whether the rows were read in full or a
                // getter threw.
                result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Finds the groups that contain any of the given lines and returns each with all of its lines,
     * not only the requested ones, so asking for line X of group G returns G with every line of G.
     * The metro keys appear twice, once for the outer groups and once for the subquery, so six key
     * placeholders come before the ids.
     */
    override suspend fun queryLinesByLineIds(
        metroId: String,
        metroRevision: String,
        metroLanguage: String,
        lineIds: Set<String>,
    ): Map<TransitLineGroupEntity, List<TransitLineEntity>> {
        val sql = buildString {
            append("\n" +
                "\t\tSELECT * FROM transit_line_groups lg\n" +
                "\t\t\t\tJOIN transit_lines l\n" +
                "\t\t\t\tON lg.metro_id = l.metro_id AND lg.metro_revision = l.metro_revision AND lg.metro_language = l.metro_language AND lg.id = l.line_group_id\n" +
                "\t\t\t\tWHERE lg.metro_id = ?\n" +
                "\t\t\t\tAND lg.metro_revision = ?\n" +
                "\t\t\t\tAND lg.metro_language = ?\n" +
                "\t\t\t\tAND lg.id IN (\n" +
                "\t\t\t\t\tSELECT line_group_id FROM transit_lines il\n" +
                "\t\t\t\t\tWHERE il.metro_id = ? \n" +
                "\t\t\t\t\tAND il.metro_revision = ? \n" +
                "\t\t\t\t\tAND il.metro_language = ? \n" +
                "\t\t\t\t\tAND il.id IN (")
            appendPlaceholders(this, lineIds.size)
            append(")")
            append("\n")
            append("\t\t\t\t)")
            append("\n")
            append("\t\t\t\tORDER BY line_group_id, line_group_order_index ASC")
            append("\n")
            append("\t\t")
        }
        // The SQL, the three keys, the ids and this DAO are handed to the block, which runs
        // read-only and outside a transaction.
        return performSuspending(
            __db,
            true,
            false,
            TransitLineGroupQuery(sql, metroId, metroRevision, metroLanguage, lineIds, this, 0),
        ) as Map<TransitLineGroupEntity, List<TransitLineEntity>>
    }

    /**
     * Keeps only the listed revisions of a metro by deleting every group row whose revision is not
     * among them: with revisions {r2} and stored r1 and r2, only r1's groups are deleted. An empty
     * collection leaves the NOT IN list empty, which SQLite treats as true for every row, so all
     * of the metro's groups are removed. Only transit_line_groups is named in the statement.
     */
    override suspend fun deleteTransitLineGroupsWithLines(
        metroId: String,
        metroRevisions: Collection<String>,
    ) {
        val sql = buildString {
            append("DELETE FROM transit_line_groups WHERE metro_id = ? AND metro_revision NOT IN (")
            appendPlaceholders(this, metroRevisions.size)
            append(")")
        }
        // Like the insert, this runs on a writable connection inside a transaction.
        performSuspending(__db, false, true, DeleteRevisionsStatement(sql, metroId, metroRevisions))
    }

    /**
     * Binds transit_lines rows in the listed column order. Origin, long name and direction name
     * may be NULL, while destination and the key columns are always bound as values.
     */
    public class TransitLineInsertAdapter : EntityInsertAdapter<TransitLineEntity>() {
        protected override fun createQuery(): String {
            return """
    INSERT OR REPLACE INTO `transit_lines` (`metro_id`,`metro_revision`,`metro_language`,`id`,`line_group_id`,`line_group_order_index`,`origin`,`destination`,`long_name`,`direction_name`) VALUES (?,?,?,?,?,?,?,?,?,?)
        """.trimIndent()
        }

        protected override fun bind(statement: SQLiteStatement, entity: TransitLineEntity) {
            statement.bindText(
                index = 1,
                value = entity.metroId,
            )
            statement.bindText(
                index = 2,
                value = entity.metroRevision,
            )
            statement.bindText(
                index = 3,
                value = entity.metroLanguage,
            )
            statement.bindText(
                index = 4,
                value = entity.id,
            )
            statement.bindText(
                index = 5,
                value = entity.lineGroupId,
            )
            statement.bindLong(
                index = 6,
                value = entity.lineGroupOrderIndex.toLong(),
            )
            if (entity.origin == null) {
                statement.bindNull(index = 7)
            } else {
                statement.bindText(
                    index = 7,
                    value = entity.origin,
                )
            }
            statement.bindText(
                index = 8,
                value = entity.destination,
            )
            if (entity.longName == null) {
                statement.bindNull(index = 9)
            } else {
                statement.bindText(
                    index = 9,
                    value = entity.longName,
                )
            }
            if (entity.directionName == null) {
                statement.bindNull(index = 10)
            } else {
                statement.bindText(
                    index = 10,
                    value = entity.directionName,
                )
            }
        }
    }
}
