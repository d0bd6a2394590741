package com.cytadex.commons.geo;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * An ordered line of points.
 */
public interface Polyline {

    @NonNull
    List<LatLonE6> getPoints();

    @NonNull
    LatLonE6 getPoint(int index);

    int getPointCount();

    /** The smallest box holding all the points. */
    @NonNull
    BoxE6 getBounds();

    /** The length of the line in meters. */
    float getLengthInMeters();
}
