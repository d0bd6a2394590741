/*
 * Runs once after the next layout. It unregisters itself and animates the shortcut menu icon when
 * the item is visible and the tracking condition holds. It then shows the shortcut tooltip,
 * anchored to the shortcut action view, if that view is visible.
 */
package com.cytadex.app.itinerary2

import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import com.cytadex.app.R
import com.cytadex.app.tracking.TrackingCondition
import com.cytadex.genies.Genie
import app.transition.AnimatedDrawable
import tooltips.GenieTooltip

class ShortcutLayoutListener(
    val observer: ViewTreeObserver,
    val shortcutItem: MenuItem,
    val activity: ItineraryActivity2
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so that later layout passes don't restart the animation or show the
        // tooltip again.
        observer.removeOnGlobalLayoutListener(this)
        if (shortcutItem.isVisible && TrackingCondition.SUPPRESS_ITINERARY_SHORTCUT_ANIMATION.isValid(activity)) {
            val shortcutAnim =
                AnimatedDrawable.create(activity, R.drawable.anim_shortcut)
            shortcutItem.icon = shortcutAnim
            shortcutAnim.start()
        }
        // The result is null when the activity has no such view; the tooltip is then skipped.
        activity.findViewById<View?>(R.id.shortcut_screen_action)?.let { root ->
            if (root.visibility == View.VISIBLE) {
                GenieTooltip.instance.show(
                    Genie.SHORTCUT_ITINERARY,
                    root,
                    activity,
                    0,
                    0
                )
            }
        }
    }
}
