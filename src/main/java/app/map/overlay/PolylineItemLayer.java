/*
 * Item layer that wraps each source polyline item in a PolylineItem. Its native object is a Google
 * Maps Polyline and its style a LineStyle. createItem casts its argument, so only polyline items
 * may be passed.
 */
package app.map.overlay;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.Polyline;
import com.cytadex.map.LineStyle;

import app.map.layer.MapComponentBase;

public final class PolylineItemLayer extends ItemLayer {

    public PolylineItemLayer(MapLayer layer, Class itemType, int defaultZIndex) {
        super(layer, itemType, defaultZIndex);
    }

    @NonNull
    @Override
    public final OverlayItem createItem(@NonNull MapComponentBase item) {
        app.map.layer.PolylineItem polylineItem = (app.map.layer.PolylineItem) item;
        return new PolylineItem(polylineItem);
    }

    public static final class PolylineItem extends OverlayItem<app.map.layer.PolylineItem, Polyline, LineStyle> {

        public PolylineItem(app.map.layer.PolylineItem item) {
            super(item);
        }
    }
}
