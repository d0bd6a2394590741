/*
 * Checks the home page's favourite routes section against routes stored through
 * FavoritesDataSource for metro "1". homeWithRoute stores the user, sets the metro's revision,
 * adds one route, starts the home screen and returns the section. The list loads off the main
 * thread, so each test first waits for a row. The tests tap a row and read the TripPlanArgs in the
 * started intent, call the section's rename callback, or add a second route while the section
 * shows.
 */
package com.cytadex.app.home.dashboard

import android.view.View
import android.view.ViewGroup
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.homepage2.HomepageSections
import com.cytadex.app.home.homeSection
import com.cytadex.app.home.startHome
import com.cytadex.app.home.waitFor
import com.cytadex.app.useraccount.manager.UserAccountManager
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.data.favorites.routes.FavoriteRoute
import com.cytadex.data.favorites.routes.FavoriteRouteCoordinatedLocation
import com.cytadex.data.favorites.routes.FavoriteRouteLocationType
import com.cytadex.data.favorites.routes.FavoriteRouteSequenceLocation
import com.cytadex.data.favorites.routes.FavoriteRouteStep
import com.cytadex.data.user.storeUser
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.feature.tripplan.TripPlanArgs
import dagger.hilt.EntryPoints
import favorites2.FavoritesDataSource
import kotlinx.coroutines.runBlocking
import component.GeneratedComponentOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home page's favourite routes section lists the user's favourite route, and a tap plans it on the trip plan screen. */
@RunWith(RobolectricTestRunner::class)
class FavoriteRoutesSectionFragmentTest {

    /** Stores the user of metro "1" (at revision "5") with a favourite route [id] to [destination], and starts the home screen. */
    private fun homeWithRoute(
        id: String, name: String?, destination: String, intermediate: List<FavoriteRouteStep> = emptyList(),
    ): Pair<HomeActivity, FavoriteRoutesSectionFragment> {
        // The application gives access to the Hilt component and the entry points used below.
        val app = RuntimeEnvironment.getApplication()
        // The user is stored first, so startHome keeps this user instead of storing its own.
        storeUser("1")
        // The user's metro at the revision its data was stored at.
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        // Records revision "5" for metro "1" before the route is added and the home screen starts.
        runBlocking { component.gtfsDatabaseProvider.get().gtfsRevisionDao().updateMetroRevision("1", "5") }
        // The origin is labelled "Home" and the destination takes the given label, and the trip
        // plan arguments are expected to carry both as descriptions.
        val route = FavoriteRoute(
            id = id, creationTime = UtcTime(1_000L), name = name, source = FavoriteSource.MANUAL,
            origin = FavoriteRouteCoordinatedLocation(LatLonE6(32_000_000, 34_000_000), listOf("Home")),
            destination = FavoriteRouteCoordinatedLocation(LatLonE6(32_100_000, 34_100_000), listOf(destination)),
            intermediate = intermediate,
        )
        // The route is added for metro "1" through the data source, before the home screen starts.
        runBlocking { EntryPoints.get(app, FavoritesDataSource::class.java).routes.addFavoriteRoute("1", route) }
        val activity = startHome().get()
        // homeSection waits until the home page has added the section, so its view exists.
        return activity to homeSection<FavoriteRoutesSectionFragment>(activity, HomepageSections.FAVORITE_ROUTES)
    }

    @Test
    fun aFavoriteRouteOnTheHomePagePlansItsTrip() {
        val (activity, section) = homeWithRoute("r1", null, "Office")
        val list = section.requireView().requireViewById<ViewGroup>(R.id.list_view)
        // The section waits for the USER_ACCOUNT part, which loads the favourites off the main thread.
        waitFor { list.childCount > 1 }
        // The header shows once the section has a route.
        assertEquals(View.VISIBLE, section.requireView().requireViewById<View>(R.id.header).visibility)
        // The test waits for more than one child and taps index 1 here, so child 0 is not the
        // route's row.
        list.getChildAt(1).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TripPlanActivity::class.java.name, started.component!!.className)
        // The trip plan screen gets its arguments under "trip_plan_args".
        val args = started.getParcelableExtra<TripPlanArgs>("trip_plan_args")!!
        assertEquals("Home", args.originLocation!!.description)
        // Both descriptions come from the route's address lines, "Home" and "Office".
        assertEquals("Office", args.destinationLocation!!.description)
    }

    @Test
    fun aFavoriteRouteThroughAStopOverPlansItThroughIt() {
        // An EXPLICIT step labelled "Market" marks the place the route passes through.
        val market = FavoriteRouteSequenceLocation(
            FavoriteRouteLocationType.EXPLICIT, FavoriteRouteCoordinatedLocation(LatLonE6(32_050_000, 34_050_000), listOf("Market")),
        )
        val (activity, section) = homeWithRoute("r3", null, "Office", listOf(market))
        val list = section.requireView().requireViewById<ViewGroup>(R.id.list_view)
        waitFor { list.childCount > 1 }
        list.getChildAt(1).performClick()

        val args = shadowOf(activity).nextStartedActivity.getParcelableExtra<TripPlanArgs>("trip_plan_args")!!
        // The stop-over becomes the trip plan's intermediate location, with the same label and
        // coordinates.
        assertEquals("Market", args.intermediateLocation?.description)
        assertEquals(LatLonE6(32_050_000, 34_050_000), args.intermediateLocation?.coordinates)
    }

    @Test
    fun anEmptiedNameSavesTheDestinationsTitle() {
        // The route is named "Gym" and its destination is "Pool", so renaming it to empty should
        // fall back to "Pool".
        val (activity, section) = homeWithRoute("r2", "Gym", "Pool")
        // The USER_ACCOUNT part loads the favourites off the main thread.
        waitFor { activity.appDataManager.getPart("USER_ACCOUNT") != null }
        // This is the manager the section saves names through, and the test reads the result back
        // from it.
        val provider = (activity.appDataManager.getPart("USER_ACCOUNT") as UserAccountManager).favoritesManager!!

        // The section's rename callback is called directly with an empty name, as the dialog would
        // call it.
        section.onRouteNameSaved(provider.findFavoriteRoute("r2")!!, "")
        // The save is asynchronous, so the test polls until the name reads "Pool".
        waitFor { provider.findFavoriteRoute("r2")!!.name == "Pool" }
        assertEquals("Pool", provider.findFavoriteRoute("r2")!!.name)
    }

    @Test
    fun aRouteAddedWhileTheSectionShowsIsListed() {
        val (_, section) = homeWithRoute("r1", null, "Office")
        val list = section.requireView().requireViewById<ViewGroup>(R.id.list_view)
        waitFor { list.childCount > 1 }
        // A second route, "r4", created later and going to "Gym".
        val route = FavoriteRoute(
            id = "r4", creationTime = UtcTime(2_000L), name = null, source = FavoriteSource.MANUAL,
            origin = FavoriteRouteCoordinatedLocation(LatLonE6(32_000_000, 34_000_000), listOf("Home")),
            destination = FavoriteRouteCoordinatedLocation(LatLonE6(32_200_000, 34_200_000), listOf("Gym")),
            intermediate = emptyList(),
        )
        // The route is added while the section is already shown, so only a live update can list
        // it.
        runBlocking { EntryPoints.get(RuntimeEnvironment.getApplication(), FavoritesDataSource::class.java).routes.addFavoriteRoute("1", route) }

        // Three children means the first child plus one row for each of the two routes.
        assertTrue(waitFor { list.childCount == 3 })
    }
}
