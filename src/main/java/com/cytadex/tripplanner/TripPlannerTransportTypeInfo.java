package com.cytadex.tripplanner;

import androidx.annotation.NonNull;

/**
 * A transport type the metro's trip planner offers, as its configuration lists it.
 */
public final class TripPlannerTransportTypeInfo {

    @NonNull
    public final TripPlannerTransportType transportType;

    public TripPlannerTransportTypeInfo(@NonNull TripPlannerTransportType transportType) {
        this.transportType = transportType;
    }

    @NonNull
    public TripPlannerTransportType getTransportType() {
        return transportType;
    }
}
