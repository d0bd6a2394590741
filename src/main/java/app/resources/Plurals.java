package app.resources;

import com.cytadex.app.R;

/**
 * Plurals resource ids, copied from R.
 */
public final class Plurals {
    public static int payment_active_tickets = R.plurals.payment_active_tickets;
}
