/*
 * Integer resource identifiers for strings, one static field per name.
 */
package app.resources2;

public final class StringRes {
    /**
     * The seven call_notification_ entries are consecutive, from 0x7f1201ee to 0x7f1201f4, and the
     * overflow string lies far above them.
     */
    public static int call_notification_answer_action = 0x7f1201ee;

    public static int call_notification_answer_video_action = 0x7f1201ef;

    public static int call_notification_decline_action = 0x7f1201f0;

    public static int call_notification_hang_up_action = 0x7f1201f1;

    public static int call_notification_incoming_text = 0x7f1201f2;

    public static int call_notification_ongoing_text = 0x7f1201f3;

    public static int call_notification_screening_text = 0x7f1201f4;

    public static int status_bar_notification_info_overflow = 0x7f120b8d;
}
