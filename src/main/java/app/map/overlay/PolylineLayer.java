/*
 * Draws polyline items as plain Google Maps polylines, using the LineStyle width and colour and no
 * dash pattern. addToMap returns the native Polyline. removeNative and setItemTag cast that object
 * back, so they accept only polylines this layer created.
 */
package app.map.overlay;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolylineOptions;
import com.cytadex.commons.geo.Polyline;
import com.cytadex.map.LineStyle;
import com.cytadex.map.MapLayerStyle;

import collections.ListTransformer;

public final class PolylineLayer extends PolylineLayerBase {

    @NonNull
    @Override
    public final ItemLayer createItemLayer(int defaultZIndex) {
        return new PolylineItemLayer(this, PolylineItemLayer.PolylineItem.class, defaultZIndex);
    }

    @Override
    public final Object addToMap(@NonNull GoogleMap googleMap, @NonNull OverlayItem item, MapLayerStyle style, int zIndex) {
        PolylineItemLayer.PolylineItem polylineItem = (PolylineItemLayer.PolylineItem) item;
        LineStyle lineStyle = (LineStyle) style;
        PolylineOptions options = new PolylineOptions();
        // The geometry is cast to a Polyline before its points are converted to LatLng.
        options.addAll(ListTransformer.transform((Polyline) polylineItem.layerItem.geometry, null, GoogleMapConverters.LAT_LON_TO_LAT_LNG));
        options.clickable(false);
        options.zIndex(zIndex);
        options.width(lineStyle.width);
        options.color(lineStyle.color.argb);
        // Segments are straight lines rather than great-circle arcs, and the line ignores clicks.
        options.geodesic(false);
        return googleMap.addPolyline(options);
    }

    @Override
    public final void removeNative(@NonNull Object nativeObject) {
        ((com.google.android.gms.maps.model.Polyline) nativeObject).remove();
    }

    @Override
    public final void setItemTag(@NonNull Object nativeObject, OverlayItem item) {
        com.google.android.gms.maps.model.Polyline polyline = (com.google.android.gms.maps.model.Polyline) nativeObject;
        PolylineItemLayer.PolylineItem polylineItem = (PolylineItemLayer.PolylineItem) item;
        // A null item tags the polyline with NULL_TAG instead of null.
        polyline.setTag(polylineItem != null ? polylineItem : NULL_TAG);
    }
}
