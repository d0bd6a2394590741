/*
 * Integer resource identifiers for drawables, one static field per name, listed alphabetically
 * with rising values.
 */
package app.resources2;

public final class Drawable2 {
    /**
     * The six ic_call_ entries are consecutive, from 0x7f080277 through 0x7f08027c.
     */
    public static int ic_call_answer = 0x7f080277;

    public static int ic_call_answer_low = 0x7f080278;

    public static int ic_call_answer_video = 0x7f080279;

    public static int ic_call_answer_video_low = 0x7f08027a;

    public static int ic_call_decline = 0x7f08027b;

    public static int ic_call_decline_low = 0x7f08027c;

    public static int notification_action_background = 0x7f08066e;

    public static int notification_bg = 0x7f080671;

    public static int notification_bg_low = 0x7f080672;

    public static int notification_bg_low_normal = 0x7f080673;

    public static int notification_bg_low_pressed = 0x7f080674;

    public static int notification_bg_normal = 0x7f080675;

    public static int notification_bg_normal_pressed = 0x7f080676;

    /**
     * Values skip from 0x7f080676 to 0x7f080687 here, so neighbouring fields are not always one
     * apart and none should be derived by arithmetic.
     */
    public static int notification_icon_background = 0x7f080687;

    public static int notification_oversize_large_icon_bg = 0x7f080688;

    public static int notification_template_icon_bg = 0x7f080689;

    public static int notification_template_icon_low_bg = 0x7f08068a;

    public static int notification_tile_bg = 0x7f08068b;

    public static int notify_panel_notification_icon_bg = 0x7f08068c;
}
