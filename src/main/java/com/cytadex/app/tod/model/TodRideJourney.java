package com.cytadex.app.tod.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.transit.LocationDescriptor;

/**
 * The way of an on-demand ride: where the rider is picked up and dropped off (known once the
 * provider assigns them) and the destination the rider asked for.
 */
public final class TodRideJourney {

    @Nullable
    public final LocationDescriptor pickup;
    @Nullable
    public final LocationDescriptor dropOff;
    @NonNull
    public final LocationDescriptor destination;

    public TodRideJourney(@Nullable LocationDescriptor pickup, @Nullable LocationDescriptor dropOff, @NonNull LocationDescriptor destination) {
        this.pickup = pickup;
        this.dropOff = dropOff;
        this.destination = destination;
    }
}
