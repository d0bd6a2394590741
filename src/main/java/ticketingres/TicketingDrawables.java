package ticketingres;

import com.cytadex.app.R;

/**
 * Drawable resource ids, copied from R.
 */
public final class TicketingDrawables {
    public static int img_warning = R.drawable.img_warning;
}
