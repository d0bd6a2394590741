/*
 * Holds a flat set of public static int fields that other code reads through the class name;
 * nothing here computes anything, so its behaviour is the values themselves plus the Java rules
 * for static fields. Every value lies between 2131886080 and 2131890137. The values rise strictly
 * from the first field to the last, so no two fields share a number. The table is ordered by value
 * rather than by name. The fields are not final, so the class's static initializer assigns them on
 * first active use, and any code may later overwrite one.
 */
package com.cytadex.feature.tripplan;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one, yet every member is static. Because no field is final, none
 * is a constant variable. As a result, javac does not inline these values into callers, and each
 * read goes through the field and first triggers this class's initialization. For the same reason,
 * no field can serve as a switch case label or an annotation element value, since both require
 * constant expressions.
 */
public final class StringResourceIds {
    /**
     * Each field is a plain static int and not volatile, so a write from one thread need not be
     * visible to another without a happens-before link between them. Int writes are atomic, so a
     * reader sees either the old value or the new one, never a mix. From here to the field holding
     * 2131886106 the values rise by exactly one per field: that is 27 fields, because 2131886106 -
     * 2131886080 = 26, plus the first. This first value is also the smallest in the table.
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
     * The first run breaks here, with this value 21 above the previous one (2131886127 -
     * 2131886106). The fields that follow step by 9, 2, 4, 8, 19, 9, 4 and 22. Any number falling
     * inside those gaps matches no field in this table.
     */
    public static int accessibility_trip_plan_route = 2131886127;
    public static int action_back = 2131886136;
    public static int action_cancel = 2131886138;
    public static int action_clear = 2131886142;
    public static int action_done = 2131886150;
    public static int action_ok = 2131886169;
    public static int action_reset = 2131886178;
    public static int action_search = 2131886182;
    public static int action_view = 2131886204;
    /**
     * Three consecutive values, 2131886222 to 2131886224, follow a step of 18 from 2131886204. The
     * next field then jumps by 271 to reach 2131886495.
     */
    public static int androidx_compose_foundation_autofill = 2131886222;
    public static int androidx_compose_ui_autofill = 2131886223;
    public static int androidx_startup = 2131886224;
    public static int appbar_scrolling_view_behavior = 2131886495;
    /**
     * These three values, 2131886521, 2131886529 and 2131886530, sit after steps of 26, 8 and 1. A
     * step of 13 then leads into an unbroken run.
     */
    public static int bike_route_activity_title = 2131886521;
    public static int blablacardaily_name = 2131886529;
    public static int blablalines_name = 2131886530;
    /**
     * Start of an unbroken run of 26 values, 2131886543 through 2131886568 (2131886568 -
     * 2131886543 = 25). The run spans two different name prefixes with no gap where the prefix
     * changes, so contiguity here does not track naming.
     */
    public static int bottom_sheet_behavior = 2131886543;
    public static int bottomsheet_action_collapse = 2131886544;
    public static int bottomsheet_action_expand = 2131886545;
    public static int bottomsheet_action_expand_halfway = 2131886546;
    public static int bottomsheet_drag_handle_content_description = 2131886547;
    public static int btn_app_to_app_notification_body = 2131886548;
    public static int btn_app_to_app_notification_title = 2131886549;
    public static int btn_go_to_app = 2131886550;
    public static int btn_impression_details_creative = 2131886551;
    public static int btn_impression_details_cta = 2131886552;
    public static int btn_impression_details_cta_message = 2131886553;
    public static int btn_impression_details_id = 2131886554;
    public static int btn_impression_details_offer = 2131886555;
    public static int btn_impression_details_rate = 2131886556;
    public static int btn_impression_details_status = 2131886557;
    public static int btn_impression_details_title = 2131886558;
    public static int btn_impression_details_type = 2131886559;
    public static int btn_impression_details_url = 2131886560;
    public static int btn_install = 2131886561;
    public static int btn_message_waiting_to_install = 2131886562;
    public static int btn_no_store_close = 2131886563;
    public static int btn_no_store_message = 2131886564;
    public static int btn_no_store_title = 2131886565;
    public static int btn_notification_channel_id = 2131886566;
    public static int btn_notification_channel_title = 2131886567;
    public static int btn_was_installed = 2131886568;
    /**
     * After a step of 4 from 2131886568, eleven values from 2131886572 to 2131886582 follow
     * without a break.
     */
    public static int buy = 2131886572;
    public static int buy_ticket = 2131886573;
    public static int call_notification_answer_action = 2131886574;
    public static int call_notification_answer_video_action = 2131886575;
    public static int call_notification_decline_action = 2131886576;
    public static int call_notification_hang_up_action = 2131886577;
    public static int call_notification_incoming_text = 2131886578;
    public static int call_notification_ongoing_text = 2131886579;
    public static int call_notification_screening_text = 2131886580;
    public static int calories = 2131886581;
    public static int cancel = 2131886582;
    /**
     * Here the steps turn irregular. From 2131886582 they go 10, 1, 9, 1, 1, 6, 1, 1, 3, 1, 1 and
     * 1, ending at 2131886618. Consecutive numbers therefore appear only in small clusters in this
     * stretch.
     */
    public static int carpool_booking_no_specific_driver = 2131886592;
    public static int carpool_booking_pickup_when_from = 2131886593;
    public static int carpool_goto_provider_dialog_action = 2131886602;
    public static int carpool_goto_provider_dialog_message = 2131886603;
    public static int carpool_goto_provider_dialog_title = 2131886604;
    public static int carpool_pickup_soon_from = 2131886610;
    public static int carpool_ride_with = 2131886611;
    public static int carpool_suggest_ride_section_action = 2131886612;
    public static int carpool_waze_dialog_action = 2131886615;
    public static int carpool_waze_dialog_message = 2131886616;
    public static int carpool_waze_dialog_title = 2131886617;
    public static int carpool_waze_driver = 2131886618;
    /**
     * Three consecutive values, 2131886635 to 2131886637, come 17 after 2131886618. The next
     * fields step by 10, 8, 2 and 1.
     */
    public static int character_counter_content_description = 2131886635;
    public static int character_counter_overflowed_content_description = 2131886636;
    public static int character_counter_pattern = 2131886637;
    public static int ciligo_carpool_name = 2131886647;
    public static int clear_text_end_icon_content_description = 2131886655;
    public static int close_drawer = 2131886657;
    public static int close_sheet = 2131886658;
    /**
     * Eighteen values, 2131886804 through 2131886821, run with no gap across this field and the
     * seventeen after it. The step into the run is 146 (2131886804 - 2131886658).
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
     * After the run ends at 2131886821, the steps go 48, 17, 13, 1, 2, 30, 1, 2, 17, 1 and 5. That
     * brings the values to 2131886958, where a short run of four begins.
     */
    public static int crowdedness_on_route = 2131886869;
    public static int dashboard_recent_trip_title = 2131886886;
    public static int default_error_message = 2131886899;
    public static int default_popup_window_title = 2131886900;
    public static int delete = 2131886902;
    public static int done = 2131886932;
    public static int dont_show_again = 2131886933;
    public static int dropdown_menu = 2131886935;
    public static int error_a11y_label = 2131886952;
    public static int error_icon_content_description = 2131886953;
    public static int exposed_dropdown_menu_content_description = 2131886958;
    /**
     * 2131886959 through 2131886961 finish that four-value run. The next field jumps 57 to
     * 2131887018.
     */
    public static int fab_pay = 2131886959;
    public static int fab_transformation_scrim_behavior = 2131886960;
    public static int fab_transformation_sheet_behavior = 2131886961;
    public static int fastest = 2131887018;
    /**
     * Three consecutive values, 2131887049 to 2131887051, come 31 after 2131887018. The following
     * field is 102 higher, at 2131887153.
     */
    public static int favorite_routes_temporarily_unavailable_error_cta = 2131887049;
    public static int favorite_routes_temporarily_unavailable_error_message = 2131887050;
    public static int favorite_routes_temporarily_unavailable_error_title = 2131887051;
    public static int filters_personal = 2131887153;
    public static int filters_transit_types = 2131887154;
    /**
     * Three consecutive values, 2131887157 to 2131887159. After them the steps go 37, 31 and 28,
     * the last landing on a further run of three at 2131887255 to 2131887257.
     */
    public static int flex_time_banner_action = 2131887157;
    public static int flex_time_banner_message = 2131887158;
    public static int flex_time_banner_title = 2131887159;
    public static int general_error_title = 2131887196;
    public static int hide_bottom_view_on_scroll_behavior = 2131887227;
    public static int icon_content_description = 2131887255;
    public static int idfm_karos_carpool_name = 2131887256;
    public static int idfm_klaxit_carpool_name = 2131887257;
    /**
     * From 2131887261 the steps go 7, 14, 6, 1, 1, 2, 3, 3, 2 and 1, ending at 2131887301. A step
     * of 176 then follows before the next run.
     */
    public static int in_progress = 2131887261;
    public static int indeterminate = 2131887268;
    public static int item_view_role_description = 2131887282;
    public static int itinerary_no_group_activity_title = 2131887288;
    public static int itinerary_no_group_from_title = 2131887289;
    public static int itinerary_no_group_to_title = 2131887290;
    public static int itinerary_start_end_times = 2131887292;
    public static int lang_id = 2131887295;
    public static int last_available_transit = 2131887298;
    public static int least_transfers = 2131887300;
    public static int least_walking = 2131887301;
    /**
     * From here a single unbroken run covers 83 fields, 2131887477 through 2131887559 (a
     * difference of 82). The run crosses the change of name prefix at 2131887494 without skipping
     * a number.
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
     * The 66 fields from 2131887494 to 2131887559 share one prefix and fill every number in that
     * span, since 2131887559 - 2131887494 + 1 = 66.
     */
    public static int m3c_bottom_sheet_collapse_description = 2131887494;
    public static int m3c_bottom_sheet_dismiss_description = 2131887495;
    public static int m3c_bottom_sheet_drag_handle_description = 2131887496;
    public static int m3c_bottom_sheet_expand_description = 2131887497;
    public static int m3c_bottom_sheet_pane_title = 2131887498;
    public static int m3c_date_input_headline = 2131887499;
    public static int m3c_date_input_headline_description = 2131887500;
    public static int m3c_date_input_invalid_for_pattern = 2131887501;
    public static int m3c_date_input_invalid_not_allowed = 2131887502;
    public static int m3c_date_input_invalid_year_range = 2131887503;
    public static int m3c_date_input_label = 2131887504;
    public static int m3c_date_input_no_input_description = 2131887505;
    public static int m3c_date_input_title = 2131887506;
    public static int m3c_date_picker_headline = 2131887507;
    public static int m3c_date_picker_headline_description = 2131887508;
    public static int m3c_date_picker_navigate_to_year_description = 2131887509;
    public static int m3c_date_picker_no_selection_description = 2131887510;
    public static int m3c_date_picker_scroll_to_earlier_years = 2131887511;
    public static int m3c_date_picker_scroll_to_later_years = 2131887512;
    public static int m3c_date_picker_switch_to_calendar_mode = 2131887513;
    public static int m3c_date_picker_switch_to_day_selection = 2131887514;
    public static int m3c_date_picker_switch_to_input_mode = 2131887515;
    public static int m3c_date_picker_switch_to_next_month = 2131887516;
    public static int m3c_date_picker_switch_to_previous_month = 2131887517;
    public static int m3c_date_picker_switch_to_year_selection = 2131887518;
    public static int m3c_date_picker_title = 2131887519;
    public static int m3c_date_picker_today_description = 2131887520;
    public static int m3c_date_picker_year_picker_pane_title = 2131887521;
    public static int m3c_date_range_input_invalid_range_input = 2131887522;
    public static int m3c_date_range_input_title = 2131887523;
    public static int m3c_date_range_picker_day_in_range = 2131887524;
    public static int m3c_date_range_picker_end_headline = 2131887525;
    public static int m3c_date_range_picker_scroll_to_next_month = 2131887526;
    public static int m3c_date_range_picker_scroll_to_previous_month = 2131887527;
    public static int m3c_date_range_picker_start_headline = 2131887528;
    public static int m3c_date_range_picker_title = 2131887529;
    public static int m3c_dialog = 2131887530;
    public static int m3c_dropdown_menu_collapsed = 2131887531;
    public static int m3c_dropdown_menu_expanded = 2131887532;
    public static int m3c_dropdown_menu_toggle = 2131887533;
    public static int m3c_floating_toolbar_collapse = 2131887534;
    public static int m3c_floating_toolbar_expand = 2131887535;
    public static int m3c_search_bar_search = 2131887536;
    public static int m3c_snackbar_dismiss = 2131887537;
    public static int m3c_snackbar_pane_title = 2131887538;
    public static int m3c_suggestions_available = 2131887539;
    public static int m3c_time_input_dialog_title = 2131887540;
    public static int m3c_time_picker_am = 2131887541;
    public static int m3c_time_picker_dialog_title = 2131887542;
    public static int m3c_time_picker_hour = 2131887543;
    public static int m3c_time_picker_hour_24h_suffix = 2131887544;
    public static int m3c_time_picker_hour_selection = 2131887545;
    public static int m3c_time_picker_hour_suffix = 2131887546;
    public static int m3c_time_picker_hour_text_field = 2131887547;
    public static int m3c_time_picker_minute = 2131887548;
    public static int m3c_time_picker_minute_selection = 2131887549;
    public static int m3c_time_picker_minute_suffix = 2131887550;
    public static int m3c_time_picker_minute_text_field = 2131887551;
    public static int m3c_time_picker_period_toggle_description = 2131887552;
    public static int m3c_time_picker_pm = 2131887553;
    public static int m3c_time_picker_toggle_keyboard = 2131887554;
    public static int m3c_time_picker_toggle_touch = 2131887555;
    public static int m3c_tooltip_long_press_label = 2131887556;
    public static int m3c_tooltip_pane_description = 2131887557;
    public static int m3c_wide_navigation_rail_close_rail = 2131887558;
    public static int m3c_wide_navigation_rail_pane_title = 2131887559;
    /**
     * 2131887571 stands alone, 12 past 2131887559 and 9 short of the next value.
     */
    public static int map_tapped_location = 2131887571;
    /**
     * Twenty-two consecutive values, 2131887580 through 2131887601, fill every number between
     * those two ends.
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
     * Six consecutive values, 2131887654 to 2131887659. The next field skips 2131887660 and holds
     * 2131887661. Its name also falls out of alphabetical order with its neighbours, yet its value
     * still keeps the ascending order, which shows that value, not name, sets the order here.
     */
    public static int min = 2131887654;
    public static int min_earlier = 2131887655;
    public static int min_later = 2131887656;
    public static int minutes_span_active_zero = 2131887657;
    public static int minutes_span_passive_zero = 2131887658;
    public static int mobicoop_carpool_name = 2131887659;
    public static int cytadex_carpool_name = 2131887661;
    /**
     * Sixty-six consecutive values, 2131887733 through 2131887798, all under one name prefix. The
     * step into the run is 72 (2131887733 - 2131887661).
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
     * 2131887842 and 2131887843 come 44 after 2131887798. They are followed by steps of 2 and 28
     * before the next run.
     */
    public static int nav_rail_collapsed_a11y_label = 2131887842;
    public static int nav_rail_expanded_a11y_label = 2131887843;
    public static int navigation_menu = 2131887845;
    public static int not_selected = 2131887873;
    /**
     * Sixteen consecutive values, 2131887877 to 2131887892. Within this run, fields whose names
     * end in _description and _name come in pairs at adjacent numbers, with the _description field
     * taking the lower number.
     */
    public static int notification_channel_carpool_description = 2131887877;
    public static int notification_channel_carpool_name = 2131887878;
    public static int notification_channel_favorites_alerts_description = 2131887879;
    public static int notification_channel_favorites_alerts_name = 2131887880;
    public static int notification_channel_general_description = 2131887881;
    public static int notification_channel_general_name = 2131887882;
    public static int notification_channel_metro_alerts_description = 2131887883;
    public static int notification_channel_metro_alerts_name = 2131887884;
    public static int notification_channel_navigation_description = 2131887885;
    public static int notification_channel_navigation_name = 2131887886;
    public static int notification_channel_payments_description = 2131887887;
    public static int notification_channel_payments_name = 2131887888;
    public static int notification_channel_ride_sharing_description = 2131887889;
    public static int notification_channel_ride_sharing_name = 2131887890;
    public static int notification_channel_surveys_description = 2131887891;
    public static int notification_channel_surveys_name = 2131887892;
    /**
     * 2131887991 is 99 above 2131887892. Three further up, five consecutive values, 2131887994 to
     * 2131887998, begin.
     */
    public static int padam_carpool_name = 2131887991;
    public static int password_toggle_content_description = 2131887994;
    public static int path_password_eye = 2131887995;
    public static int path_password_eye_mask_strike_through = 2131887996;
    public static int path_password_eye_mask_visible = 2131887997;
    public static int path_password_strike_through = 2131887998;
    /**
     * This is the largest step between neighbouring values anywhere in the table: 2131888348 -
     * 2131887998 = 350. The next two fields then step by 2 and 8.
     */
    public static int payment_my_account_services_blacklist_not_tappable = 2131888348;
    public static int payment_my_account_services_connected = 2131888350;
    public static int payment_my_account_services_join = 2131888358;
    /**
     * 2131888659 is 301 above 2131888358, the second-largest step in the table. The steps after it
     * go 5, 66, 1, 33, 10, 57, 12, 8, 1, 1 and 2, reaching 2131888855.
     */
    public static int privacy_text = 2131888659;
    public static int privacy_url = 2131888664;
    public static int range_end = 2131888730;
    public static int range_start = 2131888731;
    public static int request_send_error_message = 2131888764;
    public static int response_read_error_message = 2131888774;
    public static int search_intermediate_stop_placeholder = 2131888831;
    public static int search_menu_title = 2131888843;
    public static int searchbar_scrolling_view_behavior = 2131888851;
    public static int searchview_clear_text_content_description = 2131888852;
    public static int searchview_navigation_content_description = 2131888853;
    public static int selected = 2131888855;
    /**
     * Thirteen consecutive values, 2131888903 through 2131888915, start 48 above 2131888855.
     */
    public static int settings_accessibility = 2131888903;
    public static int settings_accessibility_mm_confirm = 2131888904;
    public static int settings_accessibility_mm_subtitle = 2131888905;
    public static int settings_accessibility_mm_title = 2131888906;
    public static int settings_accessibility_notify_driver_title = 2131888907;
    public static int settings_accessibility_preferences_header = 2131888908;
    public static int settings_accessibility_routes_confirm = 2131888909;
    public static int settings_accessibility_routes_subtitle = 2131888910;
    public static int settings_accessibility_routes_title = 2131888911;
    public static int settings_accessibility_services_header = 2131888912;
    public static int settings_accessibility_train_assistance_subtitle = 2131888913;
    public static int settings_accessibility_train_assistance_success = 2131888914;
    public static int settings_accessibility_train_assistance_title = 2131888915;
    /**
     * 2131888975 and 2131888976 come 60 after 2131888915. After them, 2131888994 is 18 further on,
     * and a three-value run at 2131889000 to 2131889002 follows.
     */
    public static int side_sheet_accessibility_pane_title = 2131888975;
    public static int side_sheet_behavior = 2131888976;
    public static int snackbar_pane_title = 2131888994;
    public static int state_empty = 2131889000;
    public static int state_off = 2131889001;
    public static int state_on = 2131889002;
    /**
     * Five consecutive values, 2131889037 to 2131889041, come 35 after 2131889002. The four after
     * them, 2131889073 to 2131889076, follow a step of 32.
     */
    public static int status_bar_notification_info_overflow = 2131889037;
    public static int std_extra_button = 2131889038;
    public static int std_negative_button = 2131889039;
    public static int std_neutral_button = 2131889040;
    public static int std_positive_button = 2131889041;
    public static int string_list_delimiter_arrow_left = 2131889073;
    public static int string_list_delimiter_arrow_right = 2131889074;
    public static int string_list_delimiter_dot = 2131889075;
    public static int string_list_delimiter_pipe = 2131889076;
    /**
     * 2131889172 to 2131889175 are consecutive and start 96 above 2131889076. From there the steps
     * go 4, 1, 3, 2, 5, 2, 1, 3, 1, 1, 24, 1, 8, 2, 2, 5 and 1, reaching 2131889241.
     */
    public static int suggest_routes_metadata = 2131889172;
    public static int suggest_routes_real_time_metadata = 2131889173;
    public static int suggest_routes_real_time_metadata_bicycle = 2131889174;
    public static int suggest_routes_real_time_metadata_leaves = 2131889175;
    public static int suggest_routes_static_time_metadata = 2131889179;
    public static int suggest_routes_title = 2131889180;
    public static int suggested_routes_bike_view_more_button = 2131889183;
    public static int suggested_routes_co2_label = 2131889185;
    public static int suggested_routes_from_to = 2131889190;
    public static int suggested_routes_max_price = 2131889192;
    public static int suggested_routes_more_button = 2131889193;
    public static int suggested_routes_rental_bike_view_more_button = 2131889196;
    public static int suggested_routes_schedule = 2131889197;
    public static int suggested_routes_show_more = 2131889198;
    public static int switch_role = 2131889222;
    public static int tab = 2131889223;
    public static int taxi_metered = 2131889231;
    public static int taxi_title = 2131889233;
    public static int template_percent = 2131889235;
    public static int terms_of_service_link = 2131889240;
    public static int terms_of_use_url = 2131889241;
    /**
     * Seven consecutive values, 2131889361 to 2131889367, begin 120 above 2131889241.
     */
    public static int time_picker_arrive_by = 2131889361;
    public static int time_picker_depart_at = 2131889362;
    public static int time_picker_last = 2131889363;
    public static int time_picker_leave_now = 2131889364;
    public static int time_picker_select_current = 2131889365;
    public static int time_picker_select_different_time = 2131889366;
    public static int time_picker_select_time = 2131889367;
    /**
     * 2131889555 to 2131889557 come 188 after 2131889367. They are followed by pairs and triples
     * at 2131889561, 2131889565 and onward. The number 2131889568 is skipped just before the next
     * run.
     */
    public static int tod_suggested_routes_approx_pickup = 2131889555;
    public static int tod_suggested_routes_eta = 2131889556;
    public static int tod_suggested_routes_find_ride = 2131889557;
    public static int tooltip_description = 2131889561;
    public static int tooltip_label = 2131889562;
    public static int transfer_label = 2131889565;
    public static int transfer_plural = 2131889566;
    public static int transfer_single = 2131889567;
    /**
     * Start of the longest unbroken run in the table. From 2131889569 every value rises by one for
     * 84 fields, reaching 2131889652, because 2131889652 - 2131889569 + 1 = 84. The 81 fields
     * sharing this name prefix occupy 2131889569 through 2131889649.
     */
    public static int transit_type_air_line = 2131889569;
    public static int transit_type_alimentadores = 2131889570;
    public static int transit_type_angkot = 2131889571;
    public static int transit_type_aquabus = 2131889572;
    public static int transit_type_autorickshaws = 2131889573;
    public static int transit_type_balsa = 2131889574;
    public static int transit_type_bart = 2131889575;
    public static int transit_type_boat = 2131889576;
    public static int transit_type_brt = 2131889577;
    public static int transit_type_carmelit = 2131889578;
    public static int transit_type_catamara = 2131889579;
    public static int transit_type_chicago_l = 2131889580;
    public static int transit_type_colectivo = 2131889581;
    public static int transit_type_default_bus = 2131889582;
    public static int transit_type_default_cable = 2131889583;
    public static int transit_type_default_ferry = 2131889584;
    public static int transit_type_default_funicular = 2131889585;
    public static int transit_type_default_gondola = 2131889586;
    public static int transit_type_default_rail = 2131889587;
    public static int transit_type_default_subway = 2131889588;
    public static int transit_type_default_tram = 2131889589;
    public static int transit_type_dlr = 2131889590;
    public static int transit_type_dolmus_and_minibus = 2131889591;
    public static int transit_type_ecovia = 2131889592;
    public static int transit_type_executive_coach = 2131889593;
    public static int transit_type_executivo = 2131889594;
    public static int transit_type_green_minibus = 2131889595;
    public static int transit_type_highspeed_train = 2131889596;
    public static int transit_type_israel_railways = 2131889597;
    public static int transit_type_jeepney = 2131889598;
    public static int transit_type_light_train = 2131889599;
    public static int transit_type_lotacao = 2131889600;
    public static int transit_type_lrt = 2131889601;
    public static int transit_type_maglev = 2131889602;
    public static int transit_type_maglev_maglev = 2131889603;
    public static int transit_type_marshrutka = 2131889604;
    public static int transit_type_mcd = 2131889605;
    public static int transit_type_metra = 2131889606;
    public static int transit_type_metro = 2131889607;
    public static int transit_type_metro_valencia = 2131889608;
    public static int transit_type_metrobus = 2131889609;
    public static int transit_type_metrocable = 2131889610;
    public static int transit_type_metrorrey = 2131889611;
    public static int transit_type_micro = 2131889612;
    public static int transit_type_microbuses = 2131889613;
    public static int transit_type_minibus = 2131889614;
    public static int transit_type_monit_sherut = 2131889615;
    public static int transit_type_monorail = 2131889616;
    public static int transit_type_mrt = 2131889617;
    public static int transit_type_mrt_lrt = 2131889618;
    public static int transit_type_national_rail = 2131889619;
    public static int transit_type_navebus = 2131889620;
    public static int transit_type_omnibus = 2131889621;
    public static int transit_type_p2p = 2131889622;
    public static int transit_type_people_mover = 2131889623;
    public static int transit_type_red_minibus = 2131889624;
    public static int transit_type_rer = 2131889625;
    public static int transit_type_river_bus = 2131889626;
    public static int transit_type_ruftaxis = 2131889627;
    public static int transit_type_s_bahn = 2131889628;
    public static int transit_type_schnellbus = 2131889629;
    public static int transit_type_share_taxi = 2131889630;
    public static int transit_type_shuttle = 2131889631;
    public static int transit_type_shuttle_bus = 2131889632;
    public static int transit_type_sitp = 2131889633;
    public static int transit_type_skyrail = 2131889634;
    public static int transit_type_songthaew = 2131889635;
    public static int transit_type_strasenbahn = 2131889636;
    public static int transit_type_streetcar = 2131889637;
    public static int transit_type_subte = 2131889638;
    public static int transit_type_tourist_bus = 2131889639;
    public static int transit_type_train = 2131889640;
    public static int transit_type_tramlink = 2131889641;
    public static int transit_type_tramvia = 2131889642;
    public static int transit_type_transmilenio = 2131889643;
    public static int transit_type_trolebus = 2131889644;
    public static int transit_type_trolleybus = 2131889645;
    public static int transit_type_tube = 2131889646;
    public static int transit_type_uvx = 2131889647;
    public static int transit_type_van = 2131889648;
    public static int transit_type_vertical_elevator = 2131889649;
    /**
     * This field and the next two continue the run past the end of the shared prefix, at
     * 2131889650 to 2131889652. So a value's neighbours here can carry unrelated names.
     */
    public static int trip_history = 2131889650;
    public static int trip_plan_current_location_hint_short = 2131889651;
    public static int trip_plan_destination_hint_short = 2131889652;
    /**
     * After the long run, the steps go 6, 1, 1, 2, 1, 1, 2, 3, 1, 1, 1 and 2, ending at
     * 2131889674. Single skipped numbers such as 2131889661 and 2131889665 match no field.
     */
    public static int trip_plan_options = 2131889658;
    public static int trip_plan_preference_bike = 2131889659;
    public static int trip_plan_preference_car = 2131889660;
    public static int trip_plan_preference_moped = 2131889662;
    public static int trip_plan_preference_personal_car = 2131889663;
    public static int trip_plan_preference_scooter = 2131889664;
    public static int trip_plan_preferences_reset = 2131889666;
    public static int trip_plan_search_routes = 2131889669;
    public static int trip_plan_source_hint_short = 2131889670;
    public static int trip_plan_time = 2131889671;
    public static int trip_plan_trip_preference_label = 2131889672;
    public static int trip_planned_at = 2131889674;
    /**
     * From 2131889685, 11 above 2131889674, the steps stay small but uneven: 5, 1, 1, 3, then a
     * four-value run at 2131889696 to 2131889699, then 2 and a three-value run ending at
     * 2131889704.
     */
    public static int tripplan_itinerary_alt_route_divide_label = 2131889685;
    public static int tripplan_itinerary_arrive = 2131889690;
    public static int tripplan_itinerary_arrive_in_label = 2131889691;
    public static int tripplan_itinerary_arrive_picker = 2131889692;
    public static int tripplan_itinerary_bike_label = 2131889695;
    public static int tripplan_itinerary_bike_station_empty_available_label = 2131889696;
    public static int tripplan_itinerary_bike_station_empty_available_singular_label = 2131889697;
    public static int tripplan_itinerary_bike_station_number_available_label = 2131889698;
    public static int tripplan_itinerary_bike_station_number_available_singular_label = 2131889699;
    public static int tripplan_itinerary_depart_picker = 2131889701;
    public static int tripplan_itinerary_disembark_stop = 2131889702;
    public static int tripplan_itinerary_disembark_stops = 2131889703;
    public static int tripplan_itinerary_drive = 2131889704;
    /**
     * 2131889709 and 2131889715 are 5 and 6 apart. Three consecutive values, 2131889719 to
     * 2131889721, follow them.
     */
    public static int tripplan_itinerary_journey_caption_bicycle = 2131889709;
    public static int tripplan_itinerary_journey_caption_walk = 2131889715;
    public static int tripplan_itinerary_minimized_bike = 2131889719;
    public static int tripplan_itinerary_minimized_wait = 2131889720;
    public static int tripplan_itinerary_minimized_walk = 2131889721;
    /**
     * The steps go 11, 4, 3, 4, 1, 15, 2, 1, 2 and 1 from 2131889721, reaching 2131889765.
     */
    public static int tripplan_itinerary_rent_label = 2131889732;
    public static int tripplan_itinerary_ride = 2131889736;
    public static int tripplan_itinerary_ride_with = 2131889739;
    public static int tripplan_itinerary_schedule_time = 2131889743;
    public static int tripplan_itinerary_search_again = 2131889744;
    public static int tripplan_itinerary_walk_label = 2131889759;
    public static int tripplan_preference_accessibility_subtitle = 2131889761;
    public static int tripplan_preference_accessibility_title = 2131889762;
    public static int tripplan_preference_personal_subtitle = 2131889764;
    public static int tripplan_preference_personal_title = 2131889765;
    /**
     * Twenty consecutive values, 2131889767 through 2131889786, covering three name prefixes,
     * including tripplan_prefernces_ as spelled. The step in from 2131889765 is 2.
     */
    public static int tripplan_prefernces_walk_options_max_set_subtitle = 2131889767;
    public static int tripplan_prefernces_walk_options_slow_set_subtitle = 2131889768;
    public static int tripplan_prefernces_walk_options_subtitle = 2131889769;
    public static int tripplan_prefernces_walk_options_title = 2131889770;
    public static int tripplan_route_prefernce_title = 2131889771;
    public static int tripplan_sort_cheapest = 2131889772;
    public static int tripplan_sort_duration = 2131889773;
    public static int tripplan_sort_earliest_arrival = 2131889774;
    public static int tripplan_sort_earliest_departure = 2131889775;
    public static int tripplan_sort_filter = 2131889776;
    public static int tripplan_sort_least_trasnfers = 2131889777;
    public static int tripplan_sort_least_walking = 2131889778;
    public static int tripplan_sort_lowest_co2 = 2131889779;
    public static int tripplan_sort_recommended = 2131889780;
    public static int tripplan_sort_subtitle = 2131889781;
    public static int tripplan_sort_title = 2131889782;
    public static int tripplan_transit_filter_subtitle = 2131889783;
    public static int tripplan_transit_filter_title = 2131889784;
    public static int tripplan_transit_preference_subtitle = 2131889785;
    public static int tripplan_transit_preference_title = 2131889786;
    /**
     * 2131889827 is 41 above 2131889786. After it, 2131889832 and 2131889833 sit 5 further on.
     */
    public static int units_min = 2131889827;
    public static int units_stop = 2131889832;
    public static int units_stops = 2131889833;
    /**
     * From 2131889881, 48 above 2131889833, the steps go 1, 3, 14, 6, 10, 5, 2, 12, 4, 1, 3, 2, 1,
     * 2, 2 and 1, reaching 2131889950.
     */
    public static int voice_over_close_button = 2131889881;
    public static int voice_over_collapse = 2131889882;
    public static int voice_over_expand = 2131889885;
    public static int voice_over_line = 2131889899;
    public static int voice_over_lineview_route_number_in_section = 2131889905;
    public static int voice_over_next_day = 2131889915;
    public static int voice_over_options = 2131889920;
    public static int voice_over_previous_day = 2131889922;
    public static int voice_over_suggest_routes_bike = 2131889934;
    public static int voice_over_suggest_routes_drive = 2131889938;
    public static int voice_over_suggest_routes_ride = 2131889939;
    public static int voice_over_suggest_routs_single_bike = 2131889942;
    public static int voice_over_suggest_routs_walk = 2131889944;
    public static int voice_over_switch_directions = 2131889945;
    public static int voice_over_towards = 2131889947;
    public static int voice_over_tripplan_beginning_end_time = 2131889949;
    public static int voice_over_tripplan_connecting_route = 2131889950;
    /**
     * Eight consecutive values, 2131889953 through 2131889960.
     */
    public static int voice_over_tripplan_from = 2131889953;
    public static int voice_over_tripplan_time = 2131889954;
    public static int voice_over_tripplan_time_choose_arrival_hint = 2131889955;
    public static int voice_over_tripplan_time_choose_departure_hint = 2131889956;
    public static int voice_over_tripplan_time_choose_last_hint = 2131889957;
    public static int voice_over_tripplan_to = 2131889958;
    public static int voice_over_tripplan_total_time = 2131889959;
    public static int voice_over_tripplan_transit_options_hint = 2131889960;
    /**
     * The values step 5 and 3 to 2131889968. The next step of 33 carries them to 2131890001.
     * Beyond that point the steps go 9, 4, 2, 3, 6, 3, 7, 4, 6 and 7, ending at 2131890052.
     */
    public static int voiceover_add_intermediate_stop = 2131889965;
    public static int voiceover_battery_level = 2131889968;
    public static int voiceover_favorite_routes_saved_no_action = 2131890001;
    public static int voiceover_fuel_level = 2131890010;
    public static int voiceover_more_accessibility_hint = 2131890014;
    public static int voiceover_more_preferences_hint = 2131890016;
    public static int voiceover_more_trip_preferences_hint = 2131890019;
    public static int voiceover_one_outof_another = 2131890025;
    public static int voiceover_payment_pay4ride_fab = 2131890028;
    public static int voiceover_remove_intermediate_stop = 2131890035;
    public static int voiceover_settings_accessibility_notify_driver_title = 2131890039;
    public static int voiceover_suggested_routes_fare = 2131890045;
    public static int voiceover_tripplan_itinerary_leave_time = 2131890052;
    /**
     * Ten consecutive values, 2131890069 to 2131890078. The number 2131890079 is skipped, so the
     * next field holds 2131890080.
     */
    public static int walk_options_max_time_picker = 2131890069;
    public static int walk_options_max_time_subtitle = 2131890070;
    public static int walk_options_max_time_title = 2131890071;
    public static int walk_options_no_limit = 2131890072;
    public static int walk_options_slow_subtitle = 2131890073;
    public static int walk_options_slow_title = 2131890074;
    public static int walk_options_speed_header = 2131890075;
    public static int walk_options_speed_success_message = 2131890076;
    public static int walk_options_success_message = 2131890077;
    public static int walk_options_time_header = 2131890078;
    public static int walking_route_summary = 2131890080;
    /**
     * This is the last and largest value, 2131890137, which is 57 above its neighbour. The table
     * spans 2131890137 - 2131886080 + 1 = 4058 numbers but holds 637 fields, so 3421 numbers in
     * that span match no field. All values are positive ints; the largest sits 15593510 below
     * Integer.MAX_VALUE. Adding two values therefore overflows: 2131886080 + 2131886080 wraps to
     * -31195136.
     */
    public static int waze_carpool_name = 2131890137;
}
