/*
 * On each global layout, sets the map's bottom padding to the distance by which the map view
 * extends below the top of the image view, so map content stays above the image. The holder's
 * visibleRect is reused as scratch space for both measurements. The map's first padding is copied
 * once into savedClipBounds, so later passes keep the original left, top and right values.
 */
package app.map.layer;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.cytadex.map.MapBottomSheetDialog;
import com.cytadex.map.MapFragment;

public final class MapLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MapBottomSheetDialog mapHolder;
    public final ImageView imageView;

    public MapLayoutListener(MapBottomSheetDialog mapHolder, ImageView imageView) {
        this.mapHolder = mapHolder;
        this.imageView = imageView;
    }

    @Override
    public final void onGlobalLayout() {
        MapBottomSheetDialog mapHolder = this.mapHolder;
        Rect rect = mapHolder.visibleRect;
        imageView.getGlobalVisibleRect(rect);
        int bottom = rect.top;

        MapFragmentProvider mapFragmentProvider = (MapFragmentProvider) mapHolder.getCallback();

        if (mapFragmentProvider != null) {
            MapFragment map = mapFragmentProvider.getMapFragment();

            if (map.getView() != null) {
                map.getView().getGlobalVisibleRect(rect);
                int top = rect.bottom;
                // Example: a map view bottom at 1800 and an image top at 1200 give a bottom
                // padding of 600.
                top -= bottom;

                // Copied only on the first pass, so later calls never pick up the bottom value set
                // below.
                if (mapHolder.savedClipBounds == null) {
                    Rect r = new Rect();
                    r.set(map.mapPadding);
                    mapHolder.savedClipBounds = r;
                }

                Rect bounds = mapHolder.savedClipBounds;
                map.setMapPadding(bounds.left, bounds.top, bounds.right, top);
            }
        }
    }
}
