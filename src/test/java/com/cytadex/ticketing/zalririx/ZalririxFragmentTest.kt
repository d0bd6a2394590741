package com.cytadex.ticketing.zalririx

import android.view.View
import android.widget.Button
import app.home.ZalririxHomeFragment
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.ticketing.zalririx.intro.ZalririxIntroFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import app.resources9.ViewIds

@RunWith(RobolectricTestRunner::class)
class ZalririxFragmentTest {

    @Test
    fun zalririxTabShowsTheIntro() {
        val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
        val intent = HomeActivity.createStartIntent(app, null, HomeTab.ZALRIRIX, 0)
        val activity = startHome(intent).get()
        shadowOf(Looper.getMainLooper()).idle()

        val tab = activity.supportFragmentManager.findFragmentByTag(HomeTab.ZALRIRIX.name) as ZalririxHomeFragment
        // The tab's layout holds the ticketing screen, which shows the child of the manager's
        // state: the intro, with its continue button.
        val ticketing = tab.childFragmentManager.fragments.single() as ZalririxFragment
        val intro = ticketing.childFragmentManager.findFragmentByTag("intro") as ZalririxIntroFragment
        assertTrue(intro.isResumed)
        val button = intro.requireView().findViewById<Button>(ViewIds.continue_button)!!
        assertEquals(View.VISIBLE, (button.parent as View).visibility)
    }
}
