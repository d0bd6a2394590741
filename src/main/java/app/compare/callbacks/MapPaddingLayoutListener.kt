package app.compare.callbacks

import android.view.ViewTreeObserver
import com.cytadex.app.compare.ItineraryCompareOnMapActivity

/**
 * Listens to layout changes and sets the bottom map padding to the height of the view pager
 */
class MapPaddingLayoutListener(private val activity: ItineraryCompareOnMapActivity): ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        with(activity) {
            // Only the bottom is padded, e.g. a 300 px tall pager gives 300 px bottom padding.
            mapFragment.setMapPadding(0, 0, 0, viewPager.height)
        }
    }
}
