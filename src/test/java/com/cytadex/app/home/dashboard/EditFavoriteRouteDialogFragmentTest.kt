/*
 * Shows EditFavoriteRouteDialogFragment on the child fragment manager of a Host fragment added to
 * a started home screen. It checks that the name field starts at the destination's title, then
 * types a new name and saves. It checks that Host, as the dialog's parent and RouteNameListener,
 * received the route's id with the new name. The main looper is idled after showing and after
 * saving, because both steps complete through posted work.
 */
package com.cytadex.app.home.dashboard

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.cytadex.app.R
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.transit.LocationDescriptor
import com.cytadex.tripplanner.TripPlannerRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Renaming a favourite route: the field starts at the destination's title and the saved name reaches the parent. */
@RunWith(RobolectricTestRunner::class)
class EditFavoriteRouteDialogFragmentTest {

    /**
     * Host implements the listener, and the dialog is shown from Host's child fragment manager, so
     * Host is the parent that receives the saved name.
     */
    class Host : Fragment(), EditFavoriteRouteDialogFragment.RouteNameListener {
        /**
         * Stays null until the dialog calls back, then holds the route's id and the name given.
         */
        var saved: Pair<String, String?>? = null
        override fun onRouteNameSaved(favoriteRoute: FavoriteRoute, name: String?) {
            saved = favoriteRoute.value.id to name
        }
    }

    @Test
    fun savedNameReachesTheParent() {
        // The home screen provides a started activity to hold Host.
        val activity = startHome().get()
        val host = Host()
        // commitNow attaches Host at once, so its child fragment manager can show the dialog right
        // away.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        // The destination's title "Office" is the value the name field is expected to start with.
        val destination = LocationDescriptor.fromLatLon(LatLonE6(3, 3)).apply { title = "Office" }
        // The route id "r1" is what Host records, and it is checked at the end.
        val route = FavoriteRoute(null, TripPlannerRoute("r1", LocationDescriptor.fromLatLon(LatLonE6(1, 1)), destination, null), FavoriteSource.MANUAL)

        val dialog = EditFavoriteRouteDialogFragment()
        // The route is passed under the "favoriteRoute" argument, where the dialog reads it.
        dialog.arguments = Bundle().apply { putParcelable("favoriteRoute", route) }
        dialog.show(host.childFragmentManager, "edit")
        // Lets the dialog create its view, so requireView does not fail.
        shadowOf(Looper.getMainLooper()).idle()

        val field = dialog.requireView().requireViewById<EditText>(R.id.favorite_name_edit_text)
        assertEquals("Office", field.text.toString())
        field.setText("Gym")
        dialog.requireView().requireViewById<Button>(R.id.save_button).performClick()
        // Runs the posted save, so Host has been called back before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("r1" to "Gym", host.saved)
    }
}
