/*
 * Item layer for styled polylines. Each source PolylineItem becomes a StyledPolylineItem whose
 * native object is a StyledPolyline, which may stand for one Polyline or for many markers.
 */
package app.map.overlay;

import androidx.annotation.NonNull;

import com.cytadex.map.LineStyle;

import app.map.layer.MapComponentBase;
import app.map.layer.PolylineItem;

public final class StyledPolylineItemLayer extends ItemLayer {

    public StyledPolylineItemLayer(MapLayer layer, Class itemType, int defaultZIndex) {
        super(layer, itemType, defaultZIndex);
    }

    @NonNull
    @Override
    public final OverlayItem createItem(@NonNull MapComponentBase item) {
        PolylineItem polylineItem = (PolylineItem) item;
        return new StyledPolylineItem(polylineItem);
    }

    public static final class StyledPolylineItem extends OverlayItem<PolylineItem, StyledPolylineLayer.StyledPolyline, LineStyle> {

        public StyledPolylineItem(PolylineItem item) {
            super(item);
        }
    }
}
