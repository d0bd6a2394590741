/*
 * Writes one line group with two lines into an in-memory GTFS database and reads them back by
 * group id and by line id. Each read must give the same single group with both lines, so the check
 * covers the stored columns, the SparseIntArray conversion and the line order.
 */
package com.cytadex.data.gtfs.database

import android.util.SparseArray
import android.util.SparseIntArray
import androidx.room.Room

import codec.BinaryCodec
import com.cytadex.core.model.image.PersistentImageRefSet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import transit.metro.TransitLineEntity
import transit.metro.TransitLineGroupEntity

/** The GTFS database opens through GtfsDatabase_Impl and its line group DAO reads back what it wrote. */
@RunWith(RobolectricTestRunner::class)
class GtfsDatabaseTest {

    @Test
    fun lineGroupWithItsLinesReadsBack() = runBlocking {
        // The database lives only inside this test and is closed in the finally block, even if an
        // assertion fails.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), GtfsDatabase::class.java)
            .addTypeConverter(BinaryCodec())
            .build()
        try {
            val dao = database.fullTransitLineGroupEntityLocalDataSource()
            // The inner image ids hold one entry, 3 mapped to 7, so that a SparseIntArray survives
            // the type converter.
            val group = TransitLineGroupEntity(
                "m1", "r1", "en", "g1", "a1", 1, "12", "Centrum", null, 0xFF0000, null,
                PersistentImageRefSet(SparseArray()), SparseIntArray().apply { put(3, 7) },
            )
            // The second line fills the fields the first leaves null and leaves the first one's
            // caption null, so both kinds of value round-trip.
            val lines = listOf(
                TransitLineEntity("m1", "r1", "en", "l1", "g1", 0, "Depot", "Centrum", null, null),
                TransitLineEntity("m1", "r1", "en", "l2", "g1", 1, null, "Depot", "Long", "North"),
            )
            // The group and its lines go in through one call.
            dao.insertTransitLineGroupsWithLines(listOf(group), lines)

            // Both lines of the one group, in their order, whether asked by group id or by one line.
            for (read in listOf(
                dao.queryLinesByLineGroupIds("m1", "r1", "en", setOf("g1")),
                dao.queryLinesByLineIds("m1", "r1", "en", setOf("l2")),
            )) {
                // Each query returns a map from group to lines. Asking by l2 alone still gives g1
                // with all of its lines.
                assertEquals(1, read.size)
                val (readGroup, readLines) = read.entries.single()
                assertEquals(listOf("g1", "12", "Centrum", 0xFF0000), listOf(readGroup.id, readGroup.lineNumber, readGroup.primaryCaption, readGroup.color))
                assertEquals(7, readGroup.innerImageIds.get(3))
                // The lines are compared whole against the inserted list, so every field and their
                // order must be kept.
                assertEquals(lines, readLines)
            }
        } finally {
            database.close()
        }
    }
}
