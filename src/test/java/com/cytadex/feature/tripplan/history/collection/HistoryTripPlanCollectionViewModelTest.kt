/*
 * Drives HistoryTripPlanCollectionViewModel over a real DefaultHistoryTripPlansRepository whose
 * DataStore writes to a fresh temporary file. Five plans are stored with two metro ids and
 * creation times set relative to now. The view model's uiState is awaited first for any list,
 * then, after one removal, for a list without the removed plan. The test checks the order and
 * places, then renders HistoryTripPlanCollectionScreen in a Robolectric activity and looks for the
 * place names among the shown texts.
 */
package com.cytadex.feature.tripplan.history.collection

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.datastore.core.DataStoreFactory
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.common.flow.CachedUpstreamFlow
import com.cytadex.core.common.flow.shareAsCachedState
import com.cytadex.core.common.storage.datastore.serializer.DefaultObjectDataStoreSerializer
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.geo.GeocodingRepository
import com.cytadex.data.tripplan.full.TripPlanConfig
import com.cytadex.data.tripplan.history.DefaultHistoryTripPlansRepository
import com.cytadex.data.tripplan.history.HistoryTripPlan
import com.cytadex.data.tripplan.history.local.DefaultHistoryTripPlansLocalDataSource
import com.cytadex.data.tripplan.history.local.HistoryTripPlanCollection
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.model.TripPlanRoute
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.user.UserRepository
import com.cytadex.data.user.local.UserEntity
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import com.cytadex.domain.tripplan.HistoryTripPlanUseCase
import compose.ComposeTree
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTripPlanCollectionViewModelTest {

    /**
     * Runs the DataStore and the eagerly shared user flow; it is cancelled at the end of the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun location(name: String) =
        TripPlanLocation(LatLonE6(1, 2), LocationSourceType.LOCATION_SEARCH, LocationType.STREET, null, name)

    /**
     * Names the ends "<id> from" and "<id> to", so each plan's places identify it. creationTime is
     * the current clock minus the given age, so the ages hold whenever the test runs.
     */
    private fun plan(id: String, metroId: String, createdMillisAgo: Long) = HistoryTripPlan(
        requestId = id,
        creationTime = UtcTime(System.currentTimeMillis() - createdMillisAgo),
        tripPlanParams = TripPlanParams(
            metroId, TripPlanRoute(location("$id from"), location("$id to"), emptyList()), "user",
            TripPlanTime.now(), TripPlanRouteType.FASTEST, emptySet(), false, null, false, emptyList(), false,
        ),
        tripPlanConfig = TripPlanConfig(emptyList()),
    )

    @Test
    fun listsTheUserMetrosStoredPlansNewestFirstAndDropsRemovedAndExpiredOnes() = runBlocking {
        // A new temporary directory for each run, so the store starts from the empty collection
        // given as the serializer's default rather than from earlier data.
        val dataStore = DataStoreFactory.create(
            serializer = DefaultObjectDataStoreSerializer(
                HistoryTripPlanCollection.serializer, HistoryTripPlanCollection.serializer, HistoryTripPlanCollection(emptyList()),
            ),
            scope = scope,
            produceFile = { File(Files.createTempDirectory("history").toFile(), "history") },
        )
        val repository = DefaultHistoryTripPlansRepository(
            DefaultHistoryTripPlansLocalDataSource(dataStore),
            // Every stored plan has its descriptions, so nothing is reverse geocoded.
            object : GeocodingRepository {
                override suspend fun getForwardGeocodingResult(metroId: String, addressName: String) = throw UnsupportedOperationException()
                override suspend fun getReverseGeocodingResult(coordinates: LatLonE6) = throw UnsupportedOperationException()
            },
        )
        // One hour in milliseconds: 60 × 60 × 1,000.
        val hour = 3_600_000L
        repository.setHistoryTripPlan(plan("older", "1", 2 * hour))
        repository.setHistoryTripPlan(plan("newer", "1", hour))
        // Belongs to metro "2"; the expected list leaves it out, since only the user's metro is
        // listed.
        repository.setHistoryTripPlan(plan("other metro", "2", 0))
        // 31 × 24 × 3,600,000 = 2,678,400,000 ms, so 31 days old; the expected list leaves it out
        // as expired.
        repository.setHistoryTripPlan(plan("expired", "1", 31 * 24 * hour))
        // Three hours old, so without the removal it would be listed after "older".
        repository.setHistoryTripPlan(plan("removed", "1", 3 * hour))

        // Reads the user's metro through UserMetroIdStreamUseCase and the plans through the
        // repository, and removes plans through HistoryTripPlanUseCase over that same repository.
        val viewModel = HistoryTripPlanCollectionViewModel(
            UserMetroIdStreamUseCase(object : UserRepository {
                override val user: CachedUpstreamFlow<UserEntity?> =
                    flowOf<UserEntity?>(UserEntity("user", "token", 0, "1", "1", "1", UtcTime(0)))
                        .shareAsCachedState("user", scope, SharingStarted.Eagerly)
                // The setters do nothing and createUser returns null, so no user state changes
                // during the test.
                override suspend fun setHomeLocation(location: LatLonE6) = Unit
                override suspend fun createUser(metroId: String) = null
                override suspend fun createUser(location: LatLonE6) = null
                override suspend fun setUserToken(userToken: String) = Unit
                override suspend fun setUserId(userId: String) = Unit
                override suspend fun setMetroId(metroId: String) = Unit
                override suspend fun setUserPercentageBucket(userPercentageBucket: Int) = Unit
            }),
            repository,
            HistoryTripPlanUseCase(repository),
            Dispatchers.IO,
        )
        withTimeout(10_000) {
            // The plan is removed from the list shown, as on the screen: DataStore 1.1.7 can hand a
            // collection that starts during a write the old data under the new version, so that
            // collection never sees the write.
            viewModel.uiState.first { it.historyTripPlans.isNotEmpty() }
            viewModel.removeHistoryTripPlan("removed")
            // Also requiring a non-empty list skips any empty state passed while the change is
            // applied.
            val listed = viewModel.uiState.first { state -> state.historyTripPlans.none { it.id == "removed" } && state.historyTripPlans.isNotEmpty() }
            // Newest first: "newer" (1 hour) before "older" (2 hours), with "other metro",
            // "expired" and "removed" all absent.
            assertEquals(listOf("newer", "older"), listed.historyTripPlans.map { it.id })
            assertEquals(location("newer from"), listed.historyTripPlans[0].origin)
            assertEquals(location("newer to"), listed.historyTripPlans[0].destination)
        }
        // The list shows each plan's places by their names.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The second argument is a no-op callback.
        activity.setContent { HistoryTripPlanCollectionScreen(viewModel, {}) }
        // On failure, the message lists every text found.
        assertTrue(ComposeTree.texts(activity).toString(), ComposeTree.texts(activity).containsAll(listOf("newer from", "newer to")))
        scope.cancel()
    }
}
