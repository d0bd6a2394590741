package ticketingresources;

import com.cytadex.app.R;

/**
 * Drawable resource ids, copied from R.
 */
public final class TicketingDrawableIds {
    public static int img_sms_tickets = R.drawable.img_sms_tickets;
}
