/*
 * Handles the zoom-to-start menu action: it clears the activity's real-time update flag, logs a
 * zoom_start_clicked event, and asks the map presenter to frame the departure area of the
 * adapter's itineraries.
 */
package app.compare.callbacks

import android.view.MenuItem
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.compare.ItineraryCompareOnMapActivity

/**
 * Listens to menu item clicks, zooms on the map to the departure area
 */
class ZoomStartMenuClickListener(
    private val activity: ItineraryCompareOnMapActivity
): MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        with(activity) {
            this.needsRealTimeUpdate = false
            val analyticsEvent = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
            analyticsEvent.putString(AnalyticsAttributeKey.TYPE, "zoom_start_clicked")
            submit(analyticsEvent.build())

            // Passes the current adapter items and the visible rect, whose top is kept at the
            // header height, so the zoom avoids the header.
            mapPresenter.zoomToStart(adapter.readOnlyItems, this.visibleRect)
            // Returning true marks the menu click as handled.
            return true
        }
    }
}
