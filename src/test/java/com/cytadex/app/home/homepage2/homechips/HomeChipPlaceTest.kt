/*
 * Drives the home chip from end to end. With no home saved, the first tap starts
 * FavoriteLocationEditorActivity for a result. The test builds that editor and the location search
 * itself from the started intents, types "museum", picks the first row, hands the search's result
 * back to the editor and saves. It then taps the chip until a TripPlanActivity start appears, and
 * checks the destination's coordinates and name. MetroGeocoderShadow is installed for each test in
 * the class.
 */
package com.cytadex.app.home.homepage2.homechips

import android.content.Intent
import android.view.View
import com.cytadex.app.R
import com.cytadex.app.home.dashboard.FavoriteLocationEditorActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tapHomeChip
import com.cytadex.app.home.waitFor
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.feature.tripplan.TripPlanArgs
import com.cytadex.search.MetroGeocoderShadow
import com.cytadex.search.MetroSearchData
import com.cytadex.search.SearchLocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendStandIn

/** The home page's home chip, with the backend stand-in: set through the favourite place editor, it plans a trip to the place. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MetroGeocoderShadow::class])
class HomeChipPlaceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theHomeChipSetInTheEditorPlansATripToTheServersPlace() {
        clearViewModelFactory()
        val activity = startHome().get()
        val home = app.getString(R.string.dashboard_favorites_home)

        // With no home yet the chip opens the home editor, whose place is picked in the location search.
        assertTrue(tapHomeChip(activity, home))
        // The condition never holds, so the call only lets time pass for the tap's work before the
        // started activity is read. Its result is ignored.
        waitFor(100) { false }
        val editorStart = shadowOf(activity).nextStartedActivityForResult
        // Robolectric records the start without launching anything, so the editor is built here
        // from the very intent the home activity started.
        val editor = Robolectric.buildActivity(FavoriteLocationEditorActivity::class.java, editorStart.intent).setup().get()
        editor.requireViewById<View>(R.id.location).performClick()
        val searchStart = shadowOf(editor).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchLocationActivity::class.java, searchStart.intent).setup().get()
        MetroSearchData.typeAndAwait(search, "museum")
        MetroSearchData.pickFirstRow(search)
        // The editor gets the search's own result code and intent, matched against the intent it
        // started the search with.
        shadowOf(editor).receiveResult(searchStart.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        editor.requireViewById<View>(R.id.save).performClick()
        assertTrue(waitFor { editor.isFinishing })

        // Once the chip has the saved place, it plans a trip there, under the place's name.
        var plan: Intent? = null
        assertTrue(waitFor {
            tapHomeChip(activity, home)
            waitFor(100) { false }
            // Each tap's start is consumed. A start of any other activity is dropped and the chip
            // is tapped again, since the chip may not yet hold the saved place.
            plan = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == TripPlanActivity::class.java.name }
            plan != null
        })
        val destination = plan!!.getParcelableExtra<TripPlanArgs>("trip_plan_args")!!.destinationLocation!!
        assertEquals(LatLonE6(52_003_000, -1_004_000), destination.coordinates)
        assertEquals("Riverton Museum", destination.description)
    }
}
