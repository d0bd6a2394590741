package com.cytadex.tripplanner;

/**
 * A walking preference the metro's trip planner offers (the protocol's MVTripPlanWalkingPreference):
 * a longest walk in minutes, or slow walking.
 */
public enum TripPlannerWalkingPrefType {
    MAX_WALKING_TIME,
    SLOW_WALKING
}
