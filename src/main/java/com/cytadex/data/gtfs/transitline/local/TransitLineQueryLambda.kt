/*
 * Implements one function object that runs one of three unrelated bodies chosen by kind, taking
 * its inputs from six untyped constructor slots whose meaning changes with the body. Kind 0 takes
 * a connection and binds three metro keys and a set of group ids into prepared SQL. It then
 * resolves the duplicated column names of a group-line join and collects each group with its lines
 * in row order. Kind 1 takes a placement scope and places each placeable aligned within a given
 * width and height. Any other kind reads searchable line group rows at fixed column positions and
 * decodes image and text blobs.
 */
package com.cytadex.data.gtfs.transitline.local

import android.util.SparseIntArray
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.i0_2
import androidx.compose.ui.layout.l0_2
import androidx.room.AmbiguousColumnResolver
import bw.BinarySerializer
import bw.ListCoder
import bw.ParcelableTypes
import codec.BinaryCodec
import com.cytadex.core.model.image.PersistentImage
import com.cytadex.core.model.image.PersistentImageRefSet
import app.styledtext.StyledTextTypes
import java.io.Serializable
import kotlin.jvm.internal.Ref
import r6.DatabaseConnection
import s1.PlacementHelper
import s1.PlacementOffsets
import transit.metro.SearchableLineGroupItemEntity
import transit.metro.TransitLineEntity
import transit.metro.TransitLineGroupEntity
import wy.SearchableLineGroupDaoImpl

/**
 * Shared callback whose body is selected by [kind]: reading line groups with their lines,
 * placing children of a layout, or reading searchable line group items.
 */
