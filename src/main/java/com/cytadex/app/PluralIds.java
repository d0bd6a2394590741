/*
 * Plurals ids, read from R once, when the class initializes; callers pass one with a count to
 * Resources.getQuantityString, which picks the form that count needs.
 */
package com.cytadex.app;

/**
 * Plurals resource ids, copied from R.
 */
public final class PluralIds {
    public static int available_bicycle_docks = R.plurals.available_bicycle_docks;
    public static int available_bicycles = R.plurals.available_bicycles;
    public static int freemium_dialog_message = R.plurals.freemium_dialog_message;
    public static int freemium_toast_message = R.plurals.freemium_toast_message;
    public static int live_location_stops_away = R.plurals.live_location_stops_away;
    public static int mot_activation_qr_options = R.plurals.mot_activation_qr_options;
    public static int mot_section_qr_subtitle_options = R.plurals.mot_section_qr_subtitle_options;
    public static int payment_mot_passenger_exit_ticket = R.plurals.payment_mot_passenger_exit_ticket;
    public static int payment_mot_passenger_free = R.plurals.payment_mot_passenger_free;
    public static int payment_mot_passenger_pay = R.plurals.payment_mot_passenger_pay;
    /**
     * For example, with stops and an English locale, a count of 1 selects the resource's "one"
     * form and 3 selects its "other" form.
     */
    public static int stops = R.plurals.stops;
}
