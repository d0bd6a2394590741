/*
 * Opens TicketingTripSummaryActivity from a cytadex link carrying trip id TT1 and checks the
 * summary BackendStandIn serves through StandInRule. The user is stored and the view-model factory
 * cleared before the activity is built, so the screen's view model sees this user.
 */
package com.cytadex.ticketing.trips

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.resources9.ViewIds
import com.cytadex.app.home.viewTexts
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.storeUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** A ticketing trip opened by its link shows the backend stand-in's summary: its stops and the total after its costs. */
@RunWith(RobolectricTestRunner::class)
class TicketingTripSummaryStandInTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theTripsLinkShowsItsStopsAndTotal() {
        storeUser("1")
        clearViewModelFactory()

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("cytadex://ticketing_trip_summary?ti=TT1"))
        val activity = Robolectric.buildActivity(TicketingTripSummaryActivity::class.java, intent).setup().get()
        val content = activity.requireViewById<View>(ViewIds.trip_summary_content)
        // The failure message lists what BackendStandIn served, to show what the screen asked for
        // before the content stayed hidden.
        assertTrue(standIn.served().toString(), waitFor { content.visibility == View.VISIBLE })

        // From Central Station to Harbour: the fare of 2.50 less the daily cap's 0.50.
        val texts = viewTexts(content)
        // Checked as a collection of texts so the order of the views inside the content does not
        // matter; the message prints them all on failure.
        assertTrue(texts.toString(), texts.containsAll(listOf("Central Station", "Harbour", "£2.50", "-£0.50")))
        assertEquals("£2.00", activity.requireViewById<TextView>(ViewIds.total_price).text.toString())
    }
}
