/*
 * Prepares app storage for location search tests and returns the app component those stores came
 * from. It writes a user file, records a revision and bounds for metro 7 in the GTFS database, and
 * sets the geocoder shadow's answer. The two helpers then drive the search screen: one types a
 * query under a shared ten-second deadline, and the other taps the first result.
 */
package com.cytadex.search

import android.location.Address
import android.os.Looper
import com.cytadex.app.AppComponent
import com.cytadex.app.CytadexAppApplication
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.commons.geo.Polylon
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.user.local.UserEntity
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import serialization.BinaryWriter
import transit.metro.MetroInfoEntity

/** A stored user of metro 7, the metro's revision and bounds, and the geocoder's answer for "Dizengoff". */
object MetroSearchData {
    const val METRO_ID = "7"

    fun store(): AppComponent {
        val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
        val component = app.generatedComponent() as AppComponent
        val userFile = component.storageFilesProvider.get().dataStoreFile("user")
        // FileOutputStream does not create missing directories, so the data store directory is
        // made before the file is opened.
        userFile.parentFile!!.mkdirs()
        FileOutputStream(userFile).use {
            BinaryWriter(it).writeObject(UserEntity("user", "token", 0, METRO_ID, "1", METRO_ID, UtcTime(0)), UserEntity.SERIALIZER)
        }
        val database = component.gtfsDatabaseProvider.get()
        // runBlocking waits for the DAO's suspend calls, so the revision and metro info are
        // written before store returns.
        runBlocking {
            database.gtfsRevisionDao().updateMetroRevision(METRO_ID, "r1")
            database.metroInfoDao().upsert(
                MetroInfoEntity(
                    METRO_ID, "r1", "", "Metro", "metro", "UTC",
                    Polylon(listOf(LatLonE6.fromDegrees(32.0, 34.7), LatLonE6.fromDegrees(32.2, 34.9)), true),
                    LatLonE6.fromDegrees(32.1, 34.8), "1", "Country", "CC", 0L, emptyList(), emptyList(),
                )
            )
        }
        // The bounds polygon above spans latitude 32.0 to 32.2 and longitude 34.7 to 34.9. The
        // first address lies inside that box and the second outside it, so a query bounded by the
        // box gets only the first.
        MetroGeocoderShadow.answers["Dizengoff"] = listOf(
            address(32.0780, 34.7740, "Dizengoff St 50", "Tel Aviv"),
            address(40.0, 40.0, "Dizengoff far away", "Elsewhere"),
        )
        return component
    }

    /** Types the query, once the screen has the user's parts, and waits for its sections. */
    fun typeAndAwait(search: SearchLocationActivity, query: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!search.isReady && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        search.searchView.setText(query)
        // This wait shares the first one's deadline, so both together take at most ten seconds. It
        // ends only when the results carry this exact query, not an earlier one.
        while (search.state.results.value?.query != query && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Taps the first row of the first section. */
    fun pickFirstRow(search: SearchLocationActivity) {
        // The explicit measure and layout create the row view holders before one is looked up by
        // position.
        search.recyclerView.measure(0, 0)
        search.recyclerView.layout(0, 0, 1000, 2000)
        search.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun address(latitude: Double, longitude: Double, line0: String, line1: String) = Address(Locale.US).apply {
        this.latitude = latitude
        this.longitude = longitude
        setAddressLine(0, line0)
        setAddressLine(1, line1)
    }
}
