/*
 * Holds four R.string ids in static, non-final int fields, so code can reach them through this one
 * class. Each field takes the R value when the class initializes.
 */
package paymentresources;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class PaymentStrings {
    public static int api_path_payment_external_logout = R.string.api_path_payment_external_logout;
    public static int payment_my_account_add_subtitle = R.string.payment_my_account_add_subtitle;
    public static int payment_my_account_add_title = R.string.payment_my_account_add_title;
    public static int server_path_app_server_secured_url = R.string.server_path_app_server_secured_url;
}
