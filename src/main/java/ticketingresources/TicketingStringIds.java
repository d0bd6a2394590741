package ticketingresources;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class TicketingStringIds {
    public static int ataf_dashboard_tickets_section_title = R.string.ataf_dashboard_tickets_section_title;
    public static int ataf_ticketing_title = R.string.ataf_ticketing_title;
}
