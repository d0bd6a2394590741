/*
 * Runs the whole app against a BackendStandIn installed through StandInRule. It plans one trip
 * through the app's own repository, finds that plan in the home page's trip history, opens it,
 * taps search again, and checks the args handed to TripPlanActivity and that this activity fetches
 * results. Asynchronous steps are checked with within instead of idling the main looper. The first
 * search runs on its own thread so the main thread stays free. Counting the served search requests
 * ties the two searches together.
 */
package com.cytadex.feature.tripplan.history

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.resources4.MetroContext
import com.cytadex.app.AppComponent
import com.cytadex.app.InjectingApplication
import com.cytadex.app.home.dashboard.ItineraryHistoryBridgeFragment
import com.cytadex.app.home.homeSection
import com.cytadex.app.home.homepage2.HomepageSections
import com.cytadex.app.home.startHome
import com.cytadex.app.home.within
import com.cytadex.commons.appdata.loadPart
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.data.tripplan.model.TripPlanRoute
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.storeUser
import com.cytadex.extension.appDataManager2
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.feature.tripplan.TripPlanArgs
import com.cytadex.feature.tripplan.history.collection.HistoryTripPlanCollectionFragment
import com.cytadex.feature.tripplan.model.TripPlanContentUiState
import com.cytadex.feature.tripplan.model.TripPlanUiState
import component.GeneratedComponentOwner
import compose.ComposeTree
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** A plan picked from the home page's trip history and searched again plans its route anew with the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HistoryTripPlanSearchAgainTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    /**
     * The rule gets the same standIn whose served() log is read at the end.
     */
    @get:Rule
    val standInRule = StandInRule(standIn)

    /** The clickable node showing [text] under [view]'s Compose root, read without idling the looper. */
    private fun clickable(view: View?, text: String) = view?.let(ComposeTree::findRoot)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)
        ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && node.config.getOrNull(SemanticsActions.OnClick) != null }

    /**
     * Locations in the form a location search gives them, named so they can later be found by
     * their text on screen.
     */
    private fun location(lat: Int, lon: Int, name: String) = TripPlanLocation(LatLonE6(lat, lon), LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, name)

    @Test
    fun aPlanPickedFromTheHistoryIsSearchedAgain() {
        // The repositories come from the app's generated component, so they are the app's own and
        // not ones the test builds.
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        storeUser("1")
        clearViewModelFactory()
        // The configuration for metro "1" must hold properties before the search. The check is
        // repeated through within, each time blocking on the stream's first value.
        val configuration = (component.configurationRepositoryProvider.get() as DefaultConfigurationRepository).getConfigurationStream("1")
        assertTrue(within { runBlocking { configuration.first() }.configuration.properties.isNotEmpty() })

        // A plan searched earlier, for a departure two hours on: the search stores it in the history.
        val params = TripPlanParams(
            "1", TripPlanRoute(location(52_000_300, -1_000_400, "Home"), location(52_011_800, -985_200, "Work"), emptyList()),
            "test", TripPlanTime(UtcTime(System.currentTimeMillis() + 7_200_000), TripPlanTime.Type.DEPART, true), TripPlanRouteType.FASTEST,
            emptySet(), false, null, false, emptyList(), true,
        )
        // Written by the worker thread and read by the polling below; null means the search has
        // not finished.
        var planned: Result<Any>? = null
        // A separate thread keeps the main thread free for Robolectric's looper while runBlocking
        // waits. runCatching turns anything thrown into a failed Result, so the failure is not
        // lost on that thread.
        thread {
            planned = runCatching {
                runBlocking {
                    (app as InjectingApplication<*, *, *>).appDataManager2.loadPart<MetroContext>("METRO_CONTEXT")
                    // The search flow is collected to completion, and only its last Result
                    // decides. getOrThrow turns a failed Result into the exception that
                    // runCatching stores.
                    component.tripPlansRepositoryProvider.get().getTripPlan(params).toList().last().getOrThrow()
                }
            }
        }
        // The search gets a bound of its own, 600, and it must also have succeeded.
        assertTrue(within(600) { planned != null } && planned!!.isSuccess)

        // The home page's trip history lists it; a tap opens its history screen.
        val home = startHome().get()
        val section = homeSection<ItineraryHistoryBridgeFragment>(home, HomepageSections.ITINERARY_HISTORY)
        // This is looked up again on every poll, because the collection fragment and its Compose
        // content may not exist yet.
        fun history() = clickable((section.childFragmentManager.findFragmentById(com.cytadex.app.R.id.container) as? HistoryTripPlanCollectionFragment)?.view, "Work")
        assertTrue(within { history() != null })
        // The node's OnClick action is invoked directly instead of sending a touch.
        history()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(HistoryTripPlanActivity::class.java.name, opened.component!!.className)

        // Its search again opens the trip plan with the route, planned from now.
        val stored = Robolectric.buildActivity(HistoryTripPlanActivity::class.java, opened).setup().get()
        val again = app.getString(R.string.tripplan_itinerary_search_again)
        // Its loading indicator never lets the looper idle.
        fun searchAgain() = clickable(stored.window.decorView, again)
        assertTrue(within { searchAgain() != null })
        searchAgain()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val search = shadowOf(stored).nextStartedActivity
        assertEquals(TripPlanActivity::class.java.name, search.component!!.className)
        // The args travel under "trip_plan_args", the same key TripPlanViewModel reads from its
        // saved state.
        val args = search.getParcelableExtra<TripPlanArgs>("trip_plan_args")!!
        assertEquals(listOf("Home", "Work"), listOf(args.originLocation!!.description, args.destinationLocation!!.description))
        // The coordinates must be exactly the stored plan's origin and destination.
        assertEquals(listOf(params.route.origin.coordinates, params.route.destination.coordinates), listOf(args.originLocation!!.coordinates, args.destinationLocation!!.coordinates))
        // The stored departure was two hours ahead, yet the new search is set for now and starts
        // by itself.
        assertTrue(args.autoSearch && args.time.isNow())

        // The trip plan searches at once: the stand-in's second trip plan request, answered with its rides.
        val plan = Robolectric.buildActivity(TripPlanActivity::class.java, search).setup().get()
        // Only a finished request with at least one item counts.
        fun results() = ((plan.viewModel.uiState.value as? TripPlanUiState.Success)?.contentUiState as? TripPlanContentUiState.TripPlanResults)
            ?.takeIf { it.isRequestFinished && it.items.isNotEmpty() }
        // The served() log is the failure message, so a timeout shows what standIn answered.
        assertTrue(standIn.served().toString(), within { results() != null })
        // The worker thread's search and this one must be the only two successful search requests
        // served.
        assertEquals(2, standIn.served().count { it == "POST Api path trip planner search request path 200" })
    }
}
