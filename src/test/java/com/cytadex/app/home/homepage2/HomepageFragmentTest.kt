package com.cytadex.app.home.homepage2

import android.content.Intent
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.R
import com.cytadex.app.ViewIds
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.homepage2.homechips.HomeChipsFragment
import com.cytadex.app.home.tab.HomeTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomepageFragmentTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexAppApplication

    @Test
    fun launcherShowsTheHomePageFirst() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, HomeActivity::class.java)
        val activity = startHome(launch).get()

        assertEquals(HomeTab.DASHBOARD_MAP, activity.currentTab)
        val home = activity.supportFragmentManager.findFragmentByTag(HomeTab.DASHBOARD_MAP.name) as HomepageFragment
        assertTrue(home.isResumed)
        assertSame(home.toolbar, activity.findViewById(ViewIds.tool_bar))
        // Under its toolbar the home tab shows the home page, with its chips in the sheet.
        val page = home.childFragmentManager.findFragmentById(R.id.homepage_2_fragment) as Homepage2Fragment
        assertTrue(page.childFragmentManager.findFragmentById(ViewIds.home_chips_fragment) is HomeChipsFragment)
    }
}
