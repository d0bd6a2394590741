/*
 * Forwards every layout change of a view to a BottomSheetLayoutUpdater, boxing the eight edge
 * coordinates as Integer objects for the call.
 */
package com.cytadex.app.itinerary2;

import android.view.View;

public final class ItineraryLayoutForwarder implements View.OnLayoutChangeListener {
    public final BottomSheetLayoutUpdater delegate;

    public ItineraryLayoutForwarder(BottomSheetLayoutUpdater delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Integer leftValue = Integer.valueOf(left);
        Integer topValue = Integer.valueOf(top);
        Integer rightValue = Integer.valueOf(right);
        Integer bottomValue = Integer.valueOf(bottom);
        Integer oldLeftValue = Integer.valueOf(oldLeft);
        Integer oldTopValue = Integer.valueOf(oldTop);
        Integer oldRightValue = Integer.valueOf(oldRight);
        Integer oldBottomValue = Integer.valueOf(oldBottom);
        BottomSheetLayoutUpdater bottomSheetLayoutUpdater = this.delegate;
        // Arguments keep the listener's order: the view, then the new left, top, right and bottom
        // edges, then the old ones.
        bottomSheetLayoutUpdater.invoke(view, leftValue, topValue, rightValue, bottomValue, oldLeftValue, oldTopValue, oldRightValue, oldBottomValue);
    }
}
