package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.tripplanner.TripPlannerIntermediateLocationType;
import com.cytadex.util.time.Time;

/**
 * A walk from one place to another.
 */
public class WalkLeg extends JourneyLeg {

    /** How the start point of the leg was chosen, or null. */
    public final TripPlannerIntermediateLocationType startLocationType;
    /** How the end point of the leg was chosen, or null. */
    public final TripPlannerIntermediateLocationType endLocationType;

    public WalkLeg(@NonNull Time startTime, @NonNull Time endTime, LocationDescriptor origin, LocationDescriptor destination,
              Polyline polyline, TripPlannerIntermediateLocationType startLocationType,
              TripPlannerIntermediateLocationType endLocationType) {
        super(startTime, endTime, origin, destination, polyline);
        this.startLocationType = startLocationType;
        this.endLocationType = endLocationType;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        return visitor.visit(this);
    }
}
