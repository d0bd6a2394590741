/*
 * Checks that a home picked through location search is stored for the metro, with Robolectric's
 * geocoder replaced by MetroGeocoderShadow. MetroSearchData.store prepares the search data and
 * returns the component whose DAO is read at the end. The editor's location click starts
 * SearchLocationActivity for a result; the search is built from that intent, a query is typed and
 * the first row picked. The search's result is then handed back to the editor by hand. After save,
 * the test waits until the editor finishes and reads the stored home.
 */
package com.cytadex.app.home.dashboard

import android.app.Activity
import android.os.Looper
import com.cytadex.app.R
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.search.MetroGeocoderShadow
import com.cytadex.search.MetroSearchData
import com.cytadex.search.SearchLocationActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The shadow replaces geocoder lookups for this class, so the search returns MetroSearchData's
 * results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MetroGeocoderShadow::class])
class FavoriteLocationEditorActivityTest {

    @Test
    fun homePickedInTheSearchIsSavedAsTheMetrosHome() {
        val component = MetroSearchData.store()
        val editor = Robolectric.buildActivity(
            FavoriteLocationEditorActivity::class.java,
            FavoriteLocationEditorActivity.createAddHomeIntent(RuntimeEnvironment.getApplication()),
        ).setup().get()

        editor.requireViewById<android.view.View>(R.id.location).performClick()
        // The recorded request keeps the intent the editor started, so the search screen gets
        // exactly that intent.
        val started = shadowOf(editor).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchLocationActivity::class.java, started.intent).setup().get()
        MetroSearchData.typeAndAwait(search, "Dizengoff")
        MetroSearchData.pickFirstRow(search)
        // Passes the search's result code and data back to the editor, because Robolectric does
        // not deliver results between activities on its own.
        shadowOf(editor).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)

        editor.requireViewById<android.view.View>(R.id.save).performClick()
        // A wall-clock limit of ten seconds bounds the wait, because the save finishes the editor
        // only after work that needs repeated looper runs.
        val deadline = System.currentTimeMillis() + 10_000
        while (!editor.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // If the deadline passed, this fails rather than reading a home that was never saved.
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // Reads the first stored locations for the metro. The double bang makes a missing entry or
        // missing home fail here.
        val home = runBlocking { component.favoriteLocationsDaoProvider.get().observeLocations(MetroSearchData.METRO_ID).first()!!.home!! }
        assertEquals(LatLonE6.fromDegrees(32.0780, 34.7740), home.coordinates)
        assertEquals(listOf("Dizengoff St 50", "Tel Aviv"), home.addressLines)
    }
}
