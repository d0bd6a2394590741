package app.aldetor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment
import com.cytadex.app.AppComponent
import com.cytadex.app.R
import com.cytadex.commons.geo.LatLonE6
import com.cytadex.transit.LocationDescriptor
import component.GeneratedComponentOwner
import kotlinx.coroutines.launch

/**
 * The sheet shown for a point pressed on the map: it names the place, first by its coordinates and
 * then by the nearest address the device geocoder finds, and offers to plan a trip from or to it
 * or to save it as a favourite. The fragment that shows it (or its screen) hears the choice through
 * [SetOriginResult]; closing the sheet without a choice asks it to clear the map's selection.
 */
class LocationInfoDialogFragment : CytadexFragment<CytadexActivity>(CytadexActivity::class.java) {

    /** What the showing fragment or screen does with the chosen location. */
    interface SetOriginResult {
        fun onSetFavoriteLocation(descriptor: LocationDescriptor)

        fun clearMapSelection()

        fun onPlanTripTo(descriptor: LocationDescriptor)

        fun onPlanTripFrom(descriptor: LocationDescriptor)
    }

    /** Shows the place; its tag holds the place's descriptor. */
    lateinit var locationView: TextView

    /** The "from here" action; its tag holds the descriptor a trip starts from. */
    lateinit var originView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.location_info_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val latLon = BundleCompat.getParcelable(requireArguments(), EXTRA_LAT_LON, LatLonE6::class.java)
            ?: throw IllegalStateException("$EXTRA_LAT_LON is missing")
        locationView = view.requireViewById(R.id.location)
        originView = view.requireViewById(R.id.set_as_origin)
        showLocation(coordinateDescriptor(latLon))

        originView.setOnClickListener { choose { it.onPlanTripFrom(originView.tag as LocationDescriptor) } }
        view.requireViewById<View>(R.id.set_as_destination).setOnClickListener {
            choose { it.onPlanTripTo(locationView.tag as LocationDescriptor) }
        }
        view.requireViewById<View>(R.id.set_as_favorite).setOnClickListener {
            choose { it.onSetFavoriteLocation(locationView.tag as LocationDescriptor) }
        }

        val component = (requireContext().applicationContext as GeneratedComponentOwner).generatedComponent() as AppComponent
        val geocoding = component.geocodingRepositoryProvider.get()
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed lookup keeps the coordinates; an address names the pressed point, not the
            // address's own coordinates.
            val address = runCatching { geocoding.getReverseGeocodingResult(latLon).bestAddress }.getOrNull()
                ?: return@launch
            showLocation(
                LocationDescriptor(
                    LocationDescriptor.LocationType.COORDINATE, LocationDescriptor.SourceType.TAP_ON_MAP, null, null,
                    address.addressTitle, null, latLon, address.addressSubtitle, null, null
                )
            )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        results().forEach { it.clearMapSelection() }
    }

    private fun showLocation(descriptor: LocationDescriptor) {
        locationView.text = descriptor.title
        locationView.tag = descriptor
        originView.tag = descriptor
    }

    /** Tells the showing fragments and screen of the choice, then closes the sheet. */
    private fun choose(action: (SetOriginResult) -> Unit) {
        results().forEach(action)
        dismissAllowingStateLoss()
    }

    /** The parent fragments, innermost first, then the screen, that take the result. */
    private fun results(): List<SetOriginResult> {
        val targets = ArrayList<SetOriginResult>()
        var parent = parentFragment
        while (parent != null) {
            if (parent is SetOriginResult) targets.add(parent)
            parent = parent.parentFragment
        }
        (activity as? SetOriginResult)?.let { targets.add(it) }
        return targets
    }

    private fun coordinateDescriptor(latLon: LatLonE6): LocationDescriptor =
        LocationDescriptor(
            LocationDescriptor.LocationType.COORDINATE, LocationDescriptor.SourceType.TAP_ON_MAP, null, null,
            getString(R.string.location_info_coordinates, latLon.latitudeString(), latLon.longitudeString()),
            null, latLon, null, null, null
        )

    companion object {
        /** The pressed point, a [LatLonE6]. */
        const val EXTRA_LAT_LON = "extra_lat_lon"
    }
}
