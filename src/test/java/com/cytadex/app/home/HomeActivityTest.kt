package com.cytadex.app.home

import android.net.Uri
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.tab.HomeTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home screen handles its start intent once, not again each time it is recreated. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexAppApplication

    @Test
    fun aLinkSelectsItsTabOnceAndNotAgainWhenTheHomeScreenIsRecreated() {
        val link = HomeActivity.createStartIntent(app, Uri.parse("cytadex://lines"), null, 0)
        val controller = startHome(link)
        assertEquals(HomeTab.TRANSIT_TYPE_LINES, controller.get().currentTab)
        controller.get().selectTab(HomeTab.DASHBOARD_MAP)

        // A rotation recreates the screen with the same start intent: the tab the user chose stays.
        controller.recreate()

        assertEquals(HomeTab.DASHBOARD_MAP, controller.get().currentTab)
    }
}
