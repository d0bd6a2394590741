/*
 * Holds mutable static ints, not compile-time constants, sorted by name with rising values that
 * skip numbers, for example from 2131623953 to 2131623966.
 */
package app.resources4;

/**
 * Menu resource ids.
 */
public final class SearchResourceIds
{


    public static int base_search_fragment_clear_history = 2131623940;
    public static int cancel_menu = 2131623941;
    public static int crop_image_menu = 2131623944;

    public static int fragment_search_stop = 2131623952;
    public static int fragment_search_stop_pager = 2131623953;

    public static int search_line_activity = 2131623966;
    public static int search_line_pager_activity = 2131623967;
}
