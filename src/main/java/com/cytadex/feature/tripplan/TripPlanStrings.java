package com.cytadex.feature.tripplan;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class TripPlanStrings {
    public static int fab_pay = R.string.fab_pay;
}
