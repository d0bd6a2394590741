package com.cytadex.app.home.dashboard

import android.view.ViewGroup
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.home.homepage2.HomepageSections
import com.cytadex.app.home.homeSection
import com.cytadex.app.home.startHome
import com.cytadex.app.home.waitFor
import com.cytadex.app.stopdetail.StopDetailActivity
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.design.view.list.TripleListItemView
import com.cytadex.data.user.storeUser
import com.cytadex.network.model.ServerId
import com.cytadex.transit.LocationDescriptor
import component.GeneratedComponentOwner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home page's favourite stations section lists the user's favourite stops, and a tap opens the stop's details. */
@RunWith(RobolectricTestRunner::class)
class FavoriteStationsSectionFragmentTest {

    @Test
    fun aFavoriteStopOnTheHomePageOpensItsDetails() {
        storeUser("1")
        // The user's metro at the revision its data was stored at.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentOwner).generatedComponent() as AppComponent
        runBlocking { component.gtfsDatabaseProvider.get().gtfsRevisionDao().updateMetroRevision("1", "5") }
        val activity = startHome().get()
        val section = homeSection<FavoriteStationsSectionFragment>(activity, HomepageSections.FAVORITE_STATIONS)
        // The section waits for the USER_ACCOUNT part, which loads the favourites off the main thread.
        waitFor { section.favorites != null }
        // A favourite stop as the provider holds it once the stop is resolved, then the change it reports.
        val provider = section.favorites!!
        val stop = LocationDescriptor(LocationDescriptor.LocationType.STOP, null, ServerId.parse("77"), null, "Central", null, LatLonE6(1, 1), null, null, null)
        provider.visibleLocations.add(FavoriteLocation(stop, FavoriteSource.MANUAL, null))
        section.onLocationsChanged(provider)

        val row = section.requireView().requireViewById<ViewGroup>(R.id.list_view).getChildAt(1) as TripleListItemView
        assertEquals("Central", row.title.toString())
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StopDetailActivity::class.java.name, started.component!!.className)
        assertEquals(77, started.getIntExtra("stopId", 0))
    }
}
