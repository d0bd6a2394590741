/*
 * Holds a flat table of named int values for drawables, kept as public static fields of one class.
 * The class has no methods, so nothing computes or checks a value here, and nothing must be called
 * first. Callers read a field by name and get whatever int it holds at that moment. In the order
 * shown, names ascend alphabetically and values ascend strictly with them, from 0x7f0800b5 up to
 * 0x7f0806be. So the 229 fields hold 229 distinct values, spread over a span of 1546 possible
 * numbers.
 */
package app.res;

/**
 * The fields are static but not final, so none is a compile-time constant. The Java compiler
 * therefore does not copy their values into other classes; each read fetches the field, and any
 * code may assign a new value that later reads will see. For the same reason these names cannot
 * serve as case labels in a switch statement. The class is final, so it cannot be subclassed, but
 * the compiler still supplies a default constructor, and instances would carry no state of their
 * own.
 */
public final class DrawableIds {

    /**
     * Every value in the table shares the upper half 0x7f08; only the lower sixteen bits differ
     * between fields. This first field holds the smallest value, 0x7f0800b5. From here through
     * abc_vector_test, 79 fields take 79 consecutive values with no gaps, since 0x103 minus 0xb5
     * is 0x4e, or 78.
     */
    public static int abc_ab_share_pack_mtrl_alpha        = 0x7f0800b5;
    public static int abc_action_bar_item_background_material = 0x7f0800b6;
    public static int abc_btn_borderless_material         = 0x7f0800b7;
    public static int abc_btn_check_material              = 0x7f0800b8;
    public static int abc_btn_check_material_anim         = 0x7f0800b9;
    public static int abc_btn_check_to_on_mtrl_000        = 0x7f0800ba;
    public static int abc_btn_check_to_on_mtrl_015        = 0x7f0800bb;
    public static int abc_btn_colored_material            = 0x7f0800bc;
    public static int abc_btn_default_mtrl_shape          = 0x7f0800bd;
    public static int abc_btn_radio_material              = 0x7f0800be;
    public static int abc_btn_radio_material_anim         = 0x7f0800bf;
    public static int abc_btn_radio_to_on_mtrl_000        = 0x7f0800c0;
    public static int abc_btn_radio_to_on_mtrl_015        = 0x7f0800c1;
    /**
     * The digits at the ends of this name and the next (00001, 00012) do not carry over into the
     * values. The two values still differ by exactly one, 0x7f0800c2 and 0x7f0800c3.
     */
    public static int abc_btn_switch_to_on_mtrl_00001     = 0x7f0800c2;
    public static int abc_btn_switch_to_on_mtrl_00012     = 0x7f0800c3;
    public static int abc_cab_background_internal_bg      = 0x7f0800c4;
    public static int abc_cab_background_top_material     = 0x7f0800c5;
    public static int abc_cab_background_top_mtrl_alpha   = 0x7f0800c6;
    public static int abc_control_background_material     = 0x7f0800c7;
    public static int abc_dialog_material_background      = 0x7f0800c8;
    public static int abc_edit_text_material              = 0x7f0800c9;
    public static int abc_ic_ab_back_material             = 0x7f0800ca;
    public static int abc_ic_arrow_drop_right_black_24dp  = 0x7f0800cb;
    public static int abc_ic_clear_material               = 0x7f0800cc;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800cd;
    public static int abc_ic_go_search_api_material       = 0x7f0800ce;
    public static int abc_ic_menu_copy_mtrl_am_alpha      = 0x7f0800cf;
    public static int abc_ic_menu_cut_mtrl_alpha          = 0x7f0800d0;
    public static int abc_ic_menu_overflow_material       = 0x7f0800d1;
    public static int abc_ic_menu_paste_mtrl_am_alpha     = 0x7f0800d2;
    public static int abc_ic_menu_selectall_mtrl_alpha    = 0x7f0800d3;
    public static int abc_ic_menu_share_mtrl_alpha        = 0x7f0800d4;
    public static int abc_ic_search_api_material          = 0x7f0800d5;
    public static int abc_ic_voice_search_api_material    = 0x7f0800d6;
    public static int abc_item_background_holo_dark       = 0x7f0800d7;
    public static int abc_item_background_holo_light      = 0x7f0800d8;
    public static int abc_list_divider_material           = 0x7f0800d9;
    public static int abc_list_divider_mtrl_alpha         = 0x7f0800da;
    public static int abc_list_focused_holo               = 0x7f0800db;
    public static int abc_list_longpressed_holo           = 0x7f0800dc;
    public static int abc_list_pressed_holo_dark          = 0x7f0800dd;
    public static int abc_list_pressed_holo_light         = 0x7f0800de;
    /**
     * Long names leave the alignment column ragged, but the values stay consecutive here:
     * 0x7f0800df, then 0x7f0800e0 on the next line.
     */
    public static int abc_list_selector_background_transition_holo_dark = 0x7f0800df;
    public static int abc_list_selector_background_transition_holo_light = 0x7f0800e0;
    public static int abc_list_selector_disabled_holo_dark = 0x7f0800e1;
    public static int abc_list_selector_disabled_holo_light = 0x7f0800e2;
    public static int abc_list_selector_holo_dark         = 0x7f0800e3;
    public static int abc_list_selector_holo_light        = 0x7f0800e4;
    public static int abc_menu_hardkey_panel_mtrl_mult    = 0x7f0800e5;
    public static int abc_popup_background_mtrl_mult      = 0x7f0800e6;
    public static int abc_ratingbar_indicator_material    = 0x7f0800e7;
    public static int abc_ratingbar_material              = 0x7f0800e8;
    public static int abc_ratingbar_small_material        = 0x7f0800e9;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0800ea;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800eb;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800ec;
    public static int abc_scrubber_primary_mtrl_alpha     = 0x7f0800ed;
    public static int abc_scrubber_track_mtrl_alpha       = 0x7f0800ee;
    public static int abc_seekbar_thumb_material          = 0x7f0800ef;
    public static int abc_seekbar_tick_mark_material      = 0x7f0800f0;
    public static int abc_seekbar_track_material          = 0x7f0800f1;
    public static int abc_spinner_mtrl_am_alpha           = 0x7f0800f2;
    public static int abc_spinner_textfield_background_material = 0x7f0800f3;
    public static int abc_star_black_48dp                 = 0x7f0800f4;
    public static int abc_star_half_black_48dp            = 0x7f0800f5;
    public static int abc_switch_thumb_material           = 0x7f0800f6;
    public static int abc_switch_track_mtrl_alpha         = 0x7f0800f7;
    public static int abc_tab_indicator_material          = 0x7f0800f8;
    public static int abc_tab_indicator_mtrl_alpha        = 0x7f0800f9;
    public static int abc_text_cursor_material            = 0x7f0800fa;
    public static int abc_text_select_handle_left_mtrl    = 0x7f0800fb;
    public static int abc_text_select_handle_middle_mtrl  = 0x7f0800fc;
    public static int abc_text_select_handle_right_mtrl   = 0x7f0800fd;
    public static int abc_textfield_activated_mtrl_alpha  = 0x7f0800fe;
    /**
     * The count passes a byte boundary at this point. The value 0x7f0800ff is followed by
     * 0x7f080100, so the low sixteen bits step from 0x00ff to 0x0100, and ordering still holds
     * when values are compared as whole ints.
     */
    public static int abc_textfield_default_mtrl_alpha    = 0x7f0800ff;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080100;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080101;
    public static int abc_textfield_search_material       = 0x7f080102;
    public static int abc_vector_test                     = 0x7f080103;
    /**
     * The consecutive run ends before this field. After abc_vector_test at 0x7f080103, no field in
     * this class holds 0x7f080104 through 0x7f08012a, which is 39 values. Adding a field with a
     * value in that range keeps values distinct, but the same value must never go to two names, or
     * both would read as one.
     */
    public static int avd_hide_password                   = 0x7f08012b;
    public static int avd_show_password                   = 0x7f08012c;
    /**
     * A gap of 30 unused values, 0x7f08012d through 0x7f08014a, comes before this field. It begins
     * four consecutive values that end at 0x7f08014e.
     */
    public static int btn_checkbox_checked_mtrl           = 0x7f08014b;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08014c;
    public static int btn_checkbox_unchecked_mtrl         = 0x7f08014d;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08014e;
    /**
     * After 0x7f08014e, the next value here is 0x7f08016c, so 29 numbers in between go unused. The
     * four fields that follow run consecutively up to 0x7f08016f.
     */
    public static int btn_radio_off_mtrl                  = 0x7f08016c;
    public static int btn_radio_off_to_on_mtrl_animation  = 0x7f08016d;
    public static int btn_radio_on_mtrl                   = 0x7f08016e;
    public static int btn_radio_on_to_off_mtrl_animation  = 0x7f08016f;
    /**
     * This is the widest gap so far. It runs from 0x7f08016f to 0x7f0801b6, a difference of 0x47,
     * or 71, which leaves 70 values unassigned. From this field, 19 values run consecutively
     * through 0x7f0801c8.
     */
    public static int common_full_open_on_phone           = 0x7f0801b6;
    public static int common_google_signin_btn_icon_dark  = 0x7f0801b7;
    public static int common_google_signin_btn_icon_dark_focused = 0x7f0801b8;
    public static int common_google_signin_btn_icon_dark_normal = 0x7f0801b9;
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0801ba;
    public static int common_google_signin_btn_icon_disabled = 0x7f0801bb;
    public static int common_google_signin_btn_icon_light = 0x7f0801bc;
    public static int common_google_signin_btn_icon_light_focused = 0x7f0801bd;
    public static int common_google_signin_btn_icon_light_normal = 0x7f0801be;
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f0801bf;
    public static int common_google_signin_btn_text_dark  = 0x7f0801c0;
    public static int common_google_signin_btn_text_dark_focused = 0x7f0801c1;
    public static int common_google_signin_btn_text_dark_normal = 0x7f0801c2;
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f0801c3;
    public static int common_google_signin_btn_text_disabled = 0x7f0801c4;
    public static int common_google_signin_btn_text_light = 0x7f0801c5;
    public static int common_google_signin_btn_text_light_focused = 0x7f0801c6;
    public static int common_google_signin_btn_text_light_normal = 0x7f0801c7;
    public static int common_google_signin_btn_text_light_normal_background = 0x7f0801c8;
    /**
     * Two values, 0x7f0801c9 and 0x7f0801ca, sit unused between the previous field and this one.
     * The five fields starting here are consecutive, 0x7f0801cb to 0x7f0801cf.
     */
    public static int design_fab_background               = 0x7f0801cb;
    public static int design_ic_visibility                = 0x7f0801cc;
    public static int design_ic_visibility_off            = 0x7f0801cd;
    public static int design_password_eye                 = 0x7f0801ce;
    public static int design_snackbar_background          = 0x7f0801cf;
    /**
     * The difference from 0x7f0801cf is 0x19, or 25, so 24 values are skipped before this pair of
     * adjacent values.
     */
    public static int googleg_disabled_color_18           = 0x7f0801e8;
    public static int googleg_standard_color_18           = 0x7f0801e9;
    /**
     * The jump from 0x7f0801e9 to 0x7f080241 is 0x58, or 88. From here on, the values for ic_
     * fields are mostly not adjacent. For example, the next field lands three above this one, at
     * 0x7f080244.
     */
    public static int ic_arrow_back_black_24              = 0x7f080241;
    public static int ic_arrow_down_12                    = 0x7f080244;
    public static int ic_arrow_end_12                     = 0x7f08024c;
    public static int ic_arrow_end_24                     = 0x7f080251;
    public static int ic_arrow_up_12                      = 0x7f080259;
    /**
     * The call_ fields that start here are one of the few runs in the ic_ group with consecutive
     * values, six of them from 0x7f080277 to 0x7f08027c.
     */
    public static int ic_call_answer                      = 0x7f080277;
    public static int ic_call_answer_low                  = 0x7f080278;
    public static int ic_call_answer_video                = 0x7f080279;
    public static int ic_call_answer_video_low            = 0x7f08027a;
    public static int ic_call_decline                     = 0x7f08027b;
    public static int ic_call_decline_low                 = 0x7f08027c;
    public static int ic_clear_black_24                   = 0x7f0802a4;
    public static int ic_clock_black_24dp                 = 0x7f0802ad;
    public static int ic_close_circ_24                    = 0x7f0802bb;
    public static int ic_expand_less_22px                 = 0x7f080309;
    public static int ic_expand_more_22px                 = 0x7f08030a;
    public static int ic_keyboard_black_24dp              = 0x7f08033b;
    /**
     * The three m3_chip fields take 0x7f080357 to 0x7f080359 in a row. The five mtrl fields below
     * are likewise consecutive, 0x7f08037a to 0x7f08037e.
     */
    public static int ic_m3_chip_check                    = 0x7f080357;
    public static int ic_m3_chip_checked_circle           = 0x7f080358;
    public static int ic_m3_chip_close                    = 0x7f080359;
    public static int ic_mtrl_arrow_circle                = 0x7f08037a;
    public static int ic_mtrl_checked_circle              = 0x7f08037b;
    public static int ic_mtrl_chip_checked_black          = 0x7f08037c;
    public static int ic_mtrl_chip_checked_circle         = 0x7f08037d;
    public static int ic_mtrl_chip_close_circle           = 0x7f08037e;
    public static int ic_qr_16                            = 0x7f0803d8;
    public static int ic_search_black_24                  = 0x7f080406;
    public static int ic_ticket_full_16                   = 0x7f08043e;
    public static int ic_v_24                             = 0x7f08047e;
    public static int ic_x_24                             = 0x7f0804ac;
    /**
     * Each of the three img_ values is separate from the others: 0x7f0804eb, 0x7f0804ef and
     * 0x7f0804f5, steps of 4 and then 6.
     */
    public static int img_empty_error                     = 0x7f0804eb;
    public static int img_empty_no_network                = 0x7f0804ef;
    public static int img_empty_state_search              = 0x7f0804f5;
    /**
     * The largest step in the table comes before this field. It goes from 0x7f0804f5 to
     * 0x7f080603, a difference of 0x10e, or 270. After it, twelve fields run consecutively through
     * 0x7f08060e.
     */
    public static int m3_avd_hide_password                = 0x7f080603;
    public static int m3_avd_show_password                = 0x7f080604;
    public static int m3_bottom_sheet_drag_handle         = 0x7f080605;
    public static int m3_password_eye                     = 0x7f080606;
    public static int m3_popupmenu_background_overlay     = 0x7f080607;
    public static int m3_radiobutton_ripple               = 0x7f080608;
    public static int m3_selection_control_ripple         = 0x7f080609;
    public static int m3_split_button_chevron_avd         = 0x7f08060a;
    public static int m3_tabs_background                  = 0x7f08060b;
    public static int m3_tabs_line_indicator              = 0x7f08060c;
    public static int m3_tabs_rounded_line_indicator      = 0x7f08060d;
    public static int m3_tabs_transparent_background      = 0x7f08060e;
    /**
     * Here the value is 0x11, or 17, above the last m3_ field, and the ten fields from this one up
     * to 0x7f080628 are consecutive.
     */
    public static int material_cursor_drawable            = 0x7f08061f;
    public static int material_ic_calendar_black_24dp     = 0x7f080620;
    public static int material_ic_clear_black_24dp        = 0x7f080621;
    public static int material_ic_edit_black_24dp         = 0x7f080622;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080623;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080624;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080625;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080626;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f080627;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f080628;
    /**
     * This field is four above 0x7f080628. From it the run continues without a break for 38
     * fields, through mvf_bicycle_background at 0x7f080652. Entries in the run are ordered by full
     * name, so the checkbox and switch fields are not grouped by state.
     */
    public static int mtrl_bottomsheet_drag_handle        = 0x7f08062c;
    public static int mtrl_checkbox_button                = 0x7f08062d;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f08062e;
    public static int mtrl_checkbox_button_icon           = 0x7f08062f;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080630;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080631;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080632;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080633;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080634;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080635;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f080636;
    public static int mtrl_dialog_background              = 0x7f080637;
    public static int mtrl_dropdown_arrow                 = 0x7f080638;
    public static int mtrl_ic_arrow_drop_down             = 0x7f080639;
    public static int mtrl_ic_arrow_drop_up               = 0x7f08063a;
    public static int mtrl_ic_cancel                      = 0x7f08063b;
    public static int mtrl_ic_check_mark                  = 0x7f08063c;
    public static int mtrl_ic_checkbox_checked            = 0x7f08063d;
    public static int mtrl_ic_checkbox_unchecked          = 0x7f08063e;
    public static int mtrl_ic_error                       = 0x7f08063f;
    public static int mtrl_ic_indeterminate               = 0x7f080640;
    public static int mtrl_navigation_bar_item_background  = 0x7f080641;
    public static int mtrl_popupmenu_background           = 0x7f080642;
    public static int mtrl_popupmenu_background_overlay   = 0x7f080643;
    public static int mtrl_switch_thumb                   = 0x7f080644;
    public static int mtrl_switch_thumb_checked           = 0x7f080645;
    public static int mtrl_switch_thumb_checked_pressed   = 0x7f080646;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f080647;
    public static int mtrl_switch_thumb_pressed           = 0x7f080648;
    public static int mtrl_switch_thumb_pressed_checked   = 0x7f080649;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08064a;
    public static int mtrl_switch_thumb_unchecked         = 0x7f08064b;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f08064c;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08064d;
    public static int mtrl_switch_track                   = 0x7f08064e;
    public static int mtrl_switch_track_decoration        = 0x7f08064f;
    public static int mtrl_tabs_default_indicator         = 0x7f080650;
    public static int multiple_ticket_badge               = 0x7f080651;
    public static int mvf_bicycle_background              = 0x7f080652;
    /**
     * This field and the one above it straddle the single unused value 0x7f080653, so the two are
     * not adjacent even though they sit next to each other in the list.
     */
    public static int mvf_bicycle_icon                    = 0x7f080654;
    /**
     * This value is 0x17, or 23, above 0x7f080654.
     */
    public static int navigation_empty_icon               = 0x7f08066b;
    /**
     * Value 0x7f08066e stands apart from the notification_bg fields. Those six run consecutively
     * from 0x7f080671 to 0x7f080676, and the later notification fields resume 17 higher, at
     * 0x7f080687.
     */
    public static int notification_action_background      = 0x7f08066e;
    public static int notification_bg                     = 0x7f080671;
    public static int notification_bg_low                 = 0x7f080672;
    public static int notification_bg_low_normal          = 0x7f080673;
    public static int notification_bg_low_pressed         = 0x7f080674;
    public static int notification_bg_normal              = 0x7f080675;
    public static int notification_bg_normal_pressed      = 0x7f080676;
    public static int notification_icon_background        = 0x7f080687;
    public static int notification_oversize_large_icon_bg = 0x7f080688;
    public static int notification_template_icon_bg       = 0x7f080689;
    public static int notification_template_icon_low_bg   = 0x7f08068a;
    public static int notification_tile_bg                = 0x7f08068b;
    public static int notify_panel_notification_icon_bg   = 0x7f08068c;
    /**
     * After 0x7f08068c come steps of 10 (to 0x7f080696), 20 (to 0x7f0806aa) and 6 (to 0x7f0806b0)
     * across this field and the next two.
     */
    public static int pay_indication_generic              = 0x7f080696;
    public static int single_ticket_badge                 = 0x7f0806aa;
    public static int test_level_drawable                 = 0x7f0806b0;
    /**
     * These last two fields are adjacent, 0x7f0806bd and 0x7f0806be, and hold the largest values
     * in the table. A new field placed after them in name order would keep the ascending pattern
     * only if its value is above 0x7f0806be.
     */
    public static int tooltip_frame_dark                  = 0x7f0806bd;
    public static int tooltip_frame_light                 = 0x7f0806be;
}
