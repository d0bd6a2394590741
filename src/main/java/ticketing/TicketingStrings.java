/*
 * Exposes four string resource ids from R as non-final static ints set at class load.
 */
package ticketing;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class TicketingStrings {
    public static int api_path_split_intent = R.string.api_path_split_intent;
    /**
     * Holds a resource id, not the URL text; read the text through Resources.
     */
    public static int server_path_app_server_secured_url = R.string.server_path_app_server_secured_url;
    public static int tickets_center_action_buy_ticket = R.string.tickets_center_action_buy_ticket;
    public static int tickets_center_stored_topup_bottom_btn = R.string.tickets_center_stored_topup_bottom_btn;
}
