/*
 * Exposes two string resource ids from R as mutable static fields, set when the class is
 * initialized.
 */
package server;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class ServerPathIds {
    public static int api_path_payment_get_deposit_instructions = R.string.api_path_payment_get_deposit_instructions;
    public static int server_path_app_server_secured_url = R.string.server_path_app_server_secured_url;
}
