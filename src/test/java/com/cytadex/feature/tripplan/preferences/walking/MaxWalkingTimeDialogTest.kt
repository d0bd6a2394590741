/*
 * Runs the app end to end under Robolectric against the backend behind standInRule. It stores user
 * "1", then waits for that user's configuration and metro context. Next it opens the walking
 * preferences screen, turns the max walking time wheel to 10 minutes and confirms. Finally it
 * starts TripPlanActivity and waits for finished results, then checks which itinerary ids came
 * back. Every wait goes through within, which polls its condition until the condition holds or
 * within gives up.
 */
package com.cytadex.feature.tripplan.preferences.walking

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.cytadex.app.AppComponent
import com.cytadex.app.home.within
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.loadMetroContext
import com.cytadex.data.user.storeUser
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.feature.tripplan.TripPlanArgs
import com.cytadex.feature.tripplan.model.TripPlanContentUiState
import com.cytadex.feature.tripplan.model.TripPlanParamLocation
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.model.TripPlanUiState
import component.GeneratedComponentOwner
import compose.ComposeTree
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn

/** The longest walk picked in the walking options' dialog reaches the next trip plan the stand-in plans. */
@RunWith(RobolectricTestRunner::class)
class MaxWalkingTimeDialogTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theLongestWalkPickedInTheDialogReachesTheNextTripPlan() {
        // The Robolectric application must implement GeneratedComponentOwner and hand back an
        // AppComponent; otherwise the cast throws.
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        storeUser("1")
        clearViewModelFactory()
        val configuration = (component.configurationRepositoryProvider.get() as DefaultConfigurationRepository).getConfigurationStream("1")
        // Configuration properties only become non-empty once the backend has answered for user
        // "1".
        assertTrue(within { runBlocking { configuration.first() }.configuration.properties.isNotEmpty() })
        // Each later screen needs the metro context, so the test stops here if it never loads.
        assertTrue(loadMetroContext { within(600, it) })

        // The walking options' max walking time row opens the dialog; its wheel turned to 10 minutes and confirmed.
        val walking = Robolectric.buildActivity(TripPlanWalkingPreferencesActivity::class.java).setup().get()
        // The row is found by its visible text.
        val row = app.getString(R.string.walk_options_max_walking_time)
        assertTrue(within { row in ComposeTree.texts(walking) })
        ComposeTree.click(walking, row)
        // The !! operators assume a dialog is showing, so dialog() is only called after the wait
        // below has seen one.
        fun dialog() = ComposeTree.findRoot(ShadowDialog.getLatestDialog()!!.window!!.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // A node with ScrollToIndex is the wheel, which means the dialog's content has been
        // composed.
        assertTrue(within { ShadowDialog.getLatestDialog() != null && dialog().any { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } })
        // Pages: no limit, then 2, 4, 6, 8, 10 ... minutes.
        dialog().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(5)
        // Lets the scroll settle before the OK button is read, so the confirmed value is the one
        // at index 5.
        shadowOf(Looper.getMainLooper()).idle()
        val ok = app.getString(R.string.ok)
        // OK is the node whose text equals the ok string and that has a click action.
        dialog().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == ok } && node.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The row is expected to show the confirmed value, formatted with units_min.
        val tenMinutes = app.getString(R.string.units_min, 10)
        assertTrue(within { tenMinutes in ComposeTree.texts(walking) })

        // The next plan, from by Central Station to by the Harbour: the walk alone (about 22 minutes) is longer than 10.
        val args = TripPlanArgs(
            TripPlanParamLocation(LatLonE6(52_000_300, -1_000_400), LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Home"),
            TripPlanParamLocation(LatLonE6(52_011_800, -985_200), LocationSourceType.LOCATION_SEARCH, LocationType.COORDINATE, null, "Work"),
            null, TripPlanTime.now(), true,
        )
        // The plan screen reads its TripPlanArgs from the "trip_plan_args" extra.
        val plan = Robolectric.buildActivity(TripPlanActivity::class.java, Intent(app, TripPlanActivity::class.java).putExtra("trip_plan_args", args)).setup().get()
        // Counts only results whose request has finished, so a partial list from an ongoing
        // request does not pass.
        fun results() = ((plan.viewModel.uiState.value as? TripPlanUiState.Success)?.contentUiState as? TripPlanContentUiState.TripPlanResults)
            ?.takeIf { it.isRequestFinished }?.items?.filterIsInstance<TripPlanResultItem.TripPlanItineraryResultItem>()
        // On failure the message lists what the backend served.
        assertTrue(standIn.served().toString(), within { !results().isNullOrEmpty() })
        val planned = results()!!.map { it.itineraryId.id }
        // The ids must include one starting with "1-10011-" and none starting with "1-walk-".
        assertTrue(planned.toString(), planned.any { it.startsWith("1-10011-") } && planned.none { it.startsWith("1-walk-") })
    }
}
