package com.cytadex.genies;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * The one-time hints ("genies") the app points at a control with. Each is shown until it has been
 * seen once; that is kept in the app's preferences.
 */
public enum Genie {
    DRAWER_BADGE,
    ITINERARY_SAVE_FAVORITE_ROUTE,
    ITINERARY_VIEW_TRIP_ON_MAP,
    ITINERARY_VIEW_VEHICLE_ON_MAP,
    LINE_VIEW_DIRECTIONS,
    LINE_VIEW_REPORT,
    LINE_VIEW_TRIP_ON_MAP,
    LINE_VIEW_VEHICLE_ON_MAP,
    LIVE_ARRIVAL_BUTTON,
    LIVE_ARRIVAL_SUGGESTION_CARD,
    PACKAGE_SECTION,
    PERSONALIZED_SUGGESTIONS_LATEST_ROUTE,
    SHORTCUT_ITINERARY,
    STOP_VIEW_TRIP_ON_MAP,
    STOP_VIEW_VEHICLE_ON_MAP,
    SUGGESTED_ROUTES_FIRST_ITINERARY,
    SUGGESTED_ROUTES_MULTI_ROUTES,
    TIME_COMPONENT_GENIE;

    @NonNull
    private static SharedPreferences preferences(@NonNull Context context) {
        return context.getApplicationContext().getSharedPreferences("genies", Context.MODE_PRIVATE);
    }

    public boolean isSeen(@NonNull Context context) {
        return preferences(context).getBoolean(name(), false);
    }

    /** Marks the genie as seen, so it is not shown again. */
    public void setSeen(@NonNull Context context) {
        preferences(context).edit().putBoolean(name(), true).apply();
    }
}
