/*
 * Keeps the map's bottom padding matched to the bottom sheet. On each global layout it measures
 * where the sheet handle sits on screen and pads the map from its bottom edge up to that point.
 * The first padding seen is stored on the sheet, so left, top and right stay at their starting
 * values while only the bottom changes.
 */
package app.dialog;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.map.layer.MapFragmentProvider;

import com.cytadex.map.MapBottomSheetFragment;
import com.cytadex.map.MapFragment;

public final class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ToolBarBottomSheetDialog sheet;

    public MapLayoutListener(ToolBarBottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onGlobalLayout() {
        View view = sheet.handle;
        Rect visibleRect = sheet.visibleRect;

        view.getGlobalVisibleRect(visibleRect);
        final int top = visibleRect.top;

        // The sheet must also be a MapBottomSheetFragment, whose callback supplies the map.
        // Nothing is updated when there is no callback or the map has no view yet.
        MapBottomSheetFragment mapSheet = (MapBottomSheetFragment) sheet;
        MapFragmentProvider provider = (MapFragmentProvider) mapSheet.getCallback();
        if (provider != null) {
            MapFragment mapFragment = provider.getMapFragment();
            Rect boundingRect = mapSheet.mapViewRect;

            View mapView = mapFragment.getView();
            if (mapView != null) {
                mapView.getGlobalVisibleRect(boundingRect);
                int bottom = boundingRect.bottom;
                // This is the distance from the handle's top to the map's visible bottom, in
                // screen pixels. For example, a map bottom of 1920 and a handle top of 1400 give a
                // padding of 520.
                int bottomPadding = bottom - top;

                // Captured once and copied rather than referenced, so later setMapPadding calls do
                // not alter the saved left, top and right values.
                if (mapSheet.initialMapPadding == null) {
                    Rect rect = new Rect();
                    rect.set(mapFragment.mapPadding);
                    mapSheet.initialMapPadding = rect;
                }

                Rect padding = mapSheet.initialMapPadding;
                mapFragment.setMapPadding(padding.left, padding.top, padding.right, bottomPadding);
            }
        }
    }
}
