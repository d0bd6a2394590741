/*
 * Item layer that wraps each source polygon item in a PolygonItem. Its native object is a Google
 * Maps Polygon and its style a ShapeStyle. createItem casts its argument, so only polygon items
 * may be passed.
 */
package app.map.overlay;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.Polygon;
import com.cytadex.map.ShapeStyle;

import app.map.layer.MapComponentBase;

public final class PolygonItemLayer extends ItemLayer {

    public PolygonItemLayer(MapLayer layer, Class itemType, int defaultZIndex) {
        super(layer, itemType, defaultZIndex);
    }

    @NonNull
    @Override
    public final OverlayItem createItem(@NonNull MapComponentBase item) {
        app.map.layer.PolygonItem polygonItem = (app.map.layer.PolygonItem) item;
        return new PolygonItem(polygonItem);
    }

    public static final class PolygonItem extends OverlayItem<app.map.layer.PolygonItem, Polygon, ShapeStyle> {

        public PolygonItem(app.map.layer.PolygonItem item) {
            super(item);
        }
    }
}
