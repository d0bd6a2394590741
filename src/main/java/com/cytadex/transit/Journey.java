package com.cytadex.transit;

import com.cytadex.tripplanner.TripPlannerRouteSequence;

/**
 * A trip asked for: where from, where to, and the places to pass through on the way (null when
 * there are none).
 */
public final class Journey {

    public final LocationDescriptor origin;

    public final LocationDescriptor destination;

    public final TripPlannerRouteSequence routeSequence;

    public Journey(LocationDescriptor origin, LocationDescriptor destination,
                   TripPlannerRouteSequence routeSequence) {
        this.origin = origin;
        this.destination = destination;
        this.routeSequence = routeSequence;
    }
}
