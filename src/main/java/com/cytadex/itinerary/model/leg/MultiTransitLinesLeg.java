package com.cytadex.itinerary.model.leg;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.transit.LocationDescriptor;
import com.cytadex.util.time.Time;

import java.util.List;

/**
 * A ride on any one of several lines between the same stops; the primary one stands for the leg.
 */
public class MultiTransitLinesLeg implements Leg {

    @NonNull
    public final List<TransitLineLeg> alternatives;
    public final int primaryAlternativeIndex;

    public MultiTransitLinesLeg(@NonNull List<TransitLineLeg> alternatives, int primaryAlternativeIndex) {
        this.alternatives = alternatives;
        this.primaryAlternativeIndex = primaryAlternativeIndex;
    }

    @NonNull
    public TransitLineLeg getPrimaryLeg() {
        return alternatives.get(primaryAlternativeIndex);
    }

    @Override
    public int getType() {
        return 9;
    }

    @Override
    public <V> V accept(Leg.Visitor<V> visitor) {
        return visitor.visit(this);
    }

    @Override
    public Time getStartTime() {
        return getPrimaryLeg().getStartTime();
    }

    @Override
    public Time getEndTime() {
        return getPrimaryLeg().getEndTime();
    }

    @Override
    public LocationDescriptor getOrigin() {
        return getPrimaryLeg().getOrigin();
    }

    @Override
    public LocationDescriptor getDestination() {
        return getPrimaryLeg().getDestination();
    }

    @Override
    public Polyline getPolyline() {
        return getPrimaryLeg().getPolyline();
    }
}
