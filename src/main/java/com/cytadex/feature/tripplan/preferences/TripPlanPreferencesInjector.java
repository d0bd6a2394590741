/*
 * Declares the hook through which Hilt_TripPlanPreferencesActivity.inject passes the activity for
 * injection.
 */
package com.cytadex.feature.tripplan.preferences;

public interface TripPlanPreferencesInjector {
    void injectTripPlanPreferencesActivity(TripPlanPreferencesActivity tripPlanPreferencesActivity);
}
