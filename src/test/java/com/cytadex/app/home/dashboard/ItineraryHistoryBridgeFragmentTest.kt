package com.cytadex.app.home.dashboard

import android.content.Context
import android.os.Looper
import com.cytadex.CytadexApplication
import com.cytadex.app.R
import com.cytadex.app.home.homepage2.Homepage2Fragment
import com.cytadex.app.home.homepage2.HomepageSections
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.feature.tripplan.history.collection.HistoryTripPlanCollectionFragment
import config.AppConfiguration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home page's trip history section: with the configuration's TRIP_PLAN_HISTORY_ENABLED it holds the searched trip plans. */
@RunWith(RobolectricTestRunner::class)
class ItineraryHistoryBridgeFragmentTest {

    @Test
    fun theHomePageShowsTheTripPlanHistorySection() {
        val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
        app.appDataManager.parts["CONFIGURATION"] = object : AppDataPartLoader<AppConfiguration>() {
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                AppConfiguration(mapOf("TRIP_PLAN_HISTORY_ENABLED" to "1"))
        }
        val activity = startHome().get()

        val home = activity.supportFragmentManager.findFragmentByTag(HomeTab.DASHBOARD_MAP.name)!!
        val page = home.childFragmentManager.findFragmentById(R.id.homepage_2_fragment) as Homepage2Fragment
        val section = page.childFragmentManager.findFragmentByTag(HomepageSections.ITINERARY_HISTORY.name) as ItineraryHistoryBridgeFragment
        // The section waits for the CONFIGURATION part, which loads off the main thread.
        for (i in 0 until 200) {
            if (section.childFragmentManager.findFragmentById(R.id.container) != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(section.childFragmentManager.findFragmentById(R.id.container) is HistoryTripPlanCollectionFragment)
    }
}
