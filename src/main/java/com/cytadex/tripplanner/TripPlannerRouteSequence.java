package com.cytadex.tripplanner;

import androidx.annotation.NonNull;

import com.cytadex.transit.LocationDescriptor;

import java.util.List;

/**
 * The places a route passes through between its origin and destination, in order.
 */
public class TripPlannerRouteSequence {

    @NonNull
    public final List<LocationDescriptor> steps;

    public TripPlannerRouteSequence(@NonNull List<LocationDescriptor> steps) {
        this.steps = steps;
    }
}
