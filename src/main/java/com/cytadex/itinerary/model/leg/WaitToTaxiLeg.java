package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.time.Time;

import java.util.Map;

/**
 * Waiting at a place for a taxi.
 */
public class WaitToTaxiLeg extends JourneyLeg {

    @NonNull
    public final LocationDescriptor location;
    /** The expected wait in seconds. */
    public final int waitTime;
    /** Provider parameters to pass on when booking, or null. */
    public final Map<String, String> customParameters;

    public WaitToTaxiLeg(@NonNull Time startTime, @NonNull Time endTime, @NonNull LocationDescriptor location, int waitTime,
                         Map<String, String> customParameters) {
        super(startTime, endTime, location, location, null);
        this.location = location;
        this.waitTime = waitTime;
        this.customParameters = customParameters;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        return visitor.visit(this);
    }
}
