/*
 * Holds a flat table of public static int fields, each pairing a name with a fixed integer
 * identifier that callers read by name, e.g. StringResourceIds.abc_search_hint. The class has no
 * methods, so the only interaction is field reads (or writes) from other code. Values rise
 * strictly in declaration order and the names are in alphabetical order, so no two fields share a
 * number and a new entry placed in name order must also fit numerically between its neighbours.
 */
package com.cytadex.image;

/**
 * Declared final, so no subclass can add or shadow entries, but with no constructor written Java
 * still supplies a public no-argument one; an instance carries no state of its own, and every
 * field is reached through the class. Because the fields are static but not final, they are not
 * compile-time constants: callers read the current value at run time rather than having it copied
 * into their own code, and none of them can appear as a case label in a switch statement.
 */
public final class StringResourceIds {
    /**
     * The first run of entries takes consecutive values: from 2131886080 here to 2131886106 at
     * abc_toolbar_collapse_description is 106 - 80 + 1 = 27 numbers for 27 fields, so within this
     * run each id is the previous one plus one.
     */
    public static int abc_action_bar_home_description = 2131886080;
    public static int abc_action_bar_up_description = 2131886081;
    public static int abc_action_menu_overflow_description = 2131886082;
    public static int abc_action_mode_done = 2131886083;
    public static int abc_activity_chooser_view_see_all = 2131886084;
    public static int abc_activitychooserview_choose_application = 2131886085;
    public static int abc_capital_off = 2131886086;
    public static int abc_capital_on = 2131886087;
    public static int abc_menu_alt_shortcut_label = 2131886088;
    public static int abc_menu_ctrl_shortcut_label = 2131886089;
    public static int abc_menu_delete_shortcut_label = 2131886090;
    public static int abc_menu_enter_shortcut_label = 2131886091;
    public static int abc_menu_function_shortcut_label = 2131886092;
    public static int abc_menu_meta_shortcut_label = 2131886093;
    public static int abc_menu_shift_shortcut_label = 2131886094;
    public static int abc_menu_space_shortcut_label = 2131886095;
    public static int abc_menu_sym_shortcut_label = 2131886096;
    public static int abc_prepend_shortcut_label = 2131886097;
    public static int abc_search_hint = 2131886098;
    public static int abc_searchview_description_clear = 2131886099;
    public static int abc_searchview_description_query = 2131886100;
    public static int abc_searchview_description_search = 2131886101;
    public static int abc_searchview_description_submit = 2131886102;
    public static int abc_searchview_description_voice = 2131886103;
    public static int abc_shareactionprovider_share_with = 2131886104;
    public static int abc_shareactionprovider_share_with_application = 2131886105;
    public static int abc_toolbar_collapse_description = 2131886106;
    /**
     * The numbering jumps here from 2131886106 to 2131886224, a gap of 118, so code must never
     * derive one id from another by adding an offset across run boundaries; only within an
     * unbroken run does neighbour plus one hold.
     */
    public static int androidx_startup = 2131886224;
    /**
     * Stands alone between two gaps (2131886224 before, 2131886495 after), so no arithmetic on its
     * neighbours can reach it; read it only by name.
     */
    public static int api_path_remote_image_request_path = 2131886405;
    public static int appbar_scrolling_view_behavior = 2131886495;
    /**
     * Four behavior_ entries run from 2131886516 to 2131886519 without a break, then a gap of 24
     * leads to bottom_sheet_behavior; the run starting on the next line has its own numbering.
     */
    public static int behavior_my_bottom_sheet = 2131886516;
    public static int behavior_scroll_aware_fab = 2131886517;
    public static int behavior_snackbar_aware = 2131886518;
    public static int behavior_translate_scroll_aware_fab = 2131886519;
    /**
     * Covers 2131886543 to 2131886547, five consecutive values for the five bottom sheet names,
     * followed by a gap up to the call notification group.
     */
    public static int bottom_sheet_behavior = 2131886543;
    public static int bottomsheet_action_collapse = 2131886544;
    public static int bottomsheet_action_expand = 2131886545;
    public static int bottomsheet_action_expand_halfway = 2131886546;
    public static int bottomsheet_drag_handle_content_description = 2131886547;
    /**
     * Seven call_notification_ fields fill 2131886574 through 2131886580 in name order, so answer,
     * answer_video, decline, hang_up, incoming, ongoing and screening each sit one above the
     * previous.
     */
    public static int call_notification_answer_action = 2131886574;
    public static int call_notification_answer_video_action = 2131886575;
    public static int call_notification_decline_action = 2131886576;
    public static int call_notification_hang_up_action = 2131886577;
    public static int call_notification_incoming_text = 2131886578;
    public static int call_notification_ongoing_text = 2131886579;
    public static int call_notification_screening_text = 2131886580;
    /**
     * The three character_counter_ entries are consecutive, but
     * clear_text_end_icon_content_description follows at 2131886655, eighteen above the last of
     * them, so the groups are not contiguous.
     */
    public static int character_counter_content_description = 2131886635;
    public static int character_counter_overflowed_content_description = 2131886636;
    public static int character_counter_pattern = 2131886637;
    public static int clear_text_end_icon_content_description = 2131886655;
    /**
     * Eighteen common_ fields run without a gap from 2131886804 to 2131886821 (821 - 804 + 1 =
     * 18), including the two sign-in button texts at the end.
     */
    public static int common_google_play_services_enable_button = 2131886804;
    public static int common_google_play_services_enable_text = 2131886805;
    public static int common_google_play_services_enable_title = 2131886806;
    public static int common_google_play_services_install_button = 2131886807;
    public static int common_google_play_services_install_text = 2131886808;
    public static int common_google_play_services_install_title = 2131886809;
    public static int common_google_play_services_notification_channel_name = 2131886810;
    public static int common_google_play_services_notification_ticker = 2131886811;
    public static int common_google_play_services_unknown_issue = 2131886812;
    public static int common_google_play_services_unsupported_text = 2131886813;
    public static int common_google_play_services_update_button = 2131886814;
    public static int common_google_play_services_update_text = 2131886815;
    public static int common_google_play_services_update_title = 2131886816;
    public static int common_google_play_services_updating_text = 2131886817;
    public static int common_google_play_services_wear_update_text = 2131886818;
    public static int common_open_on_phone = 2131886819;
    public static int common_signin_button_text = 2131886820;
    public static int common_signin_button_text_long = 2131886821;
    /**
     * The values in this stretch are consecutive only in small pairs: 2131886952 and 2131886953,
     * then a jump of five to 2131886958, then 2131886960 and 2131886961, then a jump of 266 to
     * 2131887227.
     */
    public static int error_a11y_label = 2131886952;
    public static int error_icon_content_description = 2131886953;
    public static int exposed_dropdown_menu_content_description = 2131886958;
    public static int fab_transformation_scrim_behavior = 2131886960;
    public static int fab_transformation_sheet_behavior = 2131886961;
    public static int hide_bottom_view_on_scroll_behavior = 2131887227;
    public static int icon_content_description = 2131887255;
    public static int item_view_role_description = 2131887282;
    public static int lang_id = 2131887295;
    /**
     * The m3_ group spans 2131887477 to 2131887493 with no holes, seventeen fields in name order,
     * so the typeface and easing entries are interleaved purely alphabetically rather than by
     * kind.
     */
    public static int m3_exceed_max_badge_text_suffix = 2131887477;
    public static int m3_loading_indicator_content_description = 2131887478;
    public static int m3_ref_typeface_brand_medium = 2131887479;
    public static int m3_ref_typeface_brand_regular = 2131887480;
    public static int m3_ref_typeface_plain_medium = 2131887481;
    public static int m3_ref_typeface_plain_regular = 2131887482;
    public static int m3_sys_motion_easing_emphasized = 2131887483;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2131887484;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2131887485;
    public static int m3_sys_motion_easing_emphasized_path_data = 2131887486;
    public static int m3_sys_motion_easing_legacy = 2131887487;
    public static int m3_sys_motion_easing_legacy_accelerate = 2131887488;
    public static int m3_sys_motion_easing_legacy_decelerate = 2131887489;
    public static int m3_sys_motion_easing_linear = 2131887490;
    public static int m3_sys_motion_easing_standard = 2131887491;
    public static int m3_sys_motion_easing_standard_accelerate = 2131887492;
    public static int m3_sys_motion_easing_standard_decelerate = 2131887493;
    /**
     * Twenty-two material_ fields take 2131887580 to 2131887601 (601 - 580 + 1 = 22), mixing
     * clock, motion, slider and time picker names in one alphabetical run.
     */
    public static int material_clock_display_divider = 2131887580;
    public static int material_clock_toggle_content_description = 2131887581;
    public static int material_hour_24h_suffix = 2131887582;
    public static int material_hour_selection = 2131887583;
    public static int material_hour_suffix = 2131887584;
    public static int material_minute_selection = 2131887585;
    public static int material_minute_suffix = 2131887586;
    public static int material_motion_easing_accelerated = 2131887587;
    public static int material_motion_easing_decelerated = 2131887588;
    public static int material_motion_easing_emphasized = 2131887589;
    public static int material_motion_easing_linear = 2131887590;
    public static int material_motion_easing_standard = 2131887591;
    public static int material_slider_range_end = 2131887592;
    public static int material_slider_range_start = 2131887593;
    public static int material_slider_value = 2131887594;
    public static int material_timepicker_am = 2131887595;
    public static int material_timepicker_clock_mode_description = 2131887596;
    public static int material_timepicker_hour = 2131887597;
    public static int material_timepicker_minute = 2131887598;
    public static int material_timepicker_pm = 2131887599;
    public static int material_timepicker_select_time = 2131887600;
    public static int material_timepicker_text_input_mode_description = 2131887601;
    /**
     * The mtrl_ block is the longest unbroken run: 2131887733 up to mtrl_timepicker_confirm at
     * 2131887798 is 798 - 733 + 1 = 66 values for 66 fields, so inserting a name anywhere inside
     * it would require renumbering everything after it to keep the strict ascent.
     */
    public static int mtrl_badge_numberless_content_description = 2131887733;
    public static int mtrl_button_collapsed_content_description = 2131887734;
    public static int mtrl_button_expanded_content_description = 2131887735;
    public static int mtrl_checkbox_button_icon_path_checked = 2131887736;
    public static int mtrl_checkbox_button_icon_path_group_name = 2131887737;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131887738;
    public static int mtrl_checkbox_button_icon_path_name = 2131887739;
    public static int mtrl_checkbox_button_path_checked = 2131887740;
    public static int mtrl_checkbox_button_path_group_name = 2131887741;
    public static int mtrl_checkbox_button_path_name = 2131887742;
    public static int mtrl_checkbox_button_path_unchecked = 2131887743;
    public static int mtrl_checkbox_state_description_checked = 2131887744;
    public static int mtrl_checkbox_state_description_indeterminate = 2131887745;
    public static int mtrl_checkbox_state_description_unchecked = 2131887746;
    public static int mtrl_chip_close_icon_content_description = 2131887747;
    public static int mtrl_exceed_max_badge_number_content_description = 2131887748;
    public static int mtrl_exceed_max_badge_number_suffix = 2131887749;
    public static int mtrl_picker_a11y_next_month = 2131887750;
    public static int mtrl_picker_a11y_prev_month = 2131887751;
    public static int mtrl_picker_announce_current_range_selection = 2131887752;
    public static int mtrl_picker_announce_current_selection = 2131887753;
    public static int mtrl_picker_announce_current_selection_none = 2131887754;
    public static int mtrl_picker_cancel = 2131887755;
    public static int mtrl_picker_confirm = 2131887756;
    public static int mtrl_picker_date_header_selected = 2131887757;
    public static int mtrl_picker_date_header_title = 2131887758;
    public static int mtrl_picker_date_header_unselected = 2131887759;
    public static int mtrl_picker_day_of_week_column_header = 2131887760;
    public static int mtrl_picker_end_date_description = 2131887761;
    public static int mtrl_picker_invalid_format = 2131887762;
    public static int mtrl_picker_invalid_format_example = 2131887763;
    public static int mtrl_picker_invalid_format_use = 2131887764;
    public static int mtrl_picker_invalid_range = 2131887765;
    public static int mtrl_picker_navigate_to_current_year_description = 2131887766;
    public static int mtrl_picker_navigate_to_year_description = 2131887767;
    public static int mtrl_picker_out_of_range = 2131887768;
    public static int mtrl_picker_range_header_only_end_selected = 2131887769;
    public static int mtrl_picker_range_header_only_start_selected = 2131887770;
    public static int mtrl_picker_range_header_selected = 2131887771;
    public static int mtrl_picker_range_header_title = 2131887772;
    public static int mtrl_picker_range_header_unselected = 2131887773;
    public static int mtrl_picker_save = 2131887774;
    public static int mtrl_picker_start_date_description = 2131887775;
    public static int mtrl_picker_text_input_date_hint = 2131887776;
    public static int mtrl_picker_text_input_date_range_end_hint = 2131887777;
    public static int mtrl_picker_text_input_date_range_start_hint = 2131887778;
    public static int mtrl_picker_text_input_day_abbr = 2131887779;
    public static int mtrl_picker_text_input_month_abbr = 2131887780;
    public static int mtrl_picker_text_input_year_abbr = 2131887781;
    public static int mtrl_picker_today_description = 2131887782;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131887783;
    public static int mtrl_picker_toggle_to_day_selection = 2131887784;
    public static int mtrl_picker_toggle_to_text_input_mode = 2131887785;
    public static int mtrl_picker_toggle_to_year_selection = 2131887786;
    public static int mtrl_picker_toggled_to_day_selection = 2131887787;
    public static int mtrl_picker_toggled_to_year_selection = 2131887788;
    public static int mtrl_switch_thumb_group_name = 2131887789;
    public static int mtrl_switch_thumb_path_checked = 2131887790;
    public static int mtrl_switch_thumb_path_morphing = 2131887791;
    public static int mtrl_switch_thumb_path_name = 2131887792;
    public static int mtrl_switch_thumb_path_pressed = 2131887793;
    public static int mtrl_switch_thumb_path_unchecked = 2131887794;
    public static int mtrl_switch_track_decoration_path = 2131887795;
    public static int mtrl_switch_track_path = 2131887796;
    public static int mtrl_timepicker_cancel = 2131887797;
    public static int mtrl_timepicker_confirm = 2131887798;
    /**
     * After the mtrl_ run the values resume at 2131887842; the two nav_rail_ entries are adjacent,
     * and the tablet entry sits three above them at 2131887846.
     */
    public static int nav_rail_collapsed_a11y_label = 2131887842;
    public static int nav_rail_expanded_a11y_label = 2131887843;
    public static int nearby_device_type_tablet = 2131887846;
    /**
     * Five fields from 2131887994 to 2131887998 form one run that joins the password toggle
     * description to the four path_ names beneath it.
     */
    public static int password_toggle_content_description = 2131887994;
    public static int path_password_eye = 2131887995;
    public static int path_password_eye_mask_strike_through = 2131887996;
    public static int path_password_eye_mask_visible = 2131887997;
    public static int path_password_strike_through = 2131887998;
    /**
     * A jump of 611 from 2131887998 lands here at 2131888609; the two place_autocomplete_ values
     * are adjacent to each other only.
     */
    public static int place_autocomplete_clear_button = 2131888609;
    public static int place_autocomplete_search_hint = 2131888610;
    public static int search_menu_title = 2131888843;
    public static int searchbar_scrolling_view_behavior = 2131888851;
    public static int searchview_clear_text_content_description = 2131888852;
    public static int searchview_navigation_content_description = 2131888853;
    /**
     * Nine server_path_ fields occupy 2131888862 to 2131888870 consecutively; each holds only an
     * integer key, so no address or path text is present in this class, and whatever reads it must
     * turn the key into a value elsewhere.
     */
    public static int server_path_app_server_secured_url = 2131888862;
    public static int server_path_app_server_url = 2131888863;
    public static int server_path_cdn_offline_base_path = 2131888864;
    public static int server_path_cdn_resources_base_path = 2131888865;
    public static int server_path_cdn_server_url = 2131888866;
    public static int server_path_sdk_server_url = 2131888867;
    public static int server_path_search_server_url = 2131888868;
    public static int server_path_tvm_url = 2131888869;
    public static int server_path_tvm_url_new = 2131888870;
    /**
     * The two side_sheet_ entries are adjacent at 2131888975 and 2131888976, and the next field is
     * 61 higher.
     */
    public static int side_sheet_accessibility_pane_title = 2131888975;
    public static int side_sheet_behavior = 2131888976;
    public static int status_bar_notification_info_overflow = 2131889037;
    /**
     * Holds the largest value in the class, 2131889798, which is 2147483647 - 2131889798 =
     * 15593849 below Integer.MAX_VALUE; adding more than that to any id here wraps to a negative
     * int, so arithmetic on these values must stay within that margin.
     */
    public static int unit_days_very_short_and_compact = 2131889798;
}
