package app.aldetor

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import com.cytadex.app.R
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.transit.LocationDescriptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pressed point's sheet hands the chosen action to the fragment that showed it, then closes. */
@RunWith(RobolectricTestRunner::class)
class LocationInfoDialogFragmentTest {

    /**
     * The host takes the sheet's results and logs each call as a short string with the location,
     * so call order and point can be compared in one list.
     */
    class Host : Fragment(), LocationInfoDialogFragment.SetOriginResult {
        val calls = ArrayList<String>()
        override fun onSetFavoriteLocation(descriptor: LocationDescriptor) { calls.add("favorite ${descriptor.location}") }
        override fun clearMapSelection() { calls.add("clear") }
        override fun onPlanTripTo(descriptor: LocationDescriptor) { calls.add("to ${descriptor.location}") }
        override fun onPlanTripFrom(descriptor: LocationDescriptor) { calls.add("from ${descriptor.location}") }
    }

    private fun show(host: Host, point: LatLonE6): LocationInfoDialogFragment {
        val dialog = LocationInfoDialogFragment()
        // The sheet reads the pressed point from its arguments under this key.
        dialog.arguments = Bundle().apply { putParcelable(LocationInfoDialogFragment.EXTRA_LAT_LON, point) }
        dialog.show(host.childFragmentManager, "location_dialog_tag")
        // show() only commits a fragment transaction; idling runs it so the dialog's view exists
        // when the caller clicks.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun actionsReachTheHostWithThePressedPoint() {
        val activity = startHome().get()
        val host = Host()
        // commitNow attaches the host at once, so its child fragment manager can host the dialog
        // straight away.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val point = LatLonE6(32085123, 34781456)

        val dialog = show(host, point)
        dialog.requireView().requireViewById<android.view.View>(R.id.set_as_destination).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("to $point"), host.calls)
        // After handing over the action the sheet dismissed itself, so nothing is left under its
        // tag.
        assertNull(host.childFragmentManager.findFragmentByTag("location_dialog_tag"))

        show(host, point).originView.performClick()
        // Cancelling the dialog reaches the host as clear, not as a trip call, so the list ends
        // with clear.
        show(host, point).requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("to $point", "from $point", "clear"), host.calls)
    }
}
