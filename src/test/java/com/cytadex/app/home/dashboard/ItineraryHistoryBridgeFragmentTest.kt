package com.cytadex.app.home.dashboard

import android.content.Intent
import android.os.Looper
import com.cytadex.app.AppComponent
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.R
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.homepage2.Homepage2Fragment
import com.cytadex.app.home.homepage2.HomepageFragment
import com.cytadex.app.home.homepage2.HomepageSections
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.data.configuration.DefaultConfigurationRepository
import com.cytadex.data.configuration.local.ConfigurationEntity
import com.cytadex.data.configuration.local.DefaultConfigurationLocalDataSource
import com.cytadex.data.user.storeUser
import com.cytadex.feature.tripplan.history.collection.HistoryTripPlanCollectionFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItineraryHistoryBridgeFragmentTest {

    @Test
    fun withTheTripPlanHistoryOnTheHomePageShowsTheSearchedPlans() {
        val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
        val repository = (app.generatedComponent() as AppComponent).configurationRepositoryProvider.get() as DefaultConfigurationRepository
        val local = DefaultConfigurationRepository::class.java.getDeclaredField("localDataSource").apply { isAccessible = true }
            .get(repository) as DefaultConfigurationLocalDataSource
        runBlocking { local.setConfiguration("1", ConfigurationEntity(0, "", mapOf("TRIP_PLAN_HISTORY_ENABLED" to "1"), "1")) }
        storeUser("1")

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, HomeActivity::class.java)
        val home = startHome(launch).get().supportFragmentManager.findFragmentByTag(HomeTab.DASHBOARD_MAP.name) as HomepageFragment
        val page = home.childFragmentManager.findFragmentById(R.id.homepage_2_fragment) as Homepage2Fragment
        fun history() = (page.childFragmentManager.findFragmentByTag(HomepageSections.ITINERARY_HISTORY.name) as ItineraryHistoryBridgeFragment?)
            ?.childFragmentManager?.findFragmentById(R.id.container)
        val deadline = System.currentTimeMillis() + 10_000
        while (history() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(history() is HistoryTripPlanCollectionFragment)
    }
}
