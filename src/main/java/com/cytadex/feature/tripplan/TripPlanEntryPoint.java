package com.cytadex.feature.tripplan;

/** Injects the members of a {@link TripPlanActivity}; the activity component implements it. */
public interface TripPlanEntryPoint {
    void injectTripPlanActivity(TripPlanActivity activity);
}
