package com.cytadex.search

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import org.robolectric.RuntimeEnvironment
import com.cytadex.app.AppComponent
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.R
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.core.model.geo.LocationSourceType
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.user.local.UserEntity
import com.cytadex.feature.tripplan.DestinationLocationResultHandler
import com.cytadex.feature.tripplan.TripPlanActivity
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

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MetroGeocoderShadow::class])
class SearchLocationActivityTest {

    @Test
    fun typedQueryListsGeocodedAddressesAndThePickedOneBecomesTheTripPlanDestination() {
        MetroSearchData.store()

        val tripPlan = Robolectric.buildActivity(TripPlanActivity::class.java).setup().get()
        val launcher = RecordingLauncher()
        tripPlan.tripPlanBridge.pickDestination(tripPlan, launcher, true)
        val searchIntent = launcher.launched!!

        val search = Robolectric.buildActivity(SearchLocationActivity::class.java, searchIntent).setup().get()
        MetroSearchData.typeAndAwait(search, "Dizengoff")

        // Only the address inside the metro is listed, under the locations section.
        val adapter = search.sectionAdapter
        assertEquals(1, adapter.sections.size)
        assertEquals(search.getString(R.string.search_locations_section_title), adapter.getSection(0).title)
        assertEquals(1, adapter.getSection(0).items.size)
        assertTrue(search.recyclerView.adapter === adapter)

        // Tapping the row picks it.
        MetroSearchData.pickFirstRow(search)
        assertTrue(search.isFinishing)
        val shadowSearch = shadowOf(search)
        assertEquals(Activity.RESULT_OK, shadowSearch.resultCode)

        DestinationLocationResultHandler(tripPlan).onActivityResult(ActivityResult(shadowSearch.resultCode, shadowSearch.resultIntent))
        val destination = tripPlan.viewModel.uiInput.value!!.destination
        assertNotNull(destination)
        assertEquals(LatLonE6.fromDegrees(32.0780, 34.7740), destination!!.coordinates)
        assertEquals("Dizengoff St 50", destination.description)
        assertEquals(LocationSourceType.LOCATION_SEARCH, destination.locationSourceType)
    }

    @Test
    fun everyAddressFoundShowsOnScreenAsItsOwnRow() {
        MetroSearchData.store()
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

        search.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        search.recyclerView.layout(0, 0, 1000, 2000)
        // The section's title, then both rows.
        assertNotNull(search.recyclerView.findViewHolderForAdapterPosition(2))
    }

    /** Records the intent the trip plan launches for its picker. */
    private class RecordingLauncher : ActivityResultLauncher<Intent>() {
        var launched: Intent? = null

        override val contract: ActivityResultContract<Intent, *>
            get() = throw UnsupportedOperationException()

        override fun launch(input: Intent, options: ActivityOptionsCompat?) {
            launched = input
        }

        override fun unregister() = Unit
    }
}
