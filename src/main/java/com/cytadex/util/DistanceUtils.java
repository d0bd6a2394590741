package com.cytadex.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import app.resources4.MetroContext;
import app.resources4.StringResources;

/**
 * Distances for display: meters turned into the units the user reads (meters, or yards where
 * distances are given in miles), and those units formatted with their unit, switching to
 * kilometers or miles for long distances.
 */
public final class DistanceUtils {

    private static final float METERS_PER_YARD = 0.9144f;
    private static final int YARDS_PER_MILE = 1760;
    private static final int METERS_PER_KILOMETER = 1000;

    private DistanceUtils() {
    }

    /** Whether distances are shown in yards and miles: in the countries that use miles on roads. */
    static boolean isImperial(@Nullable MetroContext metroContext) {
        String country = Locale.getDefault().getCountry();
        return "US".equals(country) || "LR".equals(country) || "MM".equals(country);
    }

    /** Meters in display units: yards where miles are used, otherwise meters. */
    public static float toDisplayUnits(@Nullable MetroContext metroContext, float meters) {
        return isImperial(metroContext) ? meters / METERS_PER_YARD : meters;
    }

    public static float toDisplayUnits(@NonNull Context context, float meters) {
        return toDisplayUnits(MetroContext.get(context), meters);
    }

    /**
     * Display units as text: up to 999 meters or 1759 yards as whole units, longer distances in
     * kilometers or miles with one decimal, e.g. 350 m, 1.2 km, 400 yd, 2.5 mi.
     */
    @NonNull
    public static String formatDistance(@NonNull Context context, @Nullable MetroContext metroContext, int units) {
        boolean imperial = isImperial(metroContext);
        int large = imperial ? YARDS_PER_MILE : METERS_PER_KILOMETER;
        if (units < large) {
            return context.getString(imperial ? StringResources.units_yards_short : StringResources.units_meters_short,
                    Integer.toString(units));
        }
        String value = String.format(Locale.getDefault(), "%.1f", units / (float) large);
        return context.getString(imperial ? StringResources.units_miles_frac_short : StringResources.units_kilometers_frac_short,
                value);
    }
}
