/*
 * Maps menu names to int ids through 37 public static fields whose values rise by exactly one from
 * the first field to the last. The names are in alphabetical order, so ascending name order and
 * ascending id order agree.
 */
package com.cytadex.app;

public final class MenuIds {
    /**
     * The fields are not final, so they are not compile-time constants: readers see whatever value
     * is stored at run time, and the ids can't be used as case labels in a switch statement.
     */
    public static int activity_metro_list = 2131623936;

    public static int activity_report_only_menu = 2131623937;

    public static int activity_tod_booking = 2131623938;

    public static int activity_tod_ride = 2131623939;

    public static int base_search_fragment_clear_history = 2131623940;

    public static int cancel_menu = 2131623941;

    public static int chat_bot_menu = 2131623942;

    public static int clear_menu = 2131623943;

    public static int crop_image_menu = 2131623944;

    public static int dashboard_menu_history = 2131623945;

    public static int dashboard_menu_location_special = 2131623946;

    public static int dashboard_menu_station = 2131623947;

    public static int deposit_activity_menu = 2131623948;

    public static int edit_entitiy_menu = 2131623949;

    public static int empty_menu = 2131623950;

    public static int external_account_logout_menu = 2131623951;

    public static int fragment_search_stop = 2131623952;

    public static int fragment_search_stop_pager = 2131623953;

    public static int frequent_line_menu = 2131623954;

    public static int home_activity_menu = 2131623955;

    public static int itinerery_activity2_menu = 2131623956;

    public static int line_detail_menu = 2131623957;

    public static int line_trip_pattern_menu = 2131623958;

    public static int live_navigation_menu = 2131623959;

    public static int mot_qr_fragment_menu = 2131623960;

    public static int payment_account_details_menu = 2131623961;

    public static int payment_account_payment_method_menu = 2131623962;

    public static int quick_purchase_selection_menu = 2131623963;

    public static int report_menu = 2131623964;

    public static int report_owner_menu = 2131623965;

    public static int search_line_activity = 2131623966;

    public static int search_line_pager_activity = 2131623967;

    public static int stop_detail_activity = 2131623968;

    public static int ticket_details_menu = 2131623969;

    public static int ticket_info = 2131623970;

    public static int ticket_receipt_menu = 2131623971;

    /**
     * Last and highest id; the ids in this class run from activity_metro_list through this one
     * with no gaps.
     */
    public static int ticketing_wallet_menu = 2131623972;
}
