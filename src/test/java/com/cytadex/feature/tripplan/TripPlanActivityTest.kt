/*
 * Exercises TripPlanActivity through its view model's uiInput. Input is seeded with
 * TripPlanViewModel.update, and events reach the private onUiEvent by reflection. Deep links are
 * checked two ways: once as the input they produce, and once as intent filters the package manager
 * resolves against the app's manifest. JUnit makes a new instance per test, so each test gets its
 * own freshly set-up activity.
 */
package com.cytadex.feature.tripplan

import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.model.TripPlanDay
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.geo.LocationType
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.model.TripPlanIntermediateLocationMode
import com.cytadex.feature.tripplan.model.TripPlanParamLocation
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The trip plan screen applies what its options ask to the input it plans from. */
@RunWith(RobolectricTestRunner::class)
class TripPlanActivityTest {

    /**
     * Built when the test instance is created; the link-parsing test builds its own activity from
     * an intent instead.
     */
    private val activity = Robolectric.buildActivity(TripPlanActivity::class.java).setup().get()

    /**
     * onUiEvent is private, so it is reached by reflection. Renaming it or changing its parameter
     * type makes every send fail with NoSuchMethodException.
     */
    private fun send(event: TripPlanUiEvent) {
        TripPlanActivity::class.java.getDeclaredMethod("onUiEvent", TripPlanUiEvent::class.java)
            .apply { isAccessible = true }.invoke(activity, event)
    }

    @Test
    fun removingTheIntermediateStopDropsItFromThePlan() {
        val stop = TripPlanParamLocation(LatLonE6(32_100_000, 34_000_000), LocationSourceType.EXTERNAL, LocationType.COORDINATE, null, "Market")
        // The stop is seeded in OPEN mode so that the CLOSED event is a real change.
        TripPlanViewModel.update(activity.viewModel.uiInput) {
            it.copy(intermediateLocation = stop, intermediateLocationMode = TripPlanIntermediateLocationMode.OPEN)
        }

        send(TripPlanUiEvent.IntermediateLocationModeChanged(TripPlanIntermediateLocationMode.CLOSED))

        val input = activity.viewModel.uiInput.value!!
        assertEquals(TripPlanIntermediateLocationMode.CLOSED, input.intermediateLocationMode)
        // Closing the mode also clears the stop itself, not just its display.
        assertNull(input.intermediateLocation)
    }

    @Test
    fun laterOnAPlanLeavingNowMovesItFromTheCurrentMoment() {
        // A plan left at "now" since the screen opened half an hour ago.
        val opened = System.currentTimeMillis() - 30 * 60_000L
        TripPlanViewModel.update(activity.viewModel.uiInput) { it.copy(time = TripPlanTime(UtcTime(opened), TripPlanTime.Type.DEPART, false)) }
        // Day starts run from now, truncated to the minute, and one day (86,400,000 ms) later.
        val today = truncateToMinute(System.currentTimeMillis())
        val days = listOf(TripPlanDay(today, "Today"), TripPlanDay(today + 86_400_000L, "Tomorrow"))

        // The assertion below treats 15 as minutes. Stepping from the stored time, 30 minutes old,
        // would give now minus 15 minutes and fail. Stepping from the current moment gives about
        // now plus 15 minutes, which passes the check of now plus 14 minutes and leaves a minute
        // of margin.
        send(TripPlanUiEvent.TripPlanButtonClickEvent(TripPlanContentUiMode.TRIP_PLAN, days, 15, "trip_plan_later_button_clicked"))

        val time = activity.viewModel.uiInput.value!!.time
        assertTrue(time.toString(), !time.isNow() && time.time.epochMilliseconds >= System.currentTimeMillis() + 14 * 60_000L)
    }

    @Test
    fun appTripPlanLinkGivesThePlanItsOriginAndDestination() {
        // Each end is "lat,lon" in degrees, with a matching _name parameter that becomes its
        // description.
        val intent = Intent(RuntimeEnvironment.getApplication(), TripPlanActivity::class.java).setData(
            Uri.parse("cytadex://tripplan?origin=32.0853,34.7818&origin_name=Home&destination=32.07,34.79&destination_name=Market"),
        )
        val input = Robolectric.buildActivity(TripPlanActivity::class.java, intent).setup().get().viewModel.uiInput.value!!

        assertEquals(LatLonE6.fromDegrees(32.0853, 34.7818), input.origin!!.coordinates)
        assertEquals("Home", input.origin!!.description)
        assertEquals(LatLonE6.fromDegrees(32.07, 34.79), input.destination!!.coordinates)
        assertEquals("Market", input.destination!!.description)
        // A link that gives both ends opens straight in trip plan mode.
        assertEquals(TripPlanContentUiMode.TRIP_PLAN, input.contentUiMode)
    }

    @Test
    fun geoAndAppTripPlanLinksFromOutsideOpenTheTripPlan() {
        val app = RuntimeEnvironment.getApplication()
        // The two forms differ: a bare geo: point, and the app scheme with host trip_plan rather
        // than the tripplan used in the previous test. Both must resolve to this activity.
        for (link in listOf("geo:52.0118,-0.9852", "cytadex://trip_plan?destination=52.0118,-0.9852")) {
            // BROWSABLE together with setPackage limits resolution to this app's filters that
            // accept links from a browser.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
            // The link serves as the message, so a failure names which link did not resolve; null
            // means no filter matched.
            assertEquals(link, TripPlanActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        }
    }
}
