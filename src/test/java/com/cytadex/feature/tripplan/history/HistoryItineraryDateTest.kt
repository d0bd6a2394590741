/*
 * Builds an itinerary with a single walk leg and sends a ride click to a HistoryTripPlanActivity
 * created for a stored plan id. It then follows the intent that click starts into
 * ItineraryActivity2 and checks that the itinerary's date view is visible with text.
 */
package com.cytadex.feature.tripplan.history

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.cytadex.app.R
import com.cytadex.app.itinerary2.ItineraryActivity2
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.data.tripplan.model.ItineraryId
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.ui.TripPlanAction as TripPlanUiAction
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.ItineraryMetadata
import com.cytadex.itinerary.model.leg.WalkLeg
import com.cytadex.transit.LocationDescriptor
import com.cytadex.util.time.Time
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A ride tapped in a stored trip plan (the history screen) opens its itinerary showing the trip's date. */
@RunWith(RobolectricTestRunner::class)
class HistoryItineraryDateTest {

    @Test
    fun aStoredPlansRideOpensItsItineraryWithItsDate() {
        val (a, b) = LatLonE6(52_000_300, -1_000_400) to LatLonE6(52_011_800, -985_200)
        // The walk ends 900_000 ms after it starts, which is fifteen minutes.
        val walk = WalkLeg(Time(1_700_000_000_000L), Time(1_700_000_900_000L), LocationDescriptor.fromLatLon(a),
            LocationDescriptor.fromLatLon(b), Polylon(listOf(a, b), true), null, null, null)
        val itinerary = Itinerary("walk-1", ItineraryMetadata(null, null, 0, null, null, false, false, false, false, null, null, null), listOf(walk))

        // create() alone is enough, because the click is handed straight to the screen's content
        // handler rather than through a laid-out view.
        val history = Robolectric.buildActivity(HistoryTripPlanActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HistoryTripPlanActivity::class.java).putExtra("historyTripPlanId", "p1")).create().get()
        // The click's ItineraryId pairs the plan id "p1" from the intent with the itinerary's own
        // id, "walk-1".
        history.lazyContent.value.onEvent(TripPlanUiAction.TripPlanItemClicked(
            TripPlanAction.TransitLineActionData(ItineraryId("p1", "walk-1"), false, null, null, itinerary)))
        val started = shadowOf(history).nextStartedActivity
        assertEquals(ItineraryActivity2::class.java.name, started.component!!.className)

        // The library's view-model factory keeps the first application it was given.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // setup() takes the itinerary screen through to resumed, using the exact intent that the
        // history screen started.
        val screen = Robolectric.buildActivity(ItineraryActivity2::class.java, started).setup().get()
        // Idling runs whatever the screen posted to the main looper, so the date is filled in
        // before it is read.
        ShadowLooper.idleMainLooper()
        val date = screen.findViewById<TextView>(R.id.itinerary_date)!!
        assertTrue(date.visibility == View.VISIBLE && date.text.isNotEmpty())
    }
}
