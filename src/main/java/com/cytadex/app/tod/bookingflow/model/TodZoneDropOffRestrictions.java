package com.cytadex.app.tod.bookingflow.model;

/** What limits a drop-off: how far from the pickup it must be at least, in meters. */
public final class TodZoneDropOffRestrictions {

    public final int minDistanceToPickup;

    public TodZoneDropOffRestrictions(int minDistanceToPickup) {
        this.minDistanceToPickup = minDistanceToPickup;
    }
}
