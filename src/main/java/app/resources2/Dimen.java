/*
 * Integer resource identifiers for dimension values, one static field per name.
 */
package app.resources2;

public final class Dimen {
    /**
     * The compat_ entries run consecutively from 0x7f0700a0 to 0x7f0700a6 in alphabetical order.
     */
    public static int compat_button_inset_horizontal_material = 0x7f0700a0;

    public static int compat_button_inset_vertical_material = 0x7f0700a1;

    public static int compat_button_padding_horizontal_material = 0x7f0700a2;

    public static int compat_button_padding_vertical_material = 0x7f0700a3;

    public static int compat_control_corner_material = 0x7f0700a4;

    public static int compat_notification_large_icon_max_height = 0x7f0700a5;

    public static int compat_notification_large_icon_max_width = 0x7f0700a6;

    /**
     * The notification_ entries start well above the compat_ run at 0x7f070484 and again rise by
     * one per field in name order, up to 0x7f070492. Because of the jump between the two runs, no
     * identifier in one group can be reached by an offset from the other.
     */
    public static int notification_action_icon_size = 0x7f070484;

    public static int notification_action_text_size = 0x7f070485;

    public static int notification_big_circle_margin = 0x7f070486;

    public static int notification_content_margin_start = 0x7f070487;

    public static int notification_large_icon_height = 0x7f070488;

    public static int notification_large_icon_width = 0x7f070489;

    public static int notification_main_column_padding_top = 0x7f07048a;

    public static int notification_media_narrow_margin = 0x7f07048b;

    public static int notification_right_icon_size = 0x7f07048c;

    public static int notification_right_side_padding_top = 0x7f07048d;

    public static int notification_small_icon_background_padding = 0x7f07048e;

    public static int notification_small_icon_size_as_large = 0x7f07048f;

    public static int notification_subtext_size = 0x7f070490;

    public static int notification_top_pad = 0x7f070491;

    public static int notification_top_pad_large_text = 0x7f070492;
}
