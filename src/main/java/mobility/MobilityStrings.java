/*
 * Holds the ids of the duration, reservation, active ride and pending ride strings in non-final
 * static fields, which are set once when the class loads.
 */
package mobility;

import com.cytadex.app.R;

/**
 * String resource ids, copied from R.
 */
public final class MobilityStrings {
    public static int duration_label = R.string.duration_label;
    public static int micro_mobility_active_ride_title = R.string.micro_mobility_active_ride_title;
    public static int micro_mobility_pending_message = R.string.micro_mobility_pending_message;
    public static int micro_mobility_pending_title = R.string.micro_mobility_pending_title;
    public static int reservation_label = R.string.reservation_label;
}
