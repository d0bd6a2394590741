/*
 * Item layer for point markers. Each MarkerItem keeps its own E6 position, copied from the source
 * item's geometry, and location reads and writes go through that copy. setLocation also moves the
 * live Marker when one is attached, so the stored position matches the map. isInRegion tests only
 * that stored position against a visible region.
 */
package app.map.overlay;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.VisibleRegion;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.map.MarkerZoomStyle;

import app.map.layer.MapComponentBase;
import app.map.layer.MarkerLocationLayer;
import app.map.layer.MarkerZoomItem;
import app.runnables.EnvironmentSource;

public final class MarkerItemLayer extends ItemLayer implements MarkerLocationLayer {

    public MarkerItemLayer(MapLayer layer, Class itemType, int defaultZIndex) {
        super(layer, itemType, defaultZIndex);
    }

    @NonNull
    @Override
    public final LatLonE6 getLocation(@NonNull Object itemOrNative) {
        // The inherited resolveItem maps either an overlay item or its native object to an item.
        // The cast assumes this layer holds only MarkerItems.
        MarkerItem markerItem = (MarkerItem) resolveItem(itemOrNative);
        return markerItem.position;
    }

    @Override
    public final void setLocation(@NonNull Object itemOrNative, @NonNull LatLonE6 location) {
        MarkerItem markerItem = (MarkerItem) resolveItem(itemOrNative);
        markerItem.position = location;
        // Before the item is on the map, nativeObject is null and only the stored position
        // changes.
        if (markerItem.nativeObject != null) {
            markerItem.nativeObject.setPosition(location == null ? null : new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    @NonNull
    @Override
    public final OverlayItem createItem(@NonNull MapComponentBase item) {
        MarkerZoomItem markerZoomItem = (MarkerZoomItem) item;
        MarkerItem markerItem = new MarkerItem(markerZoomItem);
        // The cast assumes a marker item's geometry is a single LatLonE6 point.
        markerItem.position = (LatLonE6) markerZoomItem.geometry;
        return markerItem;
    }

    @Override
    public final boolean isInRegion(@NonNull VisibleRegion region, @NonNull OverlayItem item) {
        return EnvironmentSource.contains(region, ((MarkerItem) item).position);
    }

    /**
     * Adds the position field that getLocation, setLocation and isInRegion read.
     */
    public static final class MarkerItem extends OverlayItem<MarkerZoomItem, Marker, MarkerZoomStyle> {
        @NonNull
        public LatLonE6 position;

        public MarkerItem(MarkerZoomItem item) {
            super(item);
        }
    }
}
