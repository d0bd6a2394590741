/*
 * Keeps the map padding in step with the itinerary bottom sheet as it moves or changes state.
 */
package com.cytadex.app.itinerary2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class ItineraryBottomSheetCallback(
    val activity: ItineraryActivity2,
    val behavior: BottomSheetBehavior<View>
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Runs on every slide step and every state change, always passing the sheet view and its
     * behavior.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        activity.updateMapPadding(bottomSheet, behavior)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        activity.updateMapPadding(bottomSheet, behavior)
    }
}
