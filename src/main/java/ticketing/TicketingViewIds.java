package ticketing;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class TicketingViewIds {
    public static int ticket_receipt_content = R.id.ticket_receipt_content;
}
