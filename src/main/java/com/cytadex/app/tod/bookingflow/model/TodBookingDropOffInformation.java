/*
 * Carries what the drop-off step needs, exactly as the constructor receives it: the zone's shapes
 * to draw and test points against, the allowed drop-off stops, the minimum distance from the
 * pickup, and an optional explanation page.
 */
package com.cytadex.app.tod.bookingflow.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.transit.LocationDescriptor;

import java.util.List;

/** Where an on-demand ride may end: its zone's areas, drop-off stops, restrictions and the page explaining drop-offs. */
public final class TodBookingDropOffInformation {

    @NonNull
    public final List<TodZoneShape> zoneShapes;
    @NonNull
    public final List<LocationDescriptor> dropOffLocations;
    @NonNull
    public final TodZoneDropOffRestrictions restrictions;
    @Nullable
    public final String dropoffExplanationURL;

    public TodBookingDropOffInformation(@NonNull List<TodZoneShape> zoneShapes, @NonNull List<LocationDescriptor> dropOffLocations,
                                        @NonNull TodZoneDropOffRestrictions restrictions, @Nullable String dropoffExplanationURL) {
        // Both lists are stored as passed, with no copy or unmodifiable wrapper, so a caller who
        // later changes them changes this object too.
        this.zoneShapes = zoneShapes;
        this.dropOffLocations = dropOffLocations;
        this.restrictions = restrictions;
        this.dropoffExplanationURL = dropoffExplanationURL;
    }
}
