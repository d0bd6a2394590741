/*
 * Follows the home page's service alerts chip through to an alert's details, using BackendStandIn
 * through StandInRule to answer the app's requests. After storing user "1" and starting home, the
 * test taps the chip and builds DordeNexActivity from the intent that tap started. It waits until
 * the Compose tree shows all three expected headlines, clicks one, and builds
 * ServiceAlertDetailsActivity from the resulting intent. Then it waits for that alert to load.
 * Failure messages print standIn.served(), the record of what was served.
 */
package com.cytadex.app.dordenex

import android.widget.TextView
import com.cytadex.app.R
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tapHomeChip
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.storeUser
import compose.ComposeTree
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

/**
 * The home page's service alerts chip, shown by the stand-in metro's configuration, opens the service alerts screen under its
 * title, which lists the alerts of the user's metro; an alert tapped opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceAlertsChipTest {

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theAlertsChipListsTheMetrosAlertsAndOpensOne() {
        clearViewModelFactory()
        storeUser("1")
        val home = startHome().get()
        // tapHomeChip returns false when no chip with this title is found, which fails the test
        // here.
        assertTrue(tapHomeChip(home, app.getString(R.string.service_alerts_title)))

        val start = shadowOf(home).nextStartedActivity
        assertEquals(DordeNexActivity::class.java.name, start.component!!.className)
        val alerts = Robolectric.buildActivity(DordeNexActivity::class.java, start).setup().get()
        // The screen's title comes from a different string than the chip's text.
        assertEquals(app.getString(R.string.service_alerts_activity_title), alerts.title.toString())
        val shown = listOf("No service to Harbour", "Timetable change", "Line 12 diverted")
        // The Compose root may not exist yet, so the wait checks for it before reading the texts;
        // the other headlines may appear in any order.
        assertTrue(standIn.served().toString(), waitFor { ComposeTree.findRoot(alerts.window.decorView) != null && ComposeTree.texts(alerts).containsAll(shown) })

        ComposeTree.click(alerts, "Line 12 diverted")

        // The click only records an intent; the details screen is built from it below.
        val open = shadowOf(alerts).nextStartedActivity
        assertEquals(ServiceAlertDetailsActivity::class.java.name, open.component!!.className)
        val details = Robolectric.buildActivity(ServiceAlertDetailsActivity::class.java, open).setup().get()
        // serviceAlert stays null until the details load finishes, so the title is read only after
        // it is set.
        assertTrue(standIn.served().toString(), waitFor { details.serviceAlert != null })
        assertEquals("Line 12 diverted", details.requireViewById<TextView>(R.id.service_alert_details_title).text.toString())
    }
}
