package ticketing;

import com.cytadex.app.R;

/**
 * Layout resource ids, copied from R.
 */
public final class TicketingLayouts {
    public static int user_wallet_activity = R.layout.user_wallet_activity;
}
