/*
 * Integer resource identifiers for colors, one per field name; the fields are not final, so every
 * read sees the current value.
 */
package app.resources2;

public final class Color2 {
    public static int androidx_core_ripple_material_light = 0x7f060024;

    public static int androidx_core_secondary_text_default_material_light = 0x7f060025;

    public static int call_notification_answer_color = 0x7f060060;

    public static int call_notification_decline_color = 0x7f060061;

    public static int notification_action_color_filter = 0x7f06047c;

    public static int notification_icon_bg_color = 0x7f06047d;
}
