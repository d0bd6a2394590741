/*
 * Each static field takes the matching R.string id when the class is initialized. They are plain
 * static ints, not constants, so they are read at run time and cannot serve as switch case labels.
 */
package ids;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class StringIds {
    /**
     * Ids of the API path strings, which are read from resources rather than written in code.
     */
    public static int api_path_micro_mobility_get_item_info = R.string.api_path_micro_mobility_get_item_info;
    public static int api_path_micro_mobility_purchase_action = R.string.api_path_micro_mobility_purchase_action;
    public static int api_path_micro_mobility_purchase_confirmation = R.string.api_path_micro_mobility_purchase_confirmation;
    public static int api_path_micro_mobility_purchase_intent = R.string.api_path_micro_mobility_purchase_intent;
    public static int api_path_micro_mobility_purchase_step_complete = R.string.api_path_micro_mobility_purchase_step_complete;
    public static int got_it = R.string.got_it;
    public static int micro_mobility_report_damage_success_message = R.string.micro_mobility_report_damage_success_message;
    public static int micro_mobility_report_damage_success_title = R.string.micro_mobility_report_damage_success_title;
    /**
     * Ids of the server URL strings; the secured URL and the plain URL are separate resources.
     */
    public static int server_path_app_server_secured_url = R.string.server_path_app_server_secured_url;
    public static int server_path_app_server_url = R.string.server_path_app_server_url;
    public static int string_list_delimiter_dot = R.string.string_list_delimiter_dot;
}
