/*
 * Robolectric tests that drive the location search screen and check what it lists and what it
 * hands back when a row is tapped. MetroGeocoderShadow stands in for the platform geocoder, so the
 * addresses come from its `answers` map. Every test but the server one first calls
 * `MetroSearchData.store()`. Each test then builds the activity, types a query with `typeAndAwait`
 * and checks the adapter's sections or the laid-out view holders. No real result launcher runs, so
 * a picked row's result is passed by hand to the trip plan's handler or to the opening screen.
 */
package com.cytadex.search

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import com.cytadex.app.home.waitFor
import org.robolectric.RuntimeEnvironment
import com.cytadex.app.AppComponent
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.R
import com.cytadex.app.home.dashboard.FavoriteLocationEditorActivity
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.user.placePhone
import com.cytadex.data.user.local.UserEntity
import com.cytadex.feature.tripplan.DestinationLocationResultHandler
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.data.user.storeUser
import com.cytadex.data.user.useStandIn
import app.request.ApiRequest
import com.cytadex.design.view.list.ListItemView
import standin.BackendStandIn
import app.callbacks4.SearchRequest
import app.resources4.ViewIds
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import serialization.BinaryWriter
import transit.metro.MetroInfoEntity

/**
 * MetroGeocoderShadow answers geocoding by query text, so a test can put its own addresses under a
 * query, as the Allenby test does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MetroGeocoderShadow::class])
class SearchLocationActivityTest {

    @Test
    fun typedQueryListsGeocodedAddressesAndThePickedOneBecomesTheTripPlanDestination() {
        MetroSearchData.store()

        val tripPlan = Robolectric.buildActivity(TripPlanActivity::class.java).setup().get()
        val launcher = RecordingLauncher()
        // The trip plan launches its picker through RecordingLauncher, which keeps the intent, and
        // `launched!!` fails the test if nothing was launched.
        tripPlan.tripPlanBridge.pickDestination(tripPlan, launcher, true)
        val searchIntent = launcher.launched!!

        // Built from the captured intent, the search screen starts the way the trip plan asked for
        // it.
        val search = Robolectric.buildActivity(SearchLocationActivity::class.java, searchIntent).setup().get()
        MetroSearchData.typeAndAwait(search, "Dizengoff")

        // Only the address inside the metro is listed, under the locations section.
        val adapter = search.sectionAdapter
        assertEquals(1, adapter.sections.size)
        assertEquals(search.getString(R.string.search_locations_section_title), adapter.getSection(0).title)
        assertEquals(1, adapter.getSection(0).items.size)
        // The recycler view is bound to this same adapter, so the section checks above match what
        // is on screen.
        assertTrue(search.recyclerView.adapter === adapter)

        // Tapping the row picks it.
        MetroSearchData.pickFirstRow(search)
        assertTrue(search.isFinishing)
        val shadowSearch = shadowOf(search)
        assertEquals(Activity.RESULT_OK, shadowSearch.resultCode)

        // DestinationLocationResultHandler receives the code and intent the finished search left
        // behind and writes the destination into the view model's `uiInput`.
        DestinationLocationResultHandler(tripPlan).onActivityResult(ActivityResult(shadowSearch.resultCode, shadowSearch.resultIntent))
        val destination = tripPlan.viewModel.uiInput.value!!.destination
        assertNotNull(destination)
        // The picked address comes back at the coordinates the geocoder gave it, converted with
        // `fromDegrees`, and tagged as coming from the location search.
        assertEquals(LatLonE6.fromDegrees(32.0780, 34.7740), destination!!.coordinates)
        assertEquals("Dizengoff St 50", destination.description)
        assertEquals(LocationSourceType.LOCATION_SEARCH, destination.locationSourceType)
    }

    @Test
    fun everyAddressFoundShowsOnScreenAsItsOwnRow() {
        MetroSearchData.store()
        // There are two addresses at latitudes 32.0650 and 32.0700 with the same longitude, and
        // each address line carries its latitude so the rows differ.
        MetroGeocoderShadow.answers["Allenby"] = listOf(32.0650, 32.0700).map { latitude ->
            Address(Locale.US).apply {
                this.latitude = latitude
                longitude = 34.7700
                setAddressLine(0, "Allenby St $latitude")
            }
        }
        val search = Robolectric.buildActivity(SearchLocationActivity::class.java).setup().get()
        MetroSearchData.typeAndAwait(search, "Allenby")
        assertEquals(2, search.sectionAdapter.getSection(0).items.size)

        // The exact 1000 by 2000 measure and the layout make the recycler view create its view
        // holders. Without them `findViewHolderForAdapterPosition` finds none.
        search.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        search.recyclerView.layout(0, 0, 1000, 2000)
        // The section's title, then both rows.
        assertNotNull(search.recyclerView.findViewHolderForAdapterPosition(2))
    }

    @Test
    fun eachAddressShowsItsDistanceFromTheDevicesLocation() {
        MetroSearchData.store()
        // About 440 m south of Dizengoff St 50.
        placePhone(32.0740, 34.7740)

        val search = Robolectric.buildActivity(SearchLocationActivity::class.java).setup().get()
        MetroSearchData.typeAndAwait(search, "Dizengoff")
        // The distance is checked in metres. Dizengoff St 50 is at 32.0780 and the phone at
        // 32.0740 with the same longitude, so the gap is 0.004° of latitude, about 0.004 × 111.2
        // km, or 445 m, which lies in 420..460.
        val row = search.sectionAdapter.getSection(0).items[0] as SearchRequest
        assertTrue(row.distance.toString(), row.distance in 420..460)
        // `measure(0, 0)` asks for an unspecified size, and the layout that follows still places
        // the children. Position 1 is then the first row under the section title.
        search.recyclerView.measure(0, 0)
        search.recyclerView.layout(0, 0, 1000, 2000)
        val distance = search.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(ViewIds.distance)!!
        assertEquals(View.VISIBLE, distance.visibility)
    }

    @Test
    fun theSameQueryAfterThePhoneMovedMeasuresFromItsNewPlace() {
        MetroSearchData.store()
        placePhone(32.0740, 34.7740)
        val search = Robolectric.buildActivity(SearchLocationActivity::class.java).setup().get()
        // The function rereads the first row on each call, so it sees the list the latest search
        // produced.
        fun distance() = (search.sectionAdapter.getSection(0).items[0] as SearchRequest).distance
        MetroSearchData.typeAndAwait(search, "Dizengoff")
        assertTrue(distance().toString(), distance() in 420..460)

        // About 890 m south of Dizengoff St 50.
        placePhone(32.0700, 34.7740)
        // Moved to 32.0700, the phone is 0.008° of latitude away, about 890 m. Typing "Dizeng" and
        // then "Dizengoff" again edits the query after the move.
        MetroSearchData.typeAndAwait(search, "Dizeng")
        MetroSearchData.typeAndAwait(search, "Dizengoff")
        assertTrue(distance().toString(), distance() in 860..920)
    }

    @Test
    fun typedQueryListsTheSearchServersPlacesAndThePickedOneBecomesTheTripPlanDestination() {
        val standIn = BackendStandIn().start()
        try {
            // The component gives access to the GTFS database, whose metro revision is set before
            // any screen opens.
            val component = (RuntimeEnvironment.getApplication() as CytadexAppApplication).generatedComponent() as AppComponent
            useStandIn(standIn)
            runBlocking {
                component.gtfsDatabaseProvider.get().gtfsRevisionDao().updateMetroRevision("1", "3")
            }
            storeUser("1")
            // Only `create()` runs here, where the other tests use `setup()`, which is enough for
            // `pickDestination` to launch the picker.
            val tripPlan = Robolectric.buildActivity(TripPlanActivity::class.java).create().get()
            val launcher = RecordingLauncher()
            tripPlan.tripPlanBridge.pickDestination(tripPlan, launcher, true)
            val search = Robolectric.buildActivity(SearchLocationActivity::class.java, launcher.launched!!).setup().get()
            MetroSearchData.typeAndAwait(search, "museum")

            // The stand-in's place of the user's metro, under the locations section.
            val section = search.sectionAdapter.getSection(0)
            assertEquals(search.getString(R.string.search_locations_section_title), section.title)
            // Mapping the rows to their titles makes a failure show every title found, not just a
            // count.
            assertEquals(listOf("Riverton Museum"), section.items.map { (it as SearchRequest).title.toString() })

            MetroSearchData.pickFirstRow(search)
            val shadowSearch = shadowOf(search)
            DestinationLocationResultHandler(tripPlan).onActivityResult(ActivityResult(shadowSearch.resultCode, shadowSearch.resultIntent))
            val destination = tripPlan.viewModel.uiInput.value!!.destination!!
            assertEquals(LatLonE6(52_003_000, -1_004_000), destination.coordinates)
            assertEquals("Riverton Museum", destination.description)
        } finally {
            // The finally block clears the API environment and stops the server even if an
            // assertion fails, so later tests in the same JVM do not inherit either.
            ApiRequest.environmentConfig = null
            standIn.stop()
        }
    }

    @Test
    fun aPlaceAddedFromTheFavouritesSectionShowsInIt() {
        MetroSearchData.store()
        val search = Robolectric.buildActivity(SearchLocationActivity::class.java).setup().get()
        // An empty query shows the screen's sections for no text, with favourites first.
        MetroSearchData.typeAndAwait(search, "")
        search.recyclerView.measure(0, 0)
        search.recyclerView.layout(0, 0, 1000, 2000)
        // The favourites section's header: its add button opens the search for the new favourite's place.
        (search.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView as ListItemView).accessoryView!!.performClick()
        // `nextStartedActivityForResult` gives the intent and request code the add button started,
        // and the same intent is used to build the picker and to route its result back.
        val started = shadowOf(search).nextStartedActivityForResult
        val pick = Robolectric.buildActivity(FavoriteSearchLocationActivity::class.java, started.intent).setup().get()
        MetroSearchData.typeAndAwait(pick, "Dizengoff")
        MetroSearchData.pickFirstRow(pick)
        // `receiveResult` delivers the picker's result to the search screen as if the system had
        // returned it for the started intent.
        shadowOf(search).receiveResult(started.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)

        fun favourites() = search.sectionAdapter.getSection(0).items.map { (it as SearchRequest).title.toString() }
        // The favourite shows up only after a while, so `waitFor` polls the first section until
        // the new title appears or 10_000 runs out.
        waitFor(10_000) { "Dizengoff St 50" in favourites() }
        assertEquals(search.getString(R.string.dashboard_favorites_title), search.sectionAdapter.getSection(0).title)
        assertTrue(favourites().toString(), "Dizengoff St 50" in favourites())
    }

    @Test
    fun aRotatedScreenSearchesWithProvidersBuiltForItself() {
        MetroSearchData.store()
        val controller = Robolectric.buildActivity(SearchLocationActivity::class.java).setup()
        val old = controller.get()
        MetroSearchData.typeAndAwait(old, "")
        // `recreate()` destroys the old activity and builds a new instance, the way a rotation
        // does.
        val search = controller.recreate().get()
        // The state outlives the screen; its providers must not hold the destroyed one.
        assertTrue(search.state.providers.isNotEmpty() && search.state.providers.none { it.context === old })
        // After recreation the search still lists addresses, so the rebuilt providers answer
        // queries.
        MetroSearchData.typeAndAwait(search, "Dizengoff")
        assertEquals(search.getString(R.string.search_locations_section_title), search.sectionAdapter.getSection(0).title)
    }

    @Test
    fun tappingTheHomeRowWithNoPlaceOpensTheHomeEditor() {
        MetroSearchData.store()
        val search = Robolectric.buildActivity(SearchLocationActivity::class.java).setup().get()
        MetroSearchData.typeAndAwait(search, "")
        search.recyclerView.measure(0, 0)
        search.recyclerView.layout(0, 0, 1000, 2000)
        // The favourites section's first row: home, not set yet ("tap to edit").
        search.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(search).nextStartedActivityForResult
        assertEquals(FavoriteLocationEditorActivity::class.java.name, started.intent.component!!.className)
        // The editor has to be started for a result under this request code.
        assertEquals(1789, started.requestCode)
    }

    /** Records the intent the trip plan launches for its picker. */
    private class RecordingLauncher : ActivityResultLauncher<Intent>() {
        /**
         * This holds the last intent passed to `launch`, and stays null until the first call.
         */
        var launched: Intent? = null

        /**
         * The contract is never read here, so it throws instead of returning a value.
         */
        override val contract: ActivityResultContract<Intent, *>
            get() = throw UnsupportedOperationException()

        override fun launch(input: Intent, options: ActivityOptionsCompat?) {
            launched = input
        }

        override fun unregister() = Unit
    }
}
