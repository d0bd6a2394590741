/*
 * Keeps two layout ids from the generated R class in static fields, set when the class loads.
 */
package com.cytadex.ticketing;

import com.cytadex.app.R;

/**
 * Layout resource ids, copied from R.
 */
public final class Layout {
    public static int zalririx_journey_ready_fragment = R.layout.zalririx_journey_ready_fragment;
    public static int zalririx_journey_tracking_fragment = R.layout.zalririx_journey_tracking_fragment;
}
