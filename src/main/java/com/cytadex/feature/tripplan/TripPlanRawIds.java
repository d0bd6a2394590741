/*
 * Holds four public static int ids, one per raw name, read directly as plain non-final fields.
 */
package com.cytadex.feature.tripplan;

public final class TripPlanRawIds {

    public static int firebase_common_keep = 0x7f110000;
    public static int firebase_crashlytics_keep = 0x7f110001;
    public static int mvf_bicycle = 0x7f11001f;
    public static int mvf_carpool_suggested_routes = 0x7f110022;
}
