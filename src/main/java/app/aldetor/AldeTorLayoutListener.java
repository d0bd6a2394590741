package app.aldetor;

import android.view.View;

/**
 * Listens for layout changes of the bottom sheet's parent and offsets the map by the visible height of the bottom sheet.
 */
public final class AldeTorLayoutListener implements View.OnLayoutChangeListener {

    public final AldeTorCoordinator coordinator;
    public final View parent;
    public final View child;

    public AldeTorLayoutListener(AldeTorCoordinator coordinator, View parent, View child) {
        this.coordinator = coordinator;
        this.parent = parent;
        this.child = child;
    }
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only vertical moves change the sheet's visible height, so horizontal-only layout changes
        // are ignored.
        boolean layoutChanged = top != oldTop || bottom != oldBottom;
        if (!layoutChanged) return;


        int containerHeight = parent.getHeight();
        int sheetTopPx = child.getTop();
        // Example: parent 1000 px tall and sheet top at 600 px gives 400 px of bottom map padding.
        int bottomSheetVisibleHeight = containerHeight - sheetTopPx;
        coordinator.mapFragment.setMapPadding(0, 0, 0, bottomSheetVisibleHeight);
    }
}
