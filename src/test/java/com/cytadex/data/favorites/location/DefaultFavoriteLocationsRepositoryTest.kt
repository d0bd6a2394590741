/*
 * Tests that setting home through DefaultFavoriteLocationsRepository enqueues unique snapshot work
 * named after the metro, checked through WorkManager's work-info query. The store is a file
 * DataStore in a temporary folder. After the test the scope is cancelled and WorkManager's static
 * instances are cleared by reflection.
 */
package com.cytadex.data.favorites.location

import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.datastore2.DataStoreFactory
import app.datastore2.DataStoreProvider2
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.storage.datastore.serializer.ObjectDataStoreSerializer
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A favourite place saved through the repository queues a snapshot of its metro's favourites, as stops, lines and routes do. */
@RunWith(RobolectricTestRunner::class)
class DefaultFavoriteLocationsRepositoryTest {

    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stop() {
        scope.cancel()
        // WorkManager keeps its instance in a static; the next test's application gets its own.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            // Both fields are private statics, so reflection opens them, and passing null as the
            // receiver sets a static field.
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun savingHomeQueuesASnapshotOfItsMetro() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val store = DataStoreFactory.create(ObjectDataStoreSerializer(FavoriteLocations.CODER, FavoriteLocations.CODER),
            scope = scope, produceDirectory = { folder.root })
        val home = FavoriteLocation2("h1", UtcTime(1_000L), LatLonE6(32_000_000, 34_000_000), listOf("1 Main St"), FavoriteSource.MANUAL, null, null)

        // The unchecked cast gives the store the nullable FavoriteLocations provider type the
        // repository constructor takes.
        @Suppress("UNCHECKED_CAST")
        DefaultFavoriteLocationsRepository(app, store as DataStoreProvider2<FavoriteLocations?>).setHome("5", home)

        // Exactly one work info exists for the unique name FavoritesSnapshotWorker_5, which is the
        // worker name followed by the metro id.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("FavoritesSnapshotWorker_5").get().size)
    }
}
