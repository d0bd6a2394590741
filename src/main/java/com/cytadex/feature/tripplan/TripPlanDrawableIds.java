/*
 * Declares one public static int per name, giving each listed drawable name an int id that callers
 * read straight from the field, since the class has no methods. Every value but one is a hex
 * literal, and those literals are distinct and rise down the list. ic_carpool_24 instead copies
 * R.drawable.ic_carpool_24. The fields are not final, so Java does not treat them as constant
 * variables: other classes load them at run time rather than inlining them, any code can reassign
 * them, and they cannot be used as case labels in a switch.
 */
package com.cytadex.feature.tripplan;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would hold no state of its own, because every field here is static.
 */
public final class TripPlanDrawableIds {

    /**
     * Every literal in this class starts with 0x7f08 and differs only in the low 16 bits. The top
     * byte 0x7f is below 0x80, so each value is a positive int. For example, 0x7f0800b5 is
     * 2131230901 in decimal, and the largest, 0x7f0806d3, is 2131232467, still below
     * Integer.MAX_VALUE (2147483647).
     */
    public static int abc_ab_share_pack_mtrl_alpha = 0x7f0800b5;
    public static int abc_action_bar_item_background_material = 0x7f0800b6;
    public static int abc_btn_borderless_material = 0x7f0800b7;
    public static int abc_btn_check_material = 0x7f0800b8;
    public static int abc_btn_check_material_anim = 0x7f0800b9;
    /**
     * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 are separate fields with the
     * adjacent values 0x7f0800ba and 0x7f0800bb; beyond their names and neighbouring values,
     * nothing in the class links related entries.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 0x7f0800ba;
    public static int abc_btn_check_to_on_mtrl_015 = 0x7f0800bb;
    public static int abc_btn_colored_material = 0x7f0800bc;
    public static int abc_btn_default_mtrl_shape = 0x7f0800bd;
    public static int abc_btn_radio_material = 0x7f0800be;
    public static int abc_btn_radio_material_anim = 0x7f0800bf;
    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f0800c0;
    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f0800c1;
    public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800c2;
    public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800c3;
    public static int abc_cab_background_internal_bg = 0x7f0800c4;
    public static int abc_cab_background_top_material = 0x7f0800c5;
    public static int abc_cab_background_top_mtrl_alpha = 0x7f0800c6;
    public static int abc_control_background_material = 0x7f0800c7;
    public static int abc_dialog_material_background = 0x7f0800c8;
    public static int abc_edit_text_material = 0x7f0800c9;
    public static int abc_ic_ab_back_material = 0x7f0800ca;
    public static int abc_ic_arrow_drop_right_black_24dp = 0x7f0800cb;
    public static int abc_ic_clear_material = 0x7f0800cc;
    public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800cd;
    public static int abc_ic_go_search_api_material = 0x7f0800ce;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800cf;
    public static int abc_ic_menu_cut_mtrl_alpha = 0x7f0800d0;
    public static int abc_ic_menu_overflow_material = 0x7f0800d1;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800d2;
    public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800d3;
    public static int abc_ic_menu_share_mtrl_alpha = 0x7f0800d4;
    public static int abc_ic_search_api_material = 0x7f0800d5;
    public static int abc_ic_voice_search_api_material = 0x7f0800d6;
    public static int abc_item_background_holo_dark = 0x7f0800d7;
    public static int abc_item_background_holo_light = 0x7f0800d8;
    public static int abc_list_divider_material = 0x7f0800d9;
    public static int abc_list_divider_mtrl_alpha = 0x7f0800da;
    public static int abc_list_focused_holo = 0x7f0800db;
    public static int abc_list_longpressed_holo = 0x7f0800dc;
    public static int abc_list_pressed_holo_dark = 0x7f0800dd;
    public static int abc_list_pressed_holo_light = 0x7f0800de;
    public static int abc_list_selector_background_transition_holo_dark = 0x7f0800df;
    public static int abc_list_selector_background_transition_holo_light = 0x7f0800e0;
    public static int abc_list_selector_disabled_holo_dark = 0x7f0800e1;
    public static int abc_list_selector_disabled_holo_light = 0x7f0800e2;
    public static int abc_list_selector_holo_dark = 0x7f0800e3;
    public static int abc_list_selector_holo_light = 0x7f0800e4;
    public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800e5;
    public static int abc_popup_background_mtrl_mult = 0x7f0800e6;
    public static int abc_ratingbar_indicator_material = 0x7f0800e7;
    public static int abc_ratingbar_material = 0x7f0800e8;
    public static int abc_ratingbar_small_material = 0x7f0800e9;
    public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0800ea;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800eb;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800ec;
    public static int abc_scrubber_primary_mtrl_alpha = 0x7f0800ed;
    public static int abc_scrubber_track_mtrl_alpha = 0x7f0800ee;
    public static int abc_seekbar_thumb_material = 0x7f0800ef;
    public static int abc_seekbar_tick_mark_material = 0x7f0800f0;
    public static int abc_seekbar_track_material = 0x7f0800f1;
    public static int abc_spinner_mtrl_am_alpha = 0x7f0800f2;
    public static int abc_spinner_textfield_background_material = 0x7f0800f3;
    public static int abc_star_black_48dp = 0x7f0800f4;
    public static int abc_star_half_black_48dp = 0x7f0800f5;
    public static int abc_switch_thumb_material = 0x7f0800f6;
    public static int abc_switch_track_mtrl_alpha = 0x7f0800f7;
    public static int abc_tab_indicator_material = 0x7f0800f8;
    public static int abc_tab_indicator_mtrl_alpha = 0x7f0800f9;
    public static int abc_text_cursor_material = 0x7f0800fa;
    public static int abc_text_select_handle_left_mtrl = 0x7f0800fb;
    public static int abc_text_select_handle_middle_mtrl = 0x7f0800fc;
    public static int abc_text_select_handle_right_mtrl = 0x7f0800fd;
    public static int abc_textfield_activated_mtrl_alpha = 0x7f0800fe;
    public static int abc_textfield_default_mtrl_alpha = 0x7f0800ff;
    public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080100;
    public static int abc_textfield_search_default_mtrl_alpha = 0x7f080101;
    public static int abc_textfield_search_material = 0x7f080102;
    /**
     * The abc_* fields run from 0x7f0800b5 to 0x7f080103 with no gap: 0x103 - 0xb5 = 0x4e = 78,
     * plus one gives 79 values, one for each field from abc_ab_share_pack_mtrl_alpha down to this
     * one.
     */
    public static int abc_vector_test = 0x7f080103;
    /**
     * The values jump here from 0x7f080103 to 0x7f08012b, a step of 0x28 (40), so no field in this
     * class holds any of the 39 values between them. The ids are not dense, and a value cannot be
     * worked out by counting fields.
     */
    public static int avd_hide_password = 0x7f08012b;
    public static int avd_show_password = 0x7f08012c;
    public static int blablalines_carpool_service_logo = 0x7f080146;
    public static int btn_app_install_card_button = 0x7f080147;
    public static int btn_bg_navigation = 0x7f080148;
    public static int btn_bg_navigation_top = 0x7f080149;
    public static int btn_bg_post_install = 0x7f08014a;
    public static int btn_checkbox_checked_mtrl = 0x7f08014b;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08014c;
    public static int btn_checkbox_unchecked_mtrl = 0x7f08014d;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08014e;
    public static int btn_dot = 0x7f08014f;
    public static int btn_dot_active = 0x7f080150;
    public static int btn_dot_inactive = 0x7f080151;
    public static int btn_ic_action_dismiss = 0x7f080152;
    public static int btn_ic_app_button = 0x7f080153;
    public static int btn_ic_app_installed_action = 0x7f080154;
    public static int btn_ic_car_black = 0x7f080155;
    /**
     * The three left-chevron fields take the consecutive values 0x7f080156 to 0x7f080158, and the
     * right-chevron fields repeat the pattern at 0x7f080159 to 0x7f08015b. The plain, disabled and
     * enabled forms are distinct ids, so choosing one means reading that exact field.
     */
    public static int btn_ic_chevron_left = 0x7f080156;
    public static int btn_ic_chevron_left_disabled = 0x7f080157;
    public static int btn_ic_chevron_left_enabled = 0x7f080158;
    public static int btn_ic_chevron_right = 0x7f080159;
    public static int btn_ic_chevron_right_disabled = 0x7f08015a;
    public static int btn_ic_chevron_right_enabled = 0x7f08015b;
    public static int btn_ic_clear = 0x7f08015c;
    public static int btn_ic_close = 0x7f08015d;
    public static int btn_ic_copy = 0x7f08015e;
    public static int btn_ic_info = 0x7f08015f;
    public static int btn_ic_showcards = 0x7f080160;
    public static int btn_ic_tab_close = 0x7f080161;
    public static int btn_ic_web_close = 0x7f080162;
    /**
     * The eight btn_impression_* fields fill 0x7f080163 to 0x7f08016a (0x16a - 0x163 + 1 = 8), and
     * the four info variants sit between btn_impression_configured and btn_impression_tracked.
     */
    public static int btn_impression_configured = 0x7f080163;
    public static int btn_impression_info_configured = 0x7f080164;
    public static int btn_impression_info_tracked = 0x7f080165;
    public static int btn_impression_info_tracking = 0x7f080166;
    public static int btn_impression_info_unconfigured = 0x7f080167;
    public static int btn_impression_tracked = 0x7f080168;
    public static int btn_impression_tracking = 0x7f080169;
    public static int btn_impression_unconfigured = 0x7f08016a;
    public static int btn_notification_border = 0x7f08016b;
    public static int btn_radio_off_mtrl = 0x7f08016c;
    public static int btn_radio_off_to_on_mtrl_animation = 0x7f08016d;
    public static int btn_radio_on_mtrl = 0x7f08016e;
    public static int btn_radio_on_to_off_mtrl_animation = 0x7f08016f;
    public static int btn_section_background = 0x7f080170;
    public static int ciligo_carpool_service_logo = 0x7f080171;
    /**
     * The 19 common_* fields use the consecutive values 0x7f0801b6 to 0x7f0801c8 (0x1c8 - 0x1b6 =
     * 18, plus one).
     */
    public static int common_full_open_on_phone = 0x7f0801b6;
    public static int common_google_signin_btn_icon_dark = 0x7f0801b7;
    public static int common_google_signin_btn_icon_dark_focused = 0x7f0801b8;
    public static int common_google_signin_btn_icon_dark_normal = 0x7f0801b9;
    public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0801ba;
    public static int common_google_signin_btn_icon_disabled = 0x7f0801bb;
    public static int common_google_signin_btn_icon_light = 0x7f0801bc;
    public static int common_google_signin_btn_icon_light_focused = 0x7f0801bd;
    public static int common_google_signin_btn_icon_light_normal = 0x7f0801be;
    public static int common_google_signin_btn_icon_light_normal_background = 0x7f0801bf;
    public static int common_google_signin_btn_text_dark = 0x7f0801c0;
    public static int common_google_signin_btn_text_dark_focused = 0x7f0801c1;
    public static int common_google_signin_btn_text_dark_normal = 0x7f0801c2;
    public static int common_google_signin_btn_text_dark_normal_background = 0x7f0801c3;
    public static int common_google_signin_btn_text_disabled = 0x7f0801c4;
    public static int common_google_signin_btn_text_light = 0x7f0801c5;
    public static int common_google_signin_btn_text_light_focused = 0x7f0801c6;
    public static int common_google_signin_btn_text_light_normal = 0x7f0801c7;
    public static int common_google_signin_btn_text_light_normal_background = 0x7f0801c8;
    /**
     * design_fab_background starts at 0x7f0801cb, so 0x7f0801c9 and 0x7f0801ca belong to no field
     * here.
     */
    public static int design_fab_background = 0x7f0801cb;
    public static int design_ic_visibility = 0x7f0801cc;
    public static int design_ic_visibility_off = 0x7f0801cd;
    public static int design_password_eye = 0x7f0801ce;
    public static int design_snackbar_background = 0x7f0801cf;
    public static int googleg_disabled_color_18 = 0x7f0801e8;
    public static int googleg_standard_color_18 = 0x7f0801e9;
    /**
     * From here on, the ic_* values are sparse. ic_a_to_b_arrow_16 is 0x7f080209, and the next
     * field, ic_accessibility_24, is 0x7f080211, eight higher.
     */
    public static int ic_a_to_b_arrow_16 = 0x7f080209;
    public static int ic_accessibility_24 = 0x7f080211;
    public static int ic_add_12 = 0x7f080214;
    public static int ic_add_16 = 0x7f080215;
    public static int ic_alerts_warning_16 = 0x7f080239;
    public static int ic_arrival_time_24 = 0x7f08023e;
    public static int ic_arrow_back_black_24 = 0x7f080241;
    public static int ic_arrow_down_12 = 0x7f080244;
    public static int ic_arrow_end_12 = 0x7f08024c;
    public static int ic_arrow_end_24 = 0x7f080251;
    public static int ic_arrow_up_12 = 0x7f080259;
    public static int ic_bicycle_24 = 0x7f080266;
    public static int ic_bus_accessible_notify_24 = 0x7f080270;
    public static int ic_call_answer = 0x7f080277;
    public static int ic_call_answer_low = 0x7f080278;
    public static int ic_call_answer_video = 0x7f080279;
    public static int ic_call_answer_video_low = 0x7f08027a;
    public static int ic_call_decline = 0x7f08027b;
    public static int ic_call_decline_low = 0x7f08027c;
    public static int ic_car_24 = 0x7f080282;
    /**
     * This is the only field not set from a literal. It copies R.drawable.ic_carpool_24 from the R
     * class of this package, so its value follows that class and need not lie between its
     * neighbours 0x7f080282 and 0x7f080288. If R.drawable.ic_carpool_24 is itself a compile-time
     * constant, javac folds its value in here; otherwise it is read when this class is
     * initialized.
     */
    public static int ic_carpool_24 = R.drawable.ic_carpool_24;
    public static int ic_cardiology_12 = 0x7f080288;
    public static int ic_clear_black_24 = 0x7f0802a4;
    public static int ic_clock_16 = 0x7f0802a5;
    public static int ic_clock_24 = 0x7f0802a9;
    public static int ic_clock_black_24dp = 0x7f0802ad;
    public static int ic_clock_solid_24 = 0x7f0802b0;
    public static int ic_close_circ_24 = 0x7f0802bb;
    public static int ic_congestion_12 = 0x7f0802c2;
    public static int ic_controls_preferences_24 = 0x7f0802c6;
    public static int ic_default_sort_24 = 0x7f0802ea;
    public static int ic_departure_time_24 = 0x7f0802eb;
    public static int ic_directions_origin_12 = 0x7f0802f0;
    public static int ic_expand_less_22px = 0x7f080309;
    public static int ic_expand_more_22px = 0x7f08030a;
    public static int ic_fuel_12 = 0x7f08031a;
    public static int ic_general_battery_12 = 0x7f080321;
    public static int ic_general_earth_12 = 0x7f080323;
    public static int ic_keyboard_black_24dp = 0x7f08033b;
    public static int ic_leaf_24 = 0x7f08033e;
    public static int ic_lightning_24 = 0x7f080341;
    public static int ic_location_12 = 0x7f080346;
    public static int ic_m3_chip_check = 0x7f080357;
    public static int ic_m3_chip_checked_circle = 0x7f080358;
    public static int ic_m3_chip_close = 0x7f080359;
    public static int ic_map_16 = 0x7f08035e;
    /**
     * Fields are listed in order of their literal values, not their names. ic_fentetix_24
     * (0x7f080373) sits between ic_map_16 (0x7f08035e) and ic_mtrl_arrow_circle (0x7f08037a), even
     * though its name sorts before both.
     */
    public static int ic_fentetix_24 = 0x7f080373;
    public static int ic_mtrl_arrow_circle = 0x7f08037a;
    public static int ic_mtrl_checked_circle = 0x7f08037b;
    public static int ic_mtrl_chip_checked_black = 0x7f08037c;
    public static int ic_mtrl_chip_checked_circle = 0x7f08037d;
    public static int ic_mtrl_chip_close_circle = 0x7f08037e;
    public static int ic_notification_alert = 0x7f08038b;
    public static int ic_notification_ride = 0x7f08038c;
    public static int ic_qr_16 = 0x7f0803d8;
    public static int ic_real_time_16 = 0x7f0803e1;
    public static int ic_real_time_off_16 = 0x7f0803e4;
    public static int ic_reduce_16 = 0x7f0803e9;
    public static int ic_restore_24 = 0x7f0803ef;
    public static int ic_schedule_train_24 = 0x7f0803f7;
    public static int ic_scooter_24 = 0x7f0803f9;
    public static int ic_search_16 = 0x7f0803fd;
    public static int ic_search_black_24 = 0x7f080406;
    public static int ic_star_12 = 0x7f08041a;
    public static int ic_stars_16 = 0x7f08042a;
    public static int ic_swap_24 = 0x7f080437;
    public static int ic_taxi_24 = 0x7f080439;
    public static int ic_ticket_full_16 = 0x7f08043e;
    public static int ic_ticket_full_24 = 0x7f08043f;
    public static int ic_traffic_car_16 = 0x7f080454;
    public static int ic_transfer_24 = 0x7f080457;
    public static int ic_trip_start_16 = 0x7f08046f;
    public static int ic_trophy_24 = 0x7f080472;
    public static int ic_user_assistance_24 = 0x7f08047a;
    public static int ic_v_24 = 0x7f08047e;
    public static int ic_walk_24 = 0x7f080481;
    public static int ic_wheelchair_12 = 0x7f08049c;
    public static int ic_wheelchair_accessible_24 = 0x7f0804a3;
    public static int ic_x_24 = 0x7f0804ac;
    public static int img_alert_ring_16 = 0x7f0804b4;
    public static int img_arrow = 0x7f0804b5;
    public static int img_blabla_carpool = 0x7f0804c1;
    public static int img_empty_error = 0x7f0804eb;
    public static int img_empty_no_network = 0x7f0804ef;
    public static int img_empty_state_near_me = 0x7f0804f3;
    public static int img_empty_state_search = 0x7f0804f5;
    public static int img_empty_state_search_location = 0x7f0804f6;
    public static int img_map_end_trip_36 = 0x7f080544;
    public static int img_map_intermediate_36 = 0x7f080545;
    public static int img_cytadex_carpool_service_logo = 0x7f080556;
    public static int img_other_carpool = 0x7f080573;
    public static int img_service_critical_16 = 0x7f0805b7;
    public static int img_service_info_16 = 0x7f0805b8;
    public static int img_service_modified_16 = 0x7f0805b9;
    public static int img_service_regular_16 = 0x7f0805ba;
    public static int img_waze_carpool = 0x7f0805f5;
    public static int karos_carpool_service_logo = 0x7f0805fe;
    public static int klaxit_carpool_service_logo = 0x7f0805ff;
    /**
     * The twelve m3_* fields are consecutive, 0x7f080603 to 0x7f08060e (0x60e - 0x603 = 11, plus
     * one).
     */
    public static int m3_avd_hide_password = 0x7f080603;
    public static int m3_avd_show_password = 0x7f080604;
    public static int m3_bottom_sheet_drag_handle = 0x7f080605;
    public static int m3_password_eye = 0x7f080606;
    public static int m3_popupmenu_background_overlay = 0x7f080607;
    public static int m3_radiobutton_ripple = 0x7f080608;
    public static int m3_selection_control_ripple = 0x7f080609;
    public static int m3_split_button_chevron_avd = 0x7f08060a;
    public static int m3_tabs_background = 0x7f08060b;
    public static int m3_tabs_line_indicator = 0x7f08060c;
    public static int m3_tabs_rounded_line_indicator = 0x7f08060d;
    public static int m3_tabs_transparent_background = 0x7f08060e;
    /**
     * The ten material_* fields fill 0x7f08061f to 0x7f080628, and the next field takes 0x7f080629
     * straight after them.
     */
    public static int material_cursor_drawable = 0x7f08061f;
    public static int material_ic_calendar_black_24dp = 0x7f080620;
    public static int material_ic_clear_black_24dp = 0x7f080621;
    public static int material_ic_edit_black_24dp = 0x7f080622;
    public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080623;
    public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080624;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080625;
    public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080626;
    public static int material_ic_menu_arrow_down_black_24dp = 0x7f080627;
    public static int material_ic_menu_arrow_up_black_24dp = 0x7f080628;
    public static int mobicoop_carpool_service_logo = 0x7f080629;
    /**
     * The 37 mtrl_* fields are consecutive, from 0x7f08062c to 0x7f080650 (0x650 - 0x62c = 0x24 =
     * 36, plus one).
     */
    public static int mtrl_bottomsheet_drag_handle = 0x7f08062c;
    public static int mtrl_checkbox_button = 0x7f08062d;
    public static int mtrl_checkbox_button_checked_unchecked = 0x7f08062e;
    public static int mtrl_checkbox_button_icon = 0x7f08062f;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080630;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080631;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080632;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080633;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080634;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080635;
    public static int mtrl_checkbox_button_unchecked_checked = 0x7f080636;
    public static int mtrl_dialog_background = 0x7f080637;
    public static int mtrl_dropdown_arrow = 0x7f080638;
    public static int mtrl_ic_arrow_drop_down = 0x7f080639;
    public static int mtrl_ic_arrow_drop_up = 0x7f08063a;
    public static int mtrl_ic_cancel = 0x7f08063b;
    public static int mtrl_ic_check_mark = 0x7f08063c;
    public static int mtrl_ic_checkbox_checked = 0x7f08063d;
    public static int mtrl_ic_checkbox_unchecked = 0x7f08063e;
    public static int mtrl_ic_error = 0x7f08063f;
    public static int mtrl_ic_indeterminate = 0x7f080640;
    public static int mtrl_navigation_bar_item_background = 0x7f080641;
    public static int mtrl_popupmenu_background = 0x7f080642;
    public static int mtrl_popupmenu_background_overlay = 0x7f080643;
    /**
     * The order of words in these names matters: mtrl_switch_thumb_checked_unchecked (0x7f080647)
     * and mtrl_switch_thumb_unchecked_checked (0x7f08064c) are different ids. The same holds for
     * the two pressed and checked pairs further down.
     */
    public static int mtrl_switch_thumb = 0x7f080644;
    public static int mtrl_switch_thumb_checked = 0x7f080645;
    public static int mtrl_switch_thumb_checked_pressed = 0x7f080646;
    public static int mtrl_switch_thumb_checked_unchecked = 0x7f080647;
    public static int mtrl_switch_thumb_pressed = 0x7f080648;
    public static int mtrl_switch_thumb_pressed_checked = 0x7f080649;
    public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08064a;
    public static int mtrl_switch_thumb_unchecked = 0x7f08064b;
    public static int mtrl_switch_thumb_unchecked_checked = 0x7f08064c;
    public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08064d;
    public static int mtrl_switch_track = 0x7f08064e;
    public static int mtrl_switch_track_decoration = 0x7f08064f;
    public static int mtrl_tabs_default_indicator = 0x7f080650;
    public static int mvf_bicycle_background = 0x7f080652;
    public static int mvf_bicycle_icon = 0x7f080654;
    public static int navigation_empty_icon = 0x7f08066b;
    public static int notificaiton_center_car = 0x7f08066c;
    public static int notificaiton_center_car_disable = 0x7f08066d;
    public static int notification_action_background = 0x7f08066e;
    public static int notification_bg = 0x7f080671;
    public static int notification_bg_low = 0x7f080672;
    public static int notification_bg_low_normal = 0x7f080673;
    public static int notification_bg_low_pressed = 0x7f080674;
    public static int notification_bg_normal = 0x7f080675;
    public static int notification_bg_normal_pressed = 0x7f080676;
    /**
     * These fourteen fields fill 0x7f080678 to 0x7f080685 in pairs, and each _disable field holds
     * its partner's value plus one. For example, notification_center_bike is 0x7f080678 and
     * notification_center_bike_disable is 0x7f080679, and the two fields above, at 0x7f08066c and
     * 0x7f08066d, follow the same rule.
     */
    public static int notification_center_bike = 0x7f080678;
    public static int notification_center_bike_disable = 0x7f080679;
    public static int notification_center_moped = 0x7f08067a;
    public static int notification_center_moped_disable = 0x7f08067b;
    public static int notification_center_ride = 0x7f08067c;
    public static int notification_center_ride_disable = 0x7f08067d;
    public static int notification_center_scooter = 0x7f08067e;
    public static int notification_center_scooter_disable = 0x7f08067f;
    public static int notification_center_taxi = 0x7f080680;
    public static int notification_center_taxi_disable = 0x7f080681;
    public static int notification_center_wait = 0x7f080682;
    public static int notification_center_wait_disable = 0x7f080683;
    public static int notification_center_walk = 0x7f080684;
    public static int notification_center_walk_disable = 0x7f080685;
    public static int notification_icon_background = 0x7f080687;
    public static int notification_oversize_large_icon_bg = 0x7f080688;
    public static int notification_template_icon_bg = 0x7f080689;
    public static int notification_template_icon_low_bg = 0x7f08068a;
    public static int notification_tile_bg = 0x7f08068b;
    public static int notify_panel_notification_icon_bg = 0x7f08068c;
    public static int padam_carpool_service_logo = 0x7f08068f;
    public static int test_level_drawable = 0x7f0806b0;
    public static int tooltip_frame_dark = 0x7f0806bd;
    public static int tooltip_frame_light = 0x7f0806be;
    /**
     * This field holds 0x7f0806d3, the largest value in the class, so the literals keep rising
     * right to the end of the list.
     */
    public static int waze_carpool_service_logo = 0x7f0806d3;
}
