package app.compare.callbacks

import android.view.ViewTreeObserver
import com.cytadex.app.compare.ItineraryCompareOnMapActivity

/**
 * Keeps the top of the activity's visible map area equal to the height of the destination header
 */
class HeaderHeightLayoutListener(private val activity: ItineraryCompareOnMapActivity
): ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs on every global layout pass, so the top follows any change in header height.
     */
    override fun onGlobalLayout() {
        with(activity) {
            visibleRect.top = destinationHeader.height
        }
    }
}
