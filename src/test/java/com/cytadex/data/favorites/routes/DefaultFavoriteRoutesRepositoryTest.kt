/*
 * Tests DefaultFavoriteRoutesRepository with a real local data source over a file DataStore and
 * two in-memory repositories: one returns the language key en for any metro, and the other finds
 * no transit stops. After a route with coordinate origin and destination is added for metro 5, the
 * test waits for the route stream of metro 5, revision 7, to show it. It then checks that snapshot
 * work for that metro was enqueued.
 */
package com.cytadex.data.favorites.routes

import androidx.work.WorkManager
import app.datastore2.DataStoreFactory
import com.cytadex.app.InjectingApplication
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.storage.datastore.serializer.ObjectDataStoreSerializer
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.data.favorites.routes.local.DefaultFavoriteRoutesLocalDataSource
import com.cytadex.data.favorites.routes.local.FavoriteRoutesEntity
import com.cytadex.data.gtfs.transitstop.TransitStopRepository
import com.cytadex.data.gtfs.userpreferences.GtfsUserPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import transit.metro.TransitStop

/** A favourite route added through the repository is read back in its metro and revision stream, and a snapshot of the metro is queued. */
@RunWith(RobolectricTestRunner::class)
class DefaultFavoriteRoutesRepositoryTest {

    @get:Rule val folder = TemporaryFolder()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun stop() = scope.cancel()

    private val preferences = object : GtfsUserPreferencesRepository {
        override suspend fun getMetroLanguageKey(metroId: String) = "en"
        override fun getMetroLanguageKeyStream(metroId: String) = flowOf("en")
        override suspend fun setMetroLanguageKey(metroId: String, metroLanguageKey: String?) = Unit
    }

    /**
     * Any stop lookup yields an empty list, whatever the ids asked for.
     */
    private val noStops = object : TransitStopRepository {
        override suspend fun getTransitStops(metroId: String, metroRevision: String, metroLanguage: String, stopIds: Set<String>) =
            emptyList<TransitStop>()
    }

    @Test
    fun anAddedRouteIsReadBackInItsMetroAndRevisionStream() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as InjectingApplication<*, *, *>
        val store = DataStoreFactory.create(ObjectDataStoreSerializer(FavoriteRoutesEntity.coder, FavoriteRoutesEntity.coder),
            scope = scope, produceDirectory = { folder.root })
        val repository = DefaultFavoriteRoutesRepository(app, scope, DefaultFavoriteRoutesLocalDataSource(store), preferences, noStops)
        // The origin and destination are coordinate locations with address lines, and there is one
        // bus step between them.
        val route = FavoriteRoute(
            id = "r1", creationTime = UtcTime(1_000L), name = "Work", source = FavoriteSource.MANUAL,
            origin = FavoriteRouteCoordinatedLocation(LatLonE6(32_000_000, 34_000_000), listOf("1 Main St")),
            destination = FavoriteRouteCoordinatedLocation(LatLonE6(32_100_000, 34_100_000), listOf("2 Side St")),
            intermediate = listOf(FavoriteRouteSequenceTransport(FavoriteRouteTransportType.BUS)),
        )

        repository.addFavoriteRoute("5", route)

        // The predicate skips any emission without routes, waiting up to 10 seconds for one that
        // holds the added route.
        val routes = withTimeout(10_000) { repository.observeFavoriteRoutes("5", "7").first { it.routes.isNotEmpty() } }
        // The whole stream value is compared, so the route read back must equal the one added
        // after its trip through the entity mapping and the file.
        assertEquals(FavoriteRoutes("5", listOf(route)), routes)
        // Unique work named after metro 5 shows that adding a route also queues a snapshot.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("FavoritesSnapshotWorker_5").get().size)
    }
}
