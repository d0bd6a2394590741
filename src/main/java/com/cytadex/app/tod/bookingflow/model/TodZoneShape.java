package com.cytadex.app.tod.bookingflow.model;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polygon;

/** One area of an on-demand service zone, as the booking map draws it and tests a picked point against it. */
public final class TodZoneShape {

    @NonNull
    public final Polygon polygon;

    public TodZoneShape(@NonNull Polygon polygon) {
        this.polygon = polygon;
    }
}
