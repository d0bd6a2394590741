/*
 * StandInRule runs the BackendStandIn around the test. The test starts the home screen, gets the
 * COMMUNITY section through homeSection and waits for the section's item to become visible. It
 * then checks the item's text, checks that the display counter in AppPreferences reads 1, and
 * checks that a click starts an ACTION_VIEW intent for the community page.
 */
package com.cytadex.app.home.dashboard

import android.content.Intent
import android.view.View
import app.preferences.AppPreferences
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.homeSection
import com.cytadex.app.home.homepage2.HomepageSections
import com.cytadex.app.home.startHome
import com.cytadex.app.home.viewTexts
import com.cytadex.app.home.waitFor
import com.cytadex.app.tracking.TrackingEvent
import com.cytadex.data.user.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** The home page's community section shows when the stand-in's configuration enables it, counts the display, and its item opens the community page. */
@RunWith(RobolectricTestRunner::class)
class CommunitySectionFragmentTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
    /**
     * The server is kept as a field so the test can report which requests it served.
     */
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theEnabledCommunitySectionShowsOnceCountedAndItsItemOpensTheCommunityPage() {
        val activity = startHome().get()
        val section = homeSection<CommunitySectionFragment>(activity, HomepageSections.COMMUNITY)
        // If the item never becomes visible, the failure message lists the server's served
        // requests, which shows whether the configuration was fetched.
        assertTrue(standIn.served().toString(), waitFor { section.item?.visibility == View.VISIBLE })

        // Empty text views are dropped, so the item must show exactly one non-empty text.
        assertEquals(listOf("Community homescreen title"), viewTexts(section.item).filter { it.isNotEmpty() })
        val event = TrackingEvent.COMMUNITY_DASHBOARD_SECTION_DISPLAYED
        // The counter sits under the event's prefsKey and defaults to 0, so 1 means the display
        // was counted exactly once.
        assertEquals(1, AppPreferences.getSharedPreferences(app).getInt(event.prefsKey, 0))
        section.item.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The community page opens as a plain view intent on its address, not as a screen inside
        // the app.
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://www.transit.example/community", started.dataString)
    }
}
