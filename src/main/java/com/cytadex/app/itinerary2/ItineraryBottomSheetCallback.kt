package com.cytadex.app.itinerary2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class ItineraryBottomSheetCallback(
    val activity: ItineraryActivity2,
    val behavior: BottomSheetBehavior<View>
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        activity.updateMapPadding(bottomSheet, behavior)
    }

    override fun c(newState: Int, bottomSheet: View) {
        activity.updateMapPadding(bottomSheet, behavior)

        // On collapse or half-expand, the map zooms back to the itinerary. With no itinerary or
        // map presenter yet, nothing happens.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            val currentItinerary = activity.itinerary ?: return
            val mapController = activity.mapPresenter ?: return
            mapController.zoomToItineraries(listOf(currentItinerary), null)
        }


    }
}
