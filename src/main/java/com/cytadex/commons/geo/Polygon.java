package com.cytadex.commons.geo;

import androidx.annotation.NonNull;

import java.util.List;

/** An area on the map, bounded by a closed ring of points (the last joins the first). */
public final class Polygon {

    @NonNull
    public final List<LatLonE6> points;

    public Polygon(@NonNull List<LatLonE6> points) {
        this.points = points;
    }

    /**
     * Whether the point lies inside the ring (even-odd rule: a ray from the point crosses the ring
     * an odd number of times).
     */
    public boolean contains(@NonNull LatLonE6 point) {
        boolean inside = false;
        int count = points.size();
        for (int i = 0, j = count - 1; i < count; j = i++) {
            LatLonE6 a = points.get(i);
            LatLonE6 b = points.get(j);
            if ((a.latitudeE6 > point.latitudeE6) != (b.latitudeE6 > point.latitudeE6)
                    && point.longitudeE6 < (double) (b.longitudeE6 - a.longitudeE6) * (point.latitudeE6 - a.latitudeE6) / (b.latitudeE6 - a.latitudeE6) + a.longitudeE6) {
                inside = !inside;
            }
        }
        return inside;
    }
}
