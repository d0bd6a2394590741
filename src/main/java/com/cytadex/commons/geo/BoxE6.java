/*
 * Stores a box as four int micro-degree edges and builds the smallest box around LatLonE6 points.
 * The varargs fromPoints wraps its array in a list and hands it to the collection form, which does
 * the scan. Equality, hashing and text all use the same four edges.
 */
package com.cytadex.commons.geo;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collection;

/**
 * A latitude/longitude bounding box in micro-degrees, edges included.
 */
public class BoxE6 {

    public final int minLatE6;
    public final int maxLatE6;
    public final int minLonE6;
    public final int maxLonE6;

    /**
     * Edges are stored as given, with no check that min is at most max; fromPoints always yields
     * ordered edges.
     */
    public BoxE6(int minLatE6, int maxLatE6, int minLonE6, int maxLonE6) {
        this.minLatE6 = minLatE6;
        this.maxLatE6 = maxLatE6;
        this.minLonE6 = minLonE6;
        this.maxLonE6 = maxLonE6;
    }

    /** The smallest box holding all the points; the points must not be empty. */
    @NonNull
    public static BoxE6 fromPoints(@NonNull Collection<? extends LatLonE6> points) {
        if (points.isEmpty()) {
            throw new IllegalArgumentException("points may not be empty");
        }
        // Each minimum starts at Integer.MAX_VALUE and each maximum at Integer.MIN_VALUE, so the
        // first point sets all four edges. Example: points (1,5) and (3,2) give latitudes 1 to 3
        // and longitudes 2 to 5.
        int minLat = Integer.MAX_VALUE;
        int maxLat = Integer.MIN_VALUE;
        int minLon = Integer.MAX_VALUE;
        int maxLon = Integer.MIN_VALUE;
        for (LatLonE6 p : points) {
            minLat = Math.min(minLat, p.latitudeE6);
            maxLat = Math.max(maxLat, p.latitudeE6);
            minLon = Math.min(minLon, p.longitudeE6);
            maxLon = Math.max(maxLon, p.longitudeE6);
        }
        return new BoxE6(minLat, maxLat, minLon, maxLon);
    }

    @NonNull
    public static BoxE6 fromPoints(@NonNull LatLonE6... points) {
        // An empty varargs call reaches the isEmpty check and throws too.
        return fromPoints(Arrays.asList(points));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BoxE6)) return false;
        BoxE6 other = (BoxE6) o;
        return minLatE6 == other.minLatE6 && maxLatE6 == other.maxLatE6
                && minLonE6 == other.minLonE6 && maxLonE6 == other.maxLonE6;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal boxes hash alike.
        return Arrays.hashCode(new int[]{minLatE6, maxLatE6, minLonE6, maxLonE6});
    }

    @NonNull
    @Override
    public String toString() {
        return "BoxE6[" + minLatE6 + "," + minLonE6 + " - " + maxLatE6 + "," + maxLonE6 + "]";
    }
}
