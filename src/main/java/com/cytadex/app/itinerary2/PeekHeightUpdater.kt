/*
 * On a layout change, sets the sheet's peek height to the content view's bottom edge and then
 * refreshes the map padding, except while the sheet is being dragged.
 */
package com.cytadex.app.itinerary2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.functions.Function9

internal class PeekHeightUpdater(
    val bottomSheet: BottomSheetBehavior<View>,
    val contentView: View,
    val activity: ItineraryActivity2,
    val view: View
) :
    Function9<View, Int, Int, Int, Int, Int, Int, Int, Int, Unit> {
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
        if(bottomSheet.state != BottomSheetBehavior.STATE_DRAGGING){
            bottomSheet.peekHeight = contentView.bottom
            // The update is posted to run after the current layout pass, so the padding is
            // computed with the new peek height in place.
            v.post { activity.updateMapPadding(view, bottomSheet) }
        }
    }
}
