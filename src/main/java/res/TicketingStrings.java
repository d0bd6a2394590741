/*
 * Holds four string resource ids, each copied from the same-named R.string field when the class is
 * initialized; since the fields are not final, Java callers do not inline them.
 */
package res;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class TicketingStrings {
    public static int got_it = R.string.got_it;
    public static int payment_multi_tickets_remaining_tickets = R.string.payment_multi_tickets_remaining_tickets;
    public static int zalririx_unavailable_qr_popup_message = R.string.zalririx_unavailable_qr_popup_message;
    public static int zalririx_unavailable_qr_popup_title = R.string.zalririx_unavailable_qr_popup_title;
}
