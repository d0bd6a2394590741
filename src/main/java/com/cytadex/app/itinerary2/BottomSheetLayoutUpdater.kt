/*
 * Refreshes the map padding through ItineraryActivity2.updateMapPadding whenever a watched view's
 * layout changes, unless the bottom sheet is being dragged.
 */
package com.cytadex.app.itinerary2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.functions.Function9

internal class BottomSheetLayoutUpdater(
    val bottomSheet: BottomSheetBehavior<View>,
    val activity: ItineraryActivity2,
    val view: View
  ) :
    Function9<View, Int, Int, Int, Int, Int, Int, Int, Int, Unit> {
    /**
     * The nine parameters match a layout-change callback (the view, its new bounds, its old
     * bounds), but every bound is ignored.
     */
    override fun invoke(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Layout changes during a drag are skipped; ItineraryBottomSheetCallback.onSlide calls the
        // same padding update while the sheet slides.
        if (bottomSheet.state != BottomSheetBehavior.STATE_DRAGGING) {
            activity.updateMapPadding(view, bottomSheet)
        }
    }
}
