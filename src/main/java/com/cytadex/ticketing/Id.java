/*
 * Holds view ids from the app's generated R class in static fields that other code reads by name.
 */
package com.cytadex.ticketing;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class Id {
    /**
     * Each value is copied from R once, when this class is first loaded.
     */
    public static int bundles = R.id.bundles;
    public static int bundles_divider = R.id.bundles_divider;
    public static int first_class = R.id.first_class;
    public static int radio_group = R.id.radio_group;
    public static int second_class = R.id.second_class;
    public static int station = R.id.station;
    public static int ticket_title = R.id.ticket_title;
    public static int view_ticket = R.id.view_ticket;
}
