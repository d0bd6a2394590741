/*
 * Starts HomeActivity under Robolectric and checks what the home tab holds. The tab holds a
 * HomepageFragment, tagged with the DASHBOARD_MAP tab's name, which owns the activity's toolbar
 * and nests Homepage2Fragment, which in turn holds the chips. The second test follows the search
 * bar: the click starts SearchLocationActivity for a result, the test hands back a place, and the
 * home page must then start TripPlanActivity toward that place.
 */
package com.cytadex.app.home.homepage2

import android.content.Intent
import android.view.View
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.R
import com.cytadex.app.ViewIds
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.homepage2.homechips.HomeChipsFragment
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.feature.tripplan.TripPlanArgs
import com.cytadex.search.SearchLocationActivity
import com.cytadex.transit.LocationDescriptor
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

    /**
     * The cast throws ClassCastException if the test application is of another class. The
     * application serves as the context for the launch intent.
     */
    private val app = RuntimeEnvironment.getApplication() as CytadexAppApplication

    @Test
    fun launcherShowsTheHomePageFirst() {
        // A launcher-style intent, ACTION_MAIN with CATEGORY_LAUNCHER, aimed explicitly at
        // HomeActivity.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, HomeActivity::class.java)
        val activity = startHome(launch).get()

        assertEquals(HomeTab.DASHBOARD_MAP, activity.currentTab)
        val home = activity.supportFragmentManager.findFragmentByTag(HomeTab.DASHBOARD_MAP.name) as HomepageFragment
        assertTrue(home.isResumed)
        // This checks identity, not equality: the activity's tool_bar view must be the very
        // toolbar instance the fragment holds.
        assertSame(home.toolbar, activity.findViewById(ViewIds.tool_bar))
        // Under its toolbar the home tab shows the home page, with its chips in the sheet.
        val page = home.childFragmentManager.findFragmentById(R.id.homepage_2_fragment) as Homepage2Fragment
        assertTrue(page.childFragmentManager.findFragmentById(ViewIds.home_chips_fragment) is HomeChipsFragment)
    }

    @Test
    fun aPlacePickedInTheSearchBarsSearchIsPlannedTo() {
        val activity = startHome().get()
        // The page sits two levels down: first the tab's fragment, found by tag, then its child,
        // found by container id.
        val page = activity.supportFragmentManager.findFragmentByTag(HomeTab.DASHBOARD_MAP.name)!!
            .childFragmentManager.findFragmentById(R.id.homepage_2_fragment) as Homepage2Fragment
        page.requireView().requireViewById<View>(ViewIds.search_proxy).performClick()
        val search = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SearchLocationActivity::class.java.name, search.component!!.className)

        val place = LocationDescriptor(LocationDescriptor.LocationType.COORDINATE, null, null, null, "Work", null, LatLonE6(52_011_800, -985_200), null, null, null)
        // receiveResult matches the original search intent to its request, so the result, with the
        // place under EXTRA_RESULT, reaches whatever started the search.
        shadowOf(activity).receiveResult(search, SearchLocationActivity.RESULT_CODE, Intent().putExtra(SearchLocationActivity.EXTRA_RESULT, place))

        // The trip plan opens for a trip to the picked place.
        val plan = shadowOf(activity).nextStartedActivity
        assertEquals(TripPlanActivity::class.java.name, plan.component!!.className)
        // The place's description, "Work", must be carried into the TripPlanArgs stored under
        // "trip_plan_args".
        assertEquals("Work", plan.getParcelableExtra<TripPlanArgs>("trip_plan_args")!!.destinationLocation!!.description)
    }
}
