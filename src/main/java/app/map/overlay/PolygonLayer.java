/*
 * Draws polygon items as Google Maps polygons. createItemLayer pairs this layer with
 * PolygonItemLayer. addToMap converts the outer ring and each hole from E6 coordinates to LatLng,
 * then applies the ShapeStyle fill and stroke. It returns the Polygon that removeNative and
 * setItemTag later cast back, so those two accept only objects this layer created.
 */
package app.map.overlay;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolygonOptions;
import com.cytadex.commons.geo.Polygon;
import com.cytadex.map.MapLayerStyle;
import com.cytadex.map.ShapeStyle;

import collections.ListTransformer;

import java.util.List;

public final class PolygonLayer extends MapLayer {

    @NonNull
    @Override
    public final ItemLayer createItemLayer(int defaultZIndex) {
        return new PolygonItemLayer(this, PolygonItemLayer.PolygonItem.class, defaultZIndex);
    }

    @Override
    public final Object addToMap(@NonNull GoogleMap googleMap, @NonNull OverlayItem item, MapLayerStyle style, int zIndex) {
        PolygonItemLayer.PolygonItem polygonItem = (PolygonItemLayer.PolygonItem) item;
        ShapeStyle shapeStyle = (ShapeStyle) style;
        PolygonOptions options = new PolygonOptions();
        // The outer ring is converted point by point with the shared LAT_LON_TO_LAT_LNG converter.
        options.addAll(ListTransformer.transform(polygonItem.layerItem.geometry, null, GoogleMapConverters.LAT_LON_TO_LAT_LNG));
        options.fillColor(shapeStyle.fillColor.argb);
        options.strokeWidth(shapeStyle.lineStyle.width);
        options.strokeColor(shapeStyle.lineStyle.color.argb);
        // The polygon is not clickable and its edges are straight lines, not great-circle arcs.
        // The z index comes from the caller, not from the style.
        options.clickable(false);
        options.zIndex(zIndex);
        options.geodesic(false);
        List<Polygon> holes = polygonItem.layerItem.holes;
        // A null hole list means a polygon without holes. Each hole is converted the same way as
        // the outer ring.
        if (holes != null) {
            for (Polygon hole : holes) {
                options.addHole(ListTransformer.transform(hole, null, GoogleMapConverters.LAT_LON_TO_LAT_LNG));
            }
        }

        return googleMap.addPolygon(options);
    }

    @Override
    public final void removeNative(@NonNull Object nativeObject) {
        ((com.google.android.gms.maps.model.Polygon) nativeObject).remove();
    }

    @Override
    public final void setItemTag(@NonNull Object nativeObject, OverlayItem item) {
        com.google.android.gms.maps.model.Polygon polygon = (com.google.android.gms.maps.model.Polygon) nativeObject;
        PolygonItemLayer.PolygonItem polygonItem = (PolygonItemLayer.PolygonItem) item;
        // A null item tags the polygon with NULL_TAG instead of null.
        polygon.setTag(polygonItem != null ? polygonItem : NULL_TAG);
    }
}
