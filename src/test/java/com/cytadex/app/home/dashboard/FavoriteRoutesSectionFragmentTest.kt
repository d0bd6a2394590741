package com.cytadex.app.home.dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.home.homepage2.Homepage2Fragment
import com.cytadex.app.home.homepage2.HomepageSections
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.useraccount.manager.UserAccountManager
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.favorites.FavoriteSource
import com.cytadex.data.favorites.routes.FavoriteRoute
import com.cytadex.data.favorites.routes.FavoriteRouteCoordinatedLocation
import com.cytadex.data.user.storeUser
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.feature.tripplan.TripPlanArgs
import dagger.hilt.EntryPoints
import favorites2.FavoritesDataSource
import kotlinx.coroutines.runBlocking
import component.GeneratedComponentOwner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home page's favourite routes section lists the user's favourite route, and a tap plans it on the trip plan screen. */
@RunWith(RobolectricTestRunner::class)
class FavoriteRoutesSectionFragmentTest {

    @Test
    fun aFavoriteRouteOnTheHomePagePlansItsTrip() {
        val app = RuntimeEnvironment.getApplication()
        storeUser("1")
        // The user's metro at the revision its data was stored at.
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        runBlocking { component.gtfsDatabaseProvider.get().gtfsRevisionDao().updateMetroRevision("1", "5") }
        val route = FavoriteRoute(
            id = "r1", creationTime = UtcTime(1_000L), name = null, source = FavoriteSource.MANUAL,
            origin = FavoriteRouteCoordinatedLocation(LatLonE6(32_000_000, 34_000_000), listOf("Home")),
            destination = FavoriteRouteCoordinatedLocation(LatLonE6(32_100_000, 34_100_000), listOf("Office")),
            intermediate = emptyList(),
        )
        runBlocking { EntryPoints.get(app, FavoritesDataSource::class.java).routes.addFavoriteRoute("1", route) }
        val activity = startHome().get()

        val home = activity.supportFragmentManager.findFragmentByTag(HomeTab.DASHBOARD_MAP.name)!!
        val page = home.childFragmentManager.findFragmentById(R.id.homepage_2_fragment) as Homepage2Fragment
        val section = page.childFragmentManager.findFragmentByTag(HomepageSections.FAVORITE_ROUTES.name) as FavoriteRoutesSectionFragment
        val list = section.requireView().requireViewById<ViewGroup>(R.id.list_view)
        // The section waits for the USER_ACCOUNT part, which loads the favourites off the main thread.
        for (i in 0 until 300) {
            if (list.childCount > 1) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, section.requireView().requireViewById<View>(R.id.header).visibility)
        list.getChildAt(1).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TripPlanActivity::class.java.name, started.component!!.className)
        val args = started.getParcelableExtra<TripPlanArgs>("trip_plan_args")!!
        assertEquals("Home", args.originLocation!!.description)
        assertEquals("Office", args.destinationLocation!!.description)
    }

    @Test
    fun anEmptiedNameSavesTheDestinationsTitle() {
        val app = RuntimeEnvironment.getApplication()
        storeUser("1")
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        runBlocking { component.gtfsDatabaseProvider.get().gtfsRevisionDao().updateMetroRevision("1", "5") }
        val route = FavoriteRoute(
            id = "r2", creationTime = UtcTime(2_000L), name = "Gym", source = FavoriteSource.MANUAL,
            origin = FavoriteRouteCoordinatedLocation(LatLonE6(32_000_000, 34_000_000), listOf("Home")),
            destination = FavoriteRouteCoordinatedLocation(LatLonE6(32_200_000, 34_200_000), listOf("Pool")),
            intermediate = emptyList(),
        )
        runBlocking { EntryPoints.get(app, FavoritesDataSource::class.java).routes.addFavoriteRoute("1", route) }
        val activity = startHome().get()
        val home = activity.supportFragmentManager.findFragmentByTag(HomeTab.DASHBOARD_MAP.name)!!
        val page = home.childFragmentManager.findFragmentById(R.id.homepage_2_fragment) as Homepage2Fragment
        val section = page.childFragmentManager.findFragmentByTag(HomepageSections.FAVORITE_ROUTES.name) as FavoriteRoutesSectionFragment
        // The USER_ACCOUNT part loads the favourites off the main thread.
        for (i in 0 until 300) {
            if (activity.appDataManager.getPart("USER_ACCOUNT") != null) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val provider = (activity.appDataManager.getPart("USER_ACCOUNT") as UserAccountManager).favoritesManager!!

        section.onRouteNameSaved(provider.findFavoriteRoute("r2")!!, "")
        for (i in 0 until 300) {
            if (provider.findFavoriteRoute("r2")!!.name == "Pool") break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Pool", provider.findFavoriteRoute("r2")!!.name)
    }
}
