/*
 * Exposes five view ids as static int fields, each read once at class load from the same-named
 * R.id field.
 */
package app.resources9;

import com.cytadex.app.R;

/**
 * View ids, copied from R.
 */
public final class TicketingViewIds {
    public static int activation_image = R.id.activation_image;
    public static int cancel = R.id.cancel;
    public static int confirm = R.id.confirm;
    public static int message = R.id.message;
    public static int title = R.id.title;
}
