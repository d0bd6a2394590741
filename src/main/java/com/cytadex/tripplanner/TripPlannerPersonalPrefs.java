package com.cytadex.tripplanner;

/**
 * The user's own walking preferences for trip plans: slow walking, and the longest walk in
 * minutes (-1 for no limit).
 */
public final class TripPlannerPersonalPrefs {

    public final boolean slowWalking;

    public final short maxWalkingMinutes;

    public TripPlannerPersonalPrefs(boolean slowWalking, short maxWalkingMinutes) {
        this.slowWalking = slowWalking;
        this.maxWalkingMinutes = maxWalkingMinutes;
    }
}
