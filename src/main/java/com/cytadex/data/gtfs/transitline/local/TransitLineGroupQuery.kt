/*
 * A function object whose six untyped slots are cast when it is invoked, so their meaning depends
 * on kind; a mismatched slot throws ClassCastException. Kind 0 runs a prepared SQL statement on
 * the SQLiteConnection passed as the argument. It binds the metro id, revision and language twice,
 * followed by each id, and folds the joined rows into an insertion-ordered map from each
 * line-group entity to its line entities. Any other kind builds an EventTriggerObserver from the
 * slots, adds it to the owner's lifecycle, and returns an ObserverDisposable.
 */
package com.cytadex.data.gtfs.transitline.local

import android.util.SparseIntArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.room.AmbiguousColumnResolver
import androidx.sqlite.SQLiteConnection
import com.cytadex.core.model.image.PersistentImageRefSet
import analytics.flow.EventTriggerObserver
import analytics.flow.ObserverDisposable
import transit.metro.TransitLineEntity
import transit.metro.TransitLineGroupEntity
import serialization.BinarySerializer
import serialization.ParcelableTypes

/**
 * Either reads transit line groups with their lines from a query ([kind] 0) or registers a lifecycle observer
 * for a disposable effect (any other [kind]).
 */
class TransitLineGroupQuery(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The suppression covers the unchecked casts to Function0<Unit>, whose generic type cannot be
     * verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> {
                // For kind 0 the slots are, in order: the SQL text, metro id, revision, language,
                // id set and DAO. The argument must be a SQLiteConnection.
                val sql = first as String
                val metroId = second as String
                val metroRevision = third as String
                val metroLanguage = fourth as String
                val ids = fifth as Set<*>
                val dao = sixth as TransitLineGroupDaoImpl
                val connection = arg as SQLiteConnection
                // The prepared statement holds native resources, so everything after this line
                // sits inside try/finally to guarantee it is closed.
                val statement = connection.prepare(sql)
                try {
                    // Bind positions are 1-based. The same three values fill positions 1–3 and
                    // again 4–6, so the SQL must place its first six placeholders in exactly that
                    // order.
                    statement.bindText(1, metroId)
                    statement.bindText(2, metroRevision)
                    statement.bindText(3, metroLanguage)
                    statement.bindText(4, metroId)
                    statement.bindText(5, metroRevision)
                    statement.bindText(6, metroLanguage)
                    // The id arguments follow the six fixed ones.
                    var index = 7
                    // The ids take positions 7 onward in set iteration order. For example, with
                    // ids {"a", "b"}, "a" goes to 7 and "b" to 8. An empty set binds nothing
                    // further.
                    for (id in ids) {
                        // An element that is not a String throws ClassCastException here, before
                        // any row is read.
                        statement.bindText(index, id as String)
                        index++
                    }
                    // Both joined tables share column names such as metro_id and id, so names
                    // alone are ambiguous. The resolver returns one index array per mapping: [0]
                    // holds the group columns and [1] the line columns, each in the order listed.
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
                    // The LinkedHashMap keeps groups in the order they first appear. Rows for the
                    // same group merge only if the rebuilt entities are equal under the entity's
                    // equals and hashCode.
                    val result = LinkedHashMap<TransitLineGroupEntity, MutableList<TransitLineEntity>>()
                    // Each step yields one joined row, so a group with three lines arrives as
                    // three rows that repeat the group columns.
                    while (statement.step()) {
                        val groupMetroId = statement.getText(columnIndices[0][0])
                        val groupMetroRevision = statement.getText(columnIndices[0][1])
                        val groupMetroLanguage = statement.getText(columnIndices[0][2])
                        val groupId = statement.getText(columnIndices[0][3])
                        val agencyId = statement.getText(columnIndices[0][4])
                        // The integer column is narrowed with toInt, which keeps only the low 32
                        // bits.
                        val type = statement.getLong(columnIndices[0][5]).toInt()
                        val lineNumber = statement.getText(columnIndices[0][6])
                        // Nullable columns are checked with isNull first, because they must map to
                        // a Kotlin null rather than a default value.
                        val primaryCaption =
                            if (statement.isNull(columnIndices[0][7])) null else statement.getText(columnIndices[0][7])
                        val secondaryCaption =
                            if (statement.isNull(columnIndices[0][8])) null else statement.getText(columnIndices[0][8])
                        // The stored Long is truncated to Int. For example, 4294901760 becomes
                        // 4294901760 − 4294967296 = −65536.
                        val color: Int? =
                            if (statement.isNull(columnIndices[0][9])) {
                                null
                            } else {
                                statement.getLong(columnIndices[0][9]).toInt()
                            }
                        val nightColor: Int? =
                            if (statement.isNull(columnIndices[0][10])) null
                            else statement.getLong(columnIndices[0][10]).toInt()
                        // The blob is read without a null check and decoded with
                        // PersistentImageRefSet.CODER, so the stored bytes must be in that coder's
                        // format.
                        val imageRefSetBytes = statement.getBlob(columnIndices[0][11])
                        dao.binaryCodec
                        val imageRefSet: PersistentImageRefSet =
                            BinarySerializer.fromBytes(imageRefSetBytes, PersistentImageRefSet.CODER)
                        val innerImageIdsBytes = statement.getBlob(columnIndices[0][12])
                        dao.binaryCodec
                        // inner_image_ids must likewise have been written with
                        // SPARSE_INT_ARRAY.
                        val innerImageIds: SparseIntArray =
                            BinarySerializer.fromBytes(innerImageIdsBytes, ParcelableTypes.SPARSE_INT_ARRAY)
                        // A group entity is rebuilt for every row, including repeated ones, and
                        // then serves only as the lookup key.
                        val lineGroup = TransitLineGroupEntity(
                            groupMetroId,
                            groupMetroRevision,
                            groupMetroLanguage,
                            groupId,
                            agencyId,
                            type,
                            lineNumber,
                            primaryCaption,
                            secondaryCaption,
                            color,
                            nightColor,
                            imageRefSet,
                            innerImageIds,
                        )
                        val lines: MutableList<TransitLineEntity>
                        // This is a get-or-create step: the first row of a group creates its empty
                        // list, and later rows append to that same list.
                        if (result.containsKey(lineGroup)) {
                            lines = result.getValue(lineGroup)
                        } else {
                            lines = ArrayList()
                            result[lineGroup] = lines
                        }
                        // A group without any line yields a row whose line columns are all null.
                        if (!statement.isNull(columnIndices[1][0]) || !statement.isNull(columnIndices[1][1]) ||
                            !statement.isNull(columnIndices[1][2]) || !statement.isNull(columnIndices[1][3]) ||
                            !statement.isNull(columnIndices[1][4]) || !statement.isNull(columnIndices[1][5]) ||
                            !statement.isNull(columnIndices[1][6]) || !statement.isNull(columnIndices[1][7]) ||
                            !statement.isNull(columnIndices[1][8]) || !statement.isNull(columnIndices[1][9])
                        ) {
                            // This point is reached only when at least one line column is
                            // non-null. The columns read here without an isNull check are assumed
                            // to be filled whenever a line exists.
                            val lineMetroId = statement.getText(columnIndices[1][0])
                            val lineMetroRevision = statement.getText(columnIndices[1][1])
                            val lineMetroLanguage = statement.getText(columnIndices[1][2])
                            val lineId = statement.getText(columnIndices[1][3])
                            val lineGroupId = statement.getText(columnIndices[1][4])
                            // The order index is also narrowed from Long to Int.
                            val lineGroupOrderIndex = statement.getLong(columnIndices[1][5]).toInt()
                            val origin =
                                if (statement.isNull(columnIndices[1][6])) null else statement.getText(columnIndices[1][6])
                            // Unlike origin, destination is read without an isNull check, so it is
                            // treated as always present.
                            val destination = statement.getText(columnIndices[1][7])
                            val longName =
                                if (statement.isNull(columnIndices[1][8])) null else statement.getText(columnIndices[1][8])
                            val directionName =
                                if (statement.isNull(columnIndices[1][9])) null else statement.getText(columnIndices[1][9])
                            // Lines are appended in row order, so their order within a group
                            // follows whatever ordering the SQL text imposes.
                            lines.add(
                                TransitLineEntity(
                                    lineMetroId,
                                    lineMetroRevision,
                                    lineMetroLanguage,
                                    lineId,
                                    lineGroupId,
                                    lineGroupOrderIndex,
                                    origin,
                                    destination,
                                    longName,
                                    directionName,
                                ),
                            )
                        }
                    }
                    // The map's values are MutableList, yet callers see it through the
                    // Map<TransitLineGroupEntity, List<TransitLineEntity>> contract.
                    result
                } finally {
                    // This runs whether the loop finishes or a cast, bind or read throws partway
                    // through.
                    statement.close()
                }
            }
            else -> {
                // For any kind other than 0, the slots are reinterpreted as: owner, event, other
                // event, action, final event and final action. The argument is ignored.
                val owner = first as LifecycleOwner
                val event = second as Lifecycle.Event
                val otherEvent = third as Lifecycle.Event
                val action = fourth as Function0<Unit>
                val finalEvent = fifth as Lifecycle.Event
                val finalAction = sixth as Function0<Unit>
                val observer = EventTriggerObserver(event, otherEvent, action, finalEvent, finalAction)
                // The observer is registered on the owner's Lifecycle; with androidx's
                // LifecycleRegistry this call is expected on the main thread.
                owner.lifecycle.addObserver(observer)
                // The returned disposable holds the final action, the owner and the observer just
                // added.
                ObserverDisposable(finalAction, owner, observer)
            }
        }
}
