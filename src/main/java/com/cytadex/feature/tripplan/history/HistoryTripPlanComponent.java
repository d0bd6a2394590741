package com.cytadex.feature.tripplan.history;

/** Injects the members of a {@link HistoryTripPlanActivity}; the activity component implements it. */
public interface HistoryTripPlanComponent {
    void injectHistoryTripPlanActivity(HistoryTripPlanActivity activity);
}
