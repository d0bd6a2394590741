package com.cytadex.app.home.homepage2

import android.content.Intent
import android.net.Uri
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.ViewIds
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.lines.search.SearchLinePagerActivity
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.home.wallet.WalletActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
    }

    @Test
    fun paymentsLinkOpensTheWallet() {
        val link = HomeActivity.createStartIntent(app, Uri.parse("cytadex://payments"), null, 0)
        val activity = startHome(link).get()

        assertEquals(HomeTab.DASHBOARD_MAP, activity.currentTab)
        assertEquals(WalletActivity2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun linesLinkOpensTheLineSearch() {
        val link = HomeActivity.createStartIntent(app, Uri.parse("cytadex://lines"), null, 0)
        val activity = startHome(link).get()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SearchLinePagerActivity::class.java.name, started.component!!.className)
        // From the home page the line search shows every transit type's page under tabs.
        assertTrue(started.getBooleanExtra("showPager", false))
    }
}
