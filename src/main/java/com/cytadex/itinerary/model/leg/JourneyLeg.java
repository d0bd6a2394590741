package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.time.Time;

/**
 * The times, end points and path that the moving kinds of legs share.
 */
abstract class JourneyLeg implements Leg {

    @NonNull
    public final Time startTime;
    @NonNull
    public final Time endTime;
    public final LocationDescriptor origin;
    public final LocationDescriptor destination;
    public final Polyline polyline;

    JourneyLeg(@NonNull Time startTime, @NonNull Time endTime, LocationDescriptor origin, LocationDescriptor destination,
               Polyline polyline) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.origin = origin;
        this.destination = destination;
        this.polyline = polyline;
    }

    @NonNull
    @Override
    public Time getStartTime() {
        return startTime;
    }

    @NonNull
    @Override
    public Time getEndTime() {
        return endTime;
    }

    @Override
    public LocationDescriptor getOrigin() {
        return origin;
    }

    @Override
    public LocationDescriptor getDestination() {
        return destination;
    }

    @Nullable
    @Override
    public Polyline getPolyline() {
        return polyline;
    }
}
