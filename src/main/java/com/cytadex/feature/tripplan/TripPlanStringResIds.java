/*
 * Exposes five R.string ids as public static ints: placeholder and hint strings for the search
 * fields, plus the from and to voice-over strings.
 */
package com.cytadex.feature.tripplan;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class TripPlanStringResIds {
    public static int search_intermediate_stop_placeholder = R.string.search_intermediate_stop_placeholder;
    public static int trip_plan_destination_hint_short = R.string.trip_plan_destination_hint_short;
    public static int trip_plan_source_hint_short = R.string.trip_plan_source_hint_short;
    public static int voice_over_tripplan_from = R.string.voice_over_tripplan_from;
    public static int voice_over_tripplan_to = R.string.voice_over_tripplan_to;
}