class TransitLineQueryLambda(
    val first: Serializable,
    val second: Any?,
    val third: Any?,
    val fourth: Serializable,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Every slot is cast to the type the chosen kind expects, and a slot of another type throws
     * ClassCastException, so callers must fill the slots in the order each branch reads them.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val sql = first as String
                val metroId = second as String
                val metroRevision = third as String
                val metroLanguage = fourth as String
                // The ids must all be Strings and are bound from index 4 upward after the metro
                // keys, so the SQL needs exactly 3 + size placeholders: two ids use indexes 4 and
                // 5.
                val lineGroupIds = fifth as Set<*>
                val connection = arg as DatabaseConnection
                val statement = connection.prepare(sql)
                val result: LinkedHashMap<TransitLineGroupEntity, MutableList<TransitLineEntity>>
                try {
                    statement.bindString(1, metroId)
                    statement.bindString(2, metroRevision)
                    statement.bindString(3, metroLanguage)
                    var index = 4
                    for (lineGroupId in lineGroupIds) {
                        statement.bindString(index, lineGroupId as String)
                        index++
                    }
                    // The join returns metro_id, metro_revision, metro_language and id from both
                    // tables. The resolver gives one index array per table, the group's first and
                    // the line's second, each in the order of the names passed.
                    val columnIndices = AmbiguousColumnResolver.resolve(
                        statement.getColumnNames(),
                        arrayOf(
                            arrayOf(
                                "metro_id", "metro_revision", "metro_language", "id", "agency_id",
                                "type", "line_number", "primary_caption", "secondary_caption", "color",
                                "night_color", "image_ref_set", "inner_image_ids",
                            ),
                            arrayOf(
                                "metro_id", "metro_revision", "metro_language", "id", "line_group_id",
                                "line_group_order_index", "origin", "destination", "long_name", "direction_name",
                            ),
                        ),
                    )
                    // A LinkedHashMap keeps groups in the order the query first returns them.
                    result = LinkedHashMap()
                    while (statement.step()) {
                        val groupMetroId = statement.getText(columnIndices[0][0])
                        val groupMetroRevision = statement.getText(columnIndices[0][1])
                        val groupMetroLanguage = statement.getText(columnIndices[0][2])
                        val groupId = statement.getText(columnIndices[0][3])
                        val agencyId = statement.getText(columnIndices[0][4])
                        val type = statement.getLong(columnIndices[0][5]).toInt()
                        val lineNumber = statement.getText(columnIndices[0][6])
                        val primaryCaption: String? =
                            if (statement.isNull(columnIndices[0][7])) null else statement.getText(columnIndices[0][7])
                        val secondaryCaption: String? =
                            if (statement.isNull(columnIndices[0][8])) null else statement.getText(columnIndices[0][8])
                        val color: Int? =
                            if (statement.isNull(columnIndices[0][9])) null else statement.getLong(columnIndices[0][9]).toInt()
                        val nightColor: Int? =
                            if (statement.isNull(columnIndices[0][10])) null else statement.getLong(columnIndices[0][10]).toInt()
                        val imageRefSetBytes: ByteArray = statement.getBlob(columnIndices[0][11])
                        val imageRefSet: PersistentImageRefSet =
                            BinarySerializer.fromBytes(imageRefSetBytes, PersistentImageRefSet.CODER)
                        val innerImageIdsBytes: ByteArray = statement.getBlob(columnIndices[0][12])
                        val innerImageIds: SparseIntArray =
                            BinarySerializer.fromBytes(innerImageIdsBytes, ParcelableTypes.SPARSE_INT_ARRAY)
                        // Groups are matched by map key equality, so every row of one group must
                        // rebuild an equal entity for its lines to land in a single list.
                        val group = TransitLineGroupEntity(
                            groupMetroId, groupMetroRevision, groupMetroLanguage, groupId, agencyId, type,
                            lineNumber, primaryCaption, secondaryCaption, color, nightColor, imageRefSet,
                            innerImageIds,
                        )
                        val lines: MutableList<TransitLineEntity>
                        // Either the existing list is fetched or a fresh one is stored under the
                        // new key, so in both cases lines refers to the list held in the map.
                        if (result.containsKey(group)) {
                            lines = result.getValue(group)
                        } else {
                            lines = ArrayList()
                            result[group] = lines
                        }
                        // A group without any joined line contributes an empty list
                        if (statement.isNull(columnIndices[1][0]) && statement.isNull(columnIndices[1][1]) &&
                            statement.isNull(columnIndices[1][2]) && statement.isNull(columnIndices[1][3]) &&
                            statement.isNull(columnIndices[1][4]) && statement.isNull(columnIndices[1][5]) &&
                            statement.isNull(columnIndices[1][6]) && statement.isNull(columnIndices[1][7]) &&
                            statement.isNull(columnIndices[1][8]) && statement.isNull(columnIndices[1][9])
                        ) {
                            continue
                        }
                        // Line fields use the second index array, so these keys come from
                        // transit_lines even though their names match the group's.
                        val lineMetroId = statement.getText(columnIndices[1][0])
                        val lineMetroRevision = statement.getText(columnIndices[1][1])
                        val lineMetroLanguage = statement.getText(columnIndices[1][2])
                        val lineId = statement.getText(columnIndices[1][3])
                        val lineGroupId = statement.getText(columnIndices[1][4])
                        val lineGroupOrderIndex = statement.getLong(columnIndices[1][5]).toInt()
                        val origin: String? =
                            if (statement.isNull(columnIndices[1][6])) null else statement.getText(columnIndices[1][6])
                        val destination = statement.getText(columnIndices[1][7])
                        val longName: String? =
                            if (statement.isNull(columnIndices[1][8])) null else statement.getText(columnIndices[1][8])
                        val directionName: String? =
                            if (statement.isNull(columnIndices[1][9])) null else statement.getText(columnIndices[1][9])
                        lines.add(
                            TransitLineEntity(
                                lineMetroId, lineMetroRevision, lineMetroLanguage, lineId, lineGroupId,
                                lineGroupOrderIndex, origin, destination, longName, directionName,
                            )
                        )
                    }
                } finally {
                    // Closing in finally releases the statement even when a bind, a step or a cast
                    // throws, and the result is returned only after the statement is closed.
                    statement.close()
                }
                return result
            }

            1 -> {
                // For kind 1 the first slot holds the placeables and the second their measurables,
                // which are matched by position.
                val placeables = first as Array<Placeable?>
                val measurables = second as List<*>
                val measureScope = third as l0_2
                val width = fourth as Ref.IntRef
                val height = fifth as Ref.IntRef
                val offsets = sixth as PlacementOffsets
                val scope = arg as Placeable.PlacementScope
                var index = 0
                // The index advances with the placeables, so measurables needs at least as many
                // entries, and every placeable must be non-null by now because the cast throws on
                // null. The width and height are read from the IntRefs at placement time, so
                // values set after construction are the ones used.
                for (placeable in placeables) {
                    placeable as Placeable
                    PlacementHelper.placeAligned(
                        scope,
                        placeable,
                        measurables[index] as i0_2,
                        measureScope.layoutDirection,
                        width.element,
                        height.element,
                        offsets.alignment,
                    )
                    index++
                }
                // Placement yields no value, so Unit is returned to satisfy the function type.
                return Unit
            }

            else -> {
                // Other kinds read the same first five slots as kind 0, but the sixth must be a
                // SearchableLineGroupDaoImpl, whose lazy codec decodes images.
                val sql = first as String
                val metroId = second as String
                val metroRevision = third as String
                val metroLanguage = fourth as String
                val lineGroupIds = fifth as Set<*>
                val binaryCodecLazy: Lazy<BinaryCodec> = (sixth as SearchableLineGroupDaoImpl).binaryCodecLazy
                val connection = arg as DatabaseConnection
                val statement = connection.prepare(sql)
                val result: ArrayList<SearchableLineGroupItemEntity>
                try {
                    statement.bindString(1, metroId)
                    statement.bindString(2, metroRevision)
                    statement.bindString(3, metroLanguage)
                    var index = 4
                    for (lineGroupId in lineGroupIds) {
                        statement.bindString(index, lineGroupId as String)
                        index++
                    }
                    result = ArrayList()
                    // Columns are read by position 0 to 8 rather than by name, so the select list
                    // must yield them in the order the SearchableLineGroupItemEntity constructor
                    // takes them.
                    while (statement.step()) {
                        val column0 = statement.getText(0)
                        val column1 = statement.getText(1)
                        val column2 = statement.getText(2)
                        val column3 = statement.getText(3)
                        val column4 = statement.getText(4)
                        val column5: String? = if (statement.isNull(5)) null else statement.getText(5)
                        val imageBytes: ByteArray? = if (statement.isNull(6)) null else statement.getBlob(6)
                        // The image blob is optional, and the codec's lazy value is read only for
                        // rows that have one, so rows without images do not touch the codec.
                        val image: PersistentImage? =
                            if (imageBytes == null) null else binaryCodecLazy.value.toPersistentImage(imageBytes)
                        val column7: String? = if (statement.isNull(7)) null else statement.getText(7)
                        val itemsBytes: ByteArray? = if (statement.isNull(8)) null else statement.getBlob(8)
                        // A present items blob decodes to a list of styled text through a list
                        // coder wrapped around StyledTextTypes.CODER, while a NULL gives a null
                        // list rather than an empty one.
                        val items = if (itemsBytes == null) {
                            null
                        } else {
                            BinarySerializer.fromBytes(itemsBytes, ListCoder.of(StyledTextTypes.CODER))
                        }
                        result.add(
                            SearchableLineGroupItemEntity(
                                column0, column1, column2, column3, column4, column5, image, column7, items,
                            )
                        )
                    }
                } finally {
                    // As in kind 0, the statement is closed whether reading finished or threw,
                    // before the list is returned.
                    statement.close()
                }
                return result
            }
        }
    }
}
