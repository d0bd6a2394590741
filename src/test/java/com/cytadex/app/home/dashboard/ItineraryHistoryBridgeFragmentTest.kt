/*
 * Swaps the app's CONFIGURATION data part for a loader that turns the trip plan history flag on,
 * then starts the home activity and waits until the history section fills its container with the
 * trip plan collection fragment. The swap comes before startHome so that the section sees the flag
 * when the home page loads.
 */
package com.cytadex.app.home.dashboard

import android.content.Context
import com.cytadex.CytadexApplication
import com.cytadex.app.R
import com.cytadex.app.home.homepage2.HomepageSections
import com.cytadex.app.home.homeSection
import com.cytadex.app.home.startHome
import com.cytadex.app.home.waitFor
import com.cytadex.commons.appdata.AppDataManager
import com.cytadex.commons.appdata.AppDataPartLoader
import com.cytadex.feature.tripplan.history.collection.HistoryTripPlanCollectionFragment
import config.AppConfiguration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home page's trip history section: with the configuration's TRIP_PLAN_HISTORY_ENABLED it holds the searched trip plans. */
@RunWith(RobolectricTestRunner::class)
class ItineraryHistoryBridgeFragmentTest {

    @Test
    fun theHomePageShowsTheTripPlanHistorySection() {
        val app = RuntimeEnvironment.getApplication() as CytadexApplication<*, *, *>
        // Assigning into appDataManager.parts under "CONFIGURATION" replaces any loader already
        // held for that key.
        app.appDataManager.parts["CONFIGURATION"] = object : AppDataPartLoader<AppConfiguration>() {
            // Ignores the context, manager and part name, and returns a configuration holding only
            // the history flag, set to "1".
            override fun loadLocal(context: Context, storage: AppDataManager, part: String) =
                AppConfiguration(mapOf("TRIP_PLAN_HISTORY_ENABLED" to "1"))
        }
        val activity = startHome().get()

        val section = homeSection<ItineraryHistoryBridgeFragment>(activity, HomepageSections.ITINERARY_HISTORY)
        // The section waits for the CONFIGURATION part, which loads off the main thread.
        waitFor { section.childFragmentManager.findFragmentById(R.id.container) != null }
        assertTrue(section.childFragmentManager.findFragmentById(R.id.container) is HistoryTripPlanCollectionFragment)
    }
}
