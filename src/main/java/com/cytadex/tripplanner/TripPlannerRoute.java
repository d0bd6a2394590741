package com.cytadex.tripplanner;

import androidx.annotation.NonNull;

import com.cytadex.transit.LocationDescriptor;

/**
 * A route to plan trips on: from an origin to a destination through the places of its sequence.
 */
public class TripPlannerRoute {

    @NonNull
    public final String id;
    @NonNull
    public final LocationDescriptor origin;
    @NonNull
    public final LocationDescriptor destination;
    /** The places in between, or null for a direct route. */
    public final TripPlannerRouteSequence sequence;

    public TripPlannerRoute(@NonNull String id, @NonNull LocationDescriptor origin, @NonNull LocationDescriptor destination,
                            TripPlannerRouteSequence sequence) {
        this.id = id;
        this.origin = origin;
        this.destination = destination;
        this.sequence = sequence;
    }
}
