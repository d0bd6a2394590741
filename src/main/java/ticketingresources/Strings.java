/*
 * Exposes two string resource ids from R as non-final static ints, each set when the class first
 * loads.
 */
package ticketingresources;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class Strings {
    public static int purchase_ticket_itinerary_less_details = R.string.purchase_ticket_itinerary_less_details;
    public static int purchase_ticket_itinerary_more_details = R.string.purchase_ticket_itinerary_more_details;
}
