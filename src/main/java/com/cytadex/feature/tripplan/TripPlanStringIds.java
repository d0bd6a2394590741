package com.cytadex.feature.tripplan;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class TripPlanStringIds {
    public static int voice_over_next_day = R.string.voice_over_next_day;
    public static int voice_over_previous_day = R.string.voice_over_previous_day;
}
