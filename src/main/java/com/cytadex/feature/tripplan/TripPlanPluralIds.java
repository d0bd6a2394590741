/*
 * Holds five public static int ids, one per plural name; they are non-final, so readers load them
 * at run time.
 */
package com.cytadex.feature.tripplan;

public final class TripPlanPluralIds {

    public static int available_bicycle_docks = 0x7f100000;
    public static int available_bicycles = 0x7f100001;
    public static int mtrl_badge_content_description = 0x7f10001b;
    public static int stops_count = 0x7f100025;
    public static int transfers = 0x7f100029;
}
