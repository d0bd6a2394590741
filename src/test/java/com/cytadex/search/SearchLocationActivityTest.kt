package com.cytadex.search

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.os.Looper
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
        val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
        val component = app.generatedComponent() as AppComponent
        // The stored user of metro 7, and that metro's data: its revision and its bounds.
        val userFile = component.storageFilesProvider.get().dataStoreFile("user")
        userFile.parentFile!!.mkdirs()
        FileOutputStream(userFile).use {
            BinaryWriter(it).writeObject(UserEntity("user", "token", 0, "7", "1", "7", UtcTime(0)), UserEntity.SERIALIZER)
        }
        val database = component.gtfsDatabaseProvider.get()
        runBlocking {
            database.gtfsRevisionDao().updateMetroRevision("7", "r1")
            database.metroInfoDao().upsert(
                MetroInfoEntity(
                    "7", "r1", "", "Metro", "metro", "UTC",
                    Polylon(listOf(LatLonE6.fromDegrees(32.0, 34.7), LatLonE6.fromDegrees(32.2, 34.9)), true),
                    LatLonE6.fromDegrees(32.1, 34.8), "1", "Country", "CC", 0L, emptyList(), emptyList(),
                )
            )
        }
        MetroGeocoderShadow.answers["Dizengoff"] = listOf(
            address(32.0780, 34.7740, "Dizengoff St 50", "Tel Aviv"),
            address(40.0, 40.0, "Dizengoff far away", "Elsewhere"),
        )

        val tripPlan = Robolectric.buildActivity(TripPlanActivity::class.java).setup().get()
        val launcher = RecordingLauncher()
        tripPlan.tripPlanBridge.pickDestination(tripPlan, launcher, true)
        val searchIntent = launcher.launched!!

        val search = Robolectric.buildActivity(SearchLocationActivity::class.java, searchIntent).setup().get()
        search.searchView.setText("Dizengoff")
        awaitRows(search)

        // Only the address inside the metro is listed, under the locations section.
        val adapter = search.sectionAdapter
        assertEquals(1, adapter.sections.size)
        assertEquals(search.getString(R.string.search_locations_section_title), adapter.getSection(0).title)
        assertEquals(1, adapter.getSection(0).items.size)
        assertTrue(search.recyclerView.adapter === adapter)

        // Tapping the row picks it.
        search.recyclerView.measure(0, 0)
        search.recyclerView.layout(0, 0, 1000, 2000)
        val row = search.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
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

    private fun awaitRows(search: SearchLocationActivity) {
        val deadline = System.currentTimeMillis() + 10_000
        while (search.sectionAdapter.sections.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun address(latitude: Double, longitude: Double, line0: String, line1: String) = Address(Locale.US).apply {
        this.latitude = latitude
        this.longitude = longitude
        setAddressLine(0, line0)
        setAddressLine(1, line1)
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
