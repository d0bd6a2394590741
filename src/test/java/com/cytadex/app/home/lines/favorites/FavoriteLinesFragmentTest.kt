/*
 * Checks the favourite lines page's empty state under Robolectric. The test stores user "1" and
 * metro "1" at revision "5" in the app's GTFS database, starts the home activity and adds the
 * fragment over its content. It then polls until the empty view shows or ten seconds pass, and
 * checks the empty message and an adapter with no items after the poll.
 */
package com.cytadex.app.home.lines.favorites

import android.os.Looper
import android.view.View
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.data.user.storeUser
import component.GeneratedComponentOwner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The favourites page follows the user's metro at its stored revision to that metro's favourite lines. */
@RunWith(RobolectricTestRunner::class)
class FavoriteLinesFragmentTest {

    @Test
    fun withoutFavoritesThePageSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentOwner).generatedComponent() as AppComponent
        // Blocks until both values are stored, so the page finds the revision already in place
        // when the home activity starts.
        runBlocking {
            storeUser("1")
            component.gtfsDatabaseProvider.get().gtfsRevisionDao().updateMetroRevision("1", "5")
        }
        val activity = startHome().get()
        val fragment = FavoriteLinesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val deadline = System.currentTimeMillis() + 10_000
        // Sleeping lets background loading move on, and idling the main looper then runs what it
        // posted. A timeout leaves the loop and fails at the first assertion below.
        while (fragment.emptyView.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(View.VISIBLE, fragment.emptyView.visibility)
        assertEquals(app.getString(R.string.favorite_line_empty_state_message), fragment.emptyView.text.toString())
        assertEquals(0, fragment.adapter.itemCount)
    }
}
