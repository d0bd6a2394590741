/*
 * Handles the zoom-to-end menu action: it clears the activity's real-time update flag, logs a
 * zoom_end_clicked event, and asks the map presenter to frame the arrival area of the adapter's
 * itineraries.
 */
package app.compare.callbacks

import android.view.MenuItem
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.compare.ItineraryCompareOnMapActivity

/**
 * Listens to menu item clicks, zooms on the map to the arrival area
 */
class ZoomEndMenuClickListener(
    private val activity: ItineraryCompareOnMapActivity
): MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = with(activity) {
        this.needsRealTimeUpdate = false
        val analyticsEvent = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        analyticsEvent.putString(AnalyticsAttributeKey.TYPE, "zoom_end_clicked")
        submit(analyticsEvent.build())

        // The visible rect's top follows the destination header height, so the framed area stays
        // below the header.
        mapPresenter.zoomToEnd(adapter.readOnlyItems, this.visibleRect)

        // Returning true consumes the click.
        return true
    }
}
