/*
 * Sizes a bottom sheet from the current height of a content view on each global layout pass, and
 * pads the bottom edge of a map fragment by the same amount.
 */
package app.ids;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cytadex.map.MapFragment;

public final class BottomSheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View bottomSheet;
    public final View contentView;
    public final MapFragment mapFragment;

    public BottomSheetLayoutListener(View contentView, View bottomSheet, MapFragment mapFragment) {
        this.contentView = contentView;
        this.bottomSheet = bottomSheet;
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Peek the bottom sheet at 70% of the content height and keep the map clear of it.
        int peekHeight = Math.round(contentView.getHeight() * 0.7F);
        // A 1000-pixel content view gives a peek height of 700, and recomputing on every layout
        // pass follows later height changes.
        BottomSheetBehavior.from(bottomSheet).setPeekHeight(peekHeight);
        mapFragment.setMapPadding(0, 0, 0, peekHeight);
    }
}
