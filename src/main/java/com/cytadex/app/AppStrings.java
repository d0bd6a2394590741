package com.cytadex.app;

/**
 * String resource ids, copied from R.
 */
public final class AppStrings {
    public static int trip_plan_options = R.string.trip_plan_options;
    public static int trip_plan_trip_preference_label = R.string.trip_plan_trip_preference_label;
}
