/*
 * Holds a polyline layer and its direction marker layer together. The constructor takes raw layer
 * types and casts them unchecked to the type parameters, so a mismatch would only surface where a
 * field is used.
 */
package app.map.direction;

import androidx.annotation.NonNull;

import app.map.layer.MarkerLayer;
import app.map.layer.MarkerLocationLayer;
import app.map.layer.MarkerZoomItem;
import app.map.layer.PolylineItem;

/**
 * Direction layers information - Polyline, direction marker layer.
 */
public final class LayerPair<P extends MarkerLayer<PolylineItem>, M extends MarkerLayer<MarkerZoomItem>> {
    @NonNull
    public final P polylineLayer;
    public final M directionLayer;

    public LayerPair(@NonNull MarkerLayer polylineLayer, MarkerLocationLayer directionLayer) {
        this.polylineLayer = (P) polylineLayer;
        this.directionLayer = (M) directionLayer;
    }
}
