package app.resources10;

import com.cytadex.app.R;

/**
 * Layout resource ids, copied from R.
 */
public final class LayoutIds {
    public static int recyler_alert_message_view = R.layout.recyler_alert_message_view;
    public static int swipe_button_layout = R.layout.swipe_button_layout;
}
