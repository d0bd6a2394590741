/*
 * Exposes a marker's position as an Android Property, so code working with Property objects, such
 * as animators, can read and write it. Each get and set is forwarded to the layer passed at
 * construction, and the constructor checks that layer for null.
 */
package app.map.layer;

import android.util.Property;

import androidx.annotation.NonNull;

import app.util3.Preconditions2;

import com.cytadex.commons.geo.LatLonE6;

public final class MarkerLocationProperty extends Property<Object, LatLonE6> {

    @NonNull
    public final MarkerLocationLayer layer;

    public MarkerLocationProperty(@NonNull MarkerLocationLayer layer) {
        super(LatLonE6.class, "markerLocation");
        Preconditions2.checkNotNullWithMessage(layer, "layer");
        this.layer = layer;
    }

    @Override
    public LatLonE6 get(Object marker) {
        return layer.getLocation(marker);
    }

    @Override
    public void set(Object marker, LatLonE6 point) {
        layer.setLocation(marker, point);
    }
}
