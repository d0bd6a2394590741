/*
 * Integer resource identifiers for views and tags, one static field per name. Fields are ordered
 * by name as text and their values rise in that order, so the numbered accessibility entries are
 * not in numeric sequence.
 */
package app.resources2;

public final class Id {
    public static int accessibility_action_clickable_span = 0x7f090017;

    /**
     * The custom-action suffixes sort as text: _0 is 0x7f090018, _1 is 0x7f090019 and _10 follows
     * at 0x7f09001a, while _2 comes only after _19, at 0x7f090024. The identifier for action n
     * therefore can't be found by adding n to the value of _0; look it up by name.
     */
    public static int accessibility_custom_action_0 = 0x7f090018;

    public static int accessibility_custom_action_1 = 0x7f090019;

    public static int accessibility_custom_action_10 = 0x7f09001a;

    public static int accessibility_custom_action_11 = 0x7f09001b;

    public static int accessibility_custom_action_12 = 0x7f09001c;

    public static int accessibility_custom_action_13 = 0x7f09001d;

    public static int accessibility_custom_action_14 = 0x7f09001e;

    public static int accessibility_custom_action_15 = 0x7f09001f;

    public static int accessibility_custom_action_16 = 0x7f090020;

    public static int accessibility_custom_action_17 = 0x7f090021;

    public static int accessibility_custom_action_18 = 0x7f090022;

    public static int accessibility_custom_action_19 = 0x7f090023;

    public static int accessibility_custom_action_2 = 0x7f090024;

    public static int accessibility_custom_action_20 = 0x7f090025;

    public static int accessibility_custom_action_21 = 0x7f090026;

    public static int accessibility_custom_action_22 = 0x7f090027;

    public static int accessibility_custom_action_23 = 0x7f090028;

    public static int accessibility_custom_action_24 = 0x7f090029;

    public static int accessibility_custom_action_25 = 0x7f09002a;

    public static int accessibility_custom_action_26 = 0x7f09002b;

    public static int accessibility_custom_action_27 = 0x7f09002c;

    public static int accessibility_custom_action_28 = 0x7f09002d;

    public static int accessibility_custom_action_29 = 0x7f09002e;

    public static int accessibility_custom_action_3 = 0x7f09002f;

    /**
     * _30 and _31 sit between _3 and _4 for the same reason, and the set covers suffixes 0 through
     * 31, which makes 32 fields in all.
     */
    public static int accessibility_custom_action_30 = 0x7f090030;

    public static int accessibility_custom_action_31 = 0x7f090031;

    public static int accessibility_custom_action_4 = 0x7f090032;

    public static int accessibility_custom_action_5 = 0x7f090033;

    public static int accessibility_custom_action_6 = 0x7f090034;

    public static int accessibility_custom_action_7 = 0x7f090035;

    public static int accessibility_custom_action_8 = 0x7f090036;

    public static int accessibility_custom_action_9 = 0x7f090037;

    /**
     * After the accessibility block the values stop being consecutive: action_container is
     * 0x7f09005c and action_divider is 0x7f09005f, so neighbours can differ by more than one from
     * here on.
     */
    public static int action_container = 0x7f09005c;

    public static int action_divider = 0x7f09005f;

    public static int action_image = 0x7f090063;

    public static int action_text = 0x7f090076;

    public static int actions = 0x7f09007b;

    public static int async = 0x7f0900e8;

    public static int blocking = 0x7f09012d;

    public static int chronometer = 0x7f0901bc;

    public static int dialog_button = 0x7f0902e5;

    public static int edit_text_id = 0x7f09035a;

    public static int forever = 0x7f0903e4;

    public static int hide_ime_id = 0x7f09042e;

    public static int icon = 0x7f090472;

    public static int icon_group = 0x7f090477;

    public static int info = 0x7f090492;

    public static int italic = 0x7f0904c5;

    /**
     * line1 (0x7f0904fa) and line3 (0x7f0904fc) leave one value between them that no field here
     * uses.
     */
    public static int line1 = 0x7f0904fa;

    public static int line3 = 0x7f0904fc;

    public static int normal = 0x7f090604;

    public static int notification_background = 0x7f09060a;

    public static int notification_main_column = 0x7f09060e;

    public static int notification_main_column_container = 0x7f09060f;

    public static int right_icon = 0x7f090773;

    public static int right_side = 0x7f090774;

    /**
     * The tag_ entries from tag_accessibility_actions (0x7f090891) to
     * tag_window_insets_animation_callback (0x7f09089f) form one consecutive run of 15 fields, one
     * value per field.
     */
    public static int tag_accessibility_actions = 0x7f090891;

    public static int tag_accessibility_clickable_spans = 0x7f090892;

    public static int tag_accessibility_heading = 0x7f090893;

    public static int tag_accessibility_pane_title = 0x7f090894;

    public static int tag_compat_insets_dispatch = 0x7f090895;

    public static int tag_on_apply_window_listener = 0x7f090896;

    public static int tag_on_receive_content_listener = 0x7f090897;

    public static int tag_on_receive_content_mime_types = 0x7f090898;

    public static int tag_screen_reader_focusable = 0x7f090899;

    public static int tag_state_description = 0x7f09089a;

    public static int tag_system_bar_state_monitor = 0x7f09089b;

    public static int tag_transition_group = 0x7f09089c;

    public static int tag_unhandled_key_event_manager = 0x7f09089d;

    public static int tag_unhandled_key_listeners = 0x7f09089e;

    public static int tag_window_insets_animation_callback = 0x7f09089f;

    /**
     * text and text2 are adjacent at 0x7f0908b1 and 0x7f0908b2, while time and title lie further
     * up with gaps between them.
     */
    public static int text = 0x7f0908b1;

    public static int text2 = 0x7f0908b2;

    public static int time = 0x7f09090e;

    public static int title = 0x7f09091e;
}
