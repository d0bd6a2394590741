package app.compare.callbacks

import com.cytadex.app.compare.ItineraryCompareOnMapActivity
import com.cytadex.map.MapFragment

/**
 * Clears the activity's [ItineraryCompareOnMapActivity.needsRealTimeUpdate] flag when the map reports a state with flag 1
 */
class MapZoomStateListener(private val activity: ItineraryCompareOnMapActivity): MapFragment.MapFragmentListener() {

    override fun onMapStateChanged(mapState: Int) {
        with(activity) {
            // This listener only ever clears the flag, never sets it. Once the flag is false, the
            // map state is not checked.
            if (needsRealTimeUpdate && MapFragment.MapFragmentListener.hasFlag(mapState, 1)) {
                needsRealTimeUpdate = false
            }
        }
    }
}
