/*
 * Runs the home screen against a BackendStandIn through StandInRule, given with dropsAccount =
 * true. The test then follows the About menu item into AboutAndContactActivity and on to
 * AcknowledgementActivity. Each step takes the intent the previous activity started, read from its
 * shadow, and builds the next activity from it. Text that depends on server responses is polled
 * with waitFor, because the responses arrive asynchronously.
 */
package com.cytadex.feature.settings.about

import android.content.Intent
import com.cytadex.app.R
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementActivity
import app.home.HomeToolbarFragment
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

/** About, opened from the home screen's menu, offers the stand-in's acknowledgements of the user's metro and lists them. */
@RunWith(RobolectricTestRunner::class)
class AboutStandInTest {

    /**
     * The same instance goes to the rule, so the test can ask what it served.
     */
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn, dropsAccount = true)

    @Test
    fun theMenusAboutListsTheStandInsAcknowledgements() {
        val app = RuntimeEnvironment.getApplication()
        // The home page's view models are made by the library's factory, which keeps an earlier test's application.
        clearViewModelFactory()
        val home = startHome(Intent(app, HomeActivity::class.java)).get()
        // The visible tab's fragment is found under the current tab's name as its tag. It owns the
        // toolbar whose menu holds About.
        val tab = home.supportFragmentManager.findFragmentByTag(home.currentTab!!.name) as HomeToolbarFragment
        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(tab.toolbar.menu.performIdentifierAction(R.id.menu_about, 0))
        val about = Robolectric.buildActivity(AboutAndContactActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val row = app.getString(strings.R.string.partners_and_thanks)
        // served() is used as the failure message, so a timeout shows what the server answered.
        assertTrue(standIn.served().toString(), waitFor { row in ComposeTree.texts(about) })

        ComposeTree.click(about, row)

        val started = shadowOf(about).nextStartedActivity
        // The click must target AcknowledgementActivity before that intent is used to build it.
        assertEquals(AcknowledgementActivity::class.java.name, started.component!!.className)
        val acknowledgements = Robolectric.buildActivity(AcknowledgementActivity::class.java, started).setup().get()
        // The acknowledgement title is expected from the server's response.
        assertTrue(waitFor { "Transit data" in ComposeTree.texts(acknowledgements) })
    }
}
