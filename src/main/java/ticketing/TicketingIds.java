/*
 * Exposes five view ids from R as non-final static ints, each set when the class loads.
 */
package ticketing;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class TicketingIds {
    public static int action_button = R.id.action_button;
    public static int shadow = R.id.shadow;
    public static int tabs = R.id.tabs;
    public static int tool_bar = R.id.tool_bar;
    public static int view_pager = R.id.view_pager;
}
