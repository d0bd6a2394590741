/*
 * Loads marker images through the superclass, then fits the map to the stored bounds. The padding
 * is the space the marker images need plus 16 dp on each side.
 */
package app.prefs2;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.BoxE6;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.image.MarkerImagesLoader;
import com.cytadex.map.MapFragment;
import com.cytadex.map.MapStyles;

import java.util.HashMap;
import java.util.List;

import mapimages.MarkerImage;

/**
 * Once the marker images are loaded, zooms the map to the given bounds, padded around the markers.
 */
public final class ZoomToFitLoader extends MarkerImagesLoader<MarkerImage> {

    public final Context context;
    public final MapFragment mapFragment;
    public final BoxE6 bounds;

    public ZoomToFitLoader(Context context, MapFragment mapFragment, List places,
                           Context context1, MapFragment mapFragment1, BoxE6 bounds) {
        super(context, mapFragment, places);
        // The fields come from the second context and map fragment, not the pair passed to super,
        // and onImagesLoaded uses only these fields.
        this.context = context1;
        this.mapFragment = mapFragment1;
        this.bounds = bounds;
    }

    @Override
    public final void onImagesLoaded(@NonNull HashMap images, boolean initial) {
        // Example: marker padding of 24 px on the left at density 2 gives 24 + 32 = 56 px on that
        // side.
        Rect rect = MapStyles.getMarkersPadding(images.values());
        int padding = UiUtils.dpToPixelSize(context, 16.0F);

        rect.left += padding;
        rect.top += padding;
        rect.right += padding;
        rect.bottom += padding;
        // The initial flag is ignored, so each load, first or later, refits the camera.
        mapFragment.fitBounds(rect, bounds, false);
    }
}
