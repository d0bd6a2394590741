/*
 * Holds one public static int for each menu name, for callers that need a numeric identifier for a
 * given menu. The fields are not final, so any assignment changes the value that all later readers
 * see.
 */
package app.ids;

public final class MenuResourceIds {
    public static int base_search_fragment_clear_history = 2131623940;
    public static int cancel_menu = 2131623941;
    public static int crop_image_menu = 2131623944;
    public static int deposit_activity_menu = 2131623948;
    public static int external_account_logout_menu = 2131623951;
    public static int fragment_search_stop = 2131623952;
    public static int fragment_search_stop_pager = 2131623953;
    public static int payment_account_details_menu = 2131623961;
    public static int payment_account_payment_method_menu = 2131623962;
    public static int search_line_activity = 2131623966;
    public static int search_line_pager_activity = 2131623967;
    public static int ticket_info = 2131623970;
}
