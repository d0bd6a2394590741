/*
 * Checks that records written to the trip store are read back per trip in insertion order and
 * deleted per trip, and that trip upserts replace by id; each test builds its own database from
 * DatabaseModule on the Robolectric application.
 */
package com.zalririx.sdk.internal.adapters.sqlite

import com.zalririx.sdk.internal.dagger.DatabaseModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SqliteTripStoreTest {

    @Test
    fun aTripsRecordsAreStoredInZalririxDbAndReadBackByTripAndRow() {
        val module = DatabaseModule()
        // The driver needs an Android context, so the Robolectric application provides one.
        val store = module.createDatabase(module.createDatabaseDriver(RuntimeEnvironment.getApplication())).tripStore

        store.insertRecord("trip-1", "2026-12-17T00:00:00Z", "check-in")
        store.insertRecord("trip-2", "2026-12-17T00:01:00Z", "other trip")
        store.insertRecord("trip-1", "2026-12-17T00:02:00Z", "tracking")

        val trip = store.selectByName("trip-1").executeAsList().map { (it as Record).data }
        assertEquals(listOf("check-in", "tracking"), trip)
        val first = store.selectByName("trip-1").executeAsList().first() as Record
        // The first record's row id is passed, so only records written after it come back, not the
        // first record itself.
        assertEquals(listOf("tracking"), store.selectSince("trip-1", first._id).executeAsList().map { (it as Record).data })

        store.deleteByName("trip-1")
        // Only the other trip's records are left after the delete.
        assertEquals(listOf("trip-2"), store.selectAll().executeAsList().map { (it as Record).id })
    }

    @Test
    fun anUpsertReplacesTheTripStoredUnderItsId() {
        val module = DatabaseModule()
        val trips = module.createDatabase(module.createDatabaseDriver(RuntimeEnvironment.getApplication())).tripQueries

        trips.upsert("trip-1", "checked in")
        trips.upsert("trip-2", "other trip")
        trips.upsert("trip-1", "checked out")

        // The test expects the re-upserted trip-1 to be listed after trip-2, not in its first
        // position.
        assertEquals(listOf("trip-2", "trip-1"), trips.selectPending().executeAsList())
        // After the replacement, the latest value is the last upsert's data.
        assertEquals("checked out", trips.selectLatest().executeAsOne())
    }
}
