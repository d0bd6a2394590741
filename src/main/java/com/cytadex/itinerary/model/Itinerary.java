package com.cytadex.itinerary.model;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polyline;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.itinerary.model.leg.Leg;
import com.cytadex.util.time.Time;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One way to make a trip: its legs in order and what the planner said about it.
 */
public class Itinerary {

    @NonNull
    public final String id;
    @NonNull
    public final ItineraryMetadata metadata;
    @NonNull
    public final List<Leg> legs;

    public Itinerary(@NonNull String id, @NonNull ItineraryMetadata metadata, @NonNull List<Leg> legs) {
        this.id = id;
        this.metadata = metadata;
        this.legs = Collections.unmodifiableList(legs);
    }

    @NonNull
    public Leg getFirstLeg() {
        return legs.get(0);
    }

    @NonNull
    public Leg getLastLeg() {
        return legs.get(legs.size() - 1);
    }

    @NonNull
    public Time getStartTime() {
        return getFirstLeg().getStartTime();
    }

    @NonNull
    public Time getEndTime() {
        return getLastLeg().getEndTime();
    }

    /** The whole path: the points of every leg that moves, in order. */
    @NonNull
    public Polyline getPolyline() {
        List<LatLonE6> points = new ArrayList<>();
        for (Leg leg : legs) {
            Polyline polyline = leg.getPolyline();
            if (polyline != null) {
                points.addAll(polyline.getPoints());
            }
        }
        return new Polylon(points, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Itinerary && id.equals(((Itinerary) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
