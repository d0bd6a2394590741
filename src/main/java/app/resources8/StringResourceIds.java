/*
 * Gives each named string a fixed int id, one public static int field per name, so other code can
 * refer to a string by field name instead of by number. There are no methods; callers read a field
 * and hand the value to Android's resource lookup, which returns the text. Java sets every field
 * together when the class initializes, which happens on the first read of any of them. The fields
 * are not final, so they are not compile-time constants: javac does not copy their values into
 * callers, and each read fetches the current value of the single shared copy at run time.
 */
package app.resources8;

/** Android string resource ids ({@code R.string}). */
public final class StringResourceIds {
  /**
   * Fields are declared in ascending character-code order of their names, and the values rise
   * strictly in that same order, so no two fields share an id. The 27 fields from here through
   * abc_toolbar_collapse_description hold the consecutive values 2131886080 to 2131886106:
   * 2131886106 - 2131886080 = 26 steps, which gives 27 values.
   */
  public static int abc_action_bar_home_description = 2131886080;

  public static int abc_action_bar_up_description = 2131886081;

  public static int abc_action_menu_overflow_description = 2131886082;

  public static int abc_action_mode_done = 2131886083;

  /**
   * This field sorts ahead of abc_activitychooserview_choose_application because both names begin
   * with abc_activity and then '_' (code 95) comes before 'c' (code 99). Its value, 2131886084, is
   * one below that field's 2131886085, following the same order.
   */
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
   * The action_ ids are not consecutive: 2131886136, 2131886138, 2131886142, 2131886150 and so on
   * up to 2131886204. Code must therefore read each id by its field name and never derive one from
   * another by adding an offset.
   */
  public static int action_back = 2131886136;

  /**
   * These fields are not final, so Java does not treat them as constant expressions. A switch
   * statement cannot use them as case labels, and code that branches on an id has to compare with
   * if/else chains instead.
   */
  public static int action_cancel = 2131886138;

  public static int action_clear = 2131886142;

  public static int action_done = 2131886150;

  public static int action_ok = 2131886169;

  public static int action_reset = 2131886178;

  public static int action_search = 2131886182;

  public static int action_view = 2131886204;

  /**
   * These three ids are consecutive, 2131886222 to 2131886224. After them the next value jumps to
   * 2131886495 at appbar_scrolling_view_behavior, another sign that the ids are not dense.
   */
  public static int androidx_compose_foundation_autofill = 2131886222;

  public static int androidx_compose_ui_autofill = 2131886223;

  public static int androidx_startup = 2131886224;

  public static int appbar_scrolling_view_behavior = 2131886495;

  /**
   * bottom_sheet_behavior, 2131886543, comes just before the four bottomsheet_ fields, 2131886544
   * to 2131886547. After the shared "bottom", '_' (95) sorts before 's' (115), and the ids follow
   * that order.
   */
  public static int bottom_sheet_behavior = 2131886543;

  public static int bottomsheet_action_collapse = 2131886544;

  public static int bottomsheet_action_expand = 2131886545;

  public static int bottomsheet_action_expand_halfway = 2131886546;

  public static int bottomsheet_drag_handle_content_description = 2131886547;

  /**
   * A name that is a prefix of another sorts first. buy is 2131886572 and buy_ticket is
   * 2131886573.
   */
  public static int buy = 2131886572;

  public static int buy_ticket = 2131886573;

  /**
   * The seven call_notification_ fields run consecutively from 2131886574 to 2131886580. calories,
   * 2131886581, and cancel, 2131886582, follow without a gap.
   */
  public static int call_notification_answer_action = 2131886574;

  public static int call_notification_answer_video_action = 2131886575;

  public static int call_notification_decline_action = 2131886576;

  public static int call_notification_hang_up_action = 2131886577;

  public static int call_notification_incoming_text = 2131886578;

  public static int call_notification_ongoing_text = 2131886579;

  public static int call_notification_screening_text = 2131886580;

  public static int calories = 2131886581;

  public static int cancel = 2131886582;

  public static int character_counter_content_description = 2131886635;

  public static int character_counter_overflowed_content_description = 2131886636;

  public static int character_counter_pattern = 2131886637;

  public static int clear_text_end_icon_content_description = 2131886655;

  public static int close_drawer = 2131886657;

  public static int close_sheet = 2131886658;

  /**
   * From here through common_signin_button_text_long the 18 fields run consecutively from
   * 2131886804 to 2131886821. The range includes common_open_on_phone at 2131886819, because
   * "common_g" sorts before "common_o".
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
   * The field holds only an int id. The text comes from the app's resources at run time, and
   * Android's Resources lookup throws Resources.NotFoundException for an id that names no string.
   */
  public static int default_error_message = 2131886899;

  public static int default_popup_window_title = 2131886900;

  public static int delete = 2131886902;

  public static int done = 2131886932;

  public static int dont_show_again = 2131886933;

  public static int dropdown_menu = 2131886935;

  public static int error_a11y_label = 2131886952;

  public static int error_icon_content_description = 2131886953;

  public static int exposed_dropdown_menu_content_description = 2131886958;

  public static int fab_transformation_scrim_behavior = 2131886960;

  public static int fab_transformation_sheet_behavior = 2131886961;

  public static int general_error_title = 2131887196;

  public static int hide_bottom_view_on_scroll_behavior = 2131887227;

  public static int icon_content_description = 2131887255;

  public static int in_progress = 2131887261;

  public static int indeterminate = 2131887268;

  public static int item_view_role_description = 2131887282;

  public static int lang_id = 2131887295;

  /**
   * The 17 m3_ fields, 2131887477 to 2131887493, are followed directly by the 66 m3c_ fields.
   * Together they form one unbroken run of 83 values ending at 2131887559. m3_ sorts first because
   * '_' (95) comes before 'c' (99).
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
   * The m3c_ block spans 2131887494 to 2131887559: 2131887559 - 2131887494 = 65 steps, which gives
   * the 66 fields declared here.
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

  /**
   * hour_24h_suffix sorts before hour_selection because '2' (50) comes before 's' (115). Its id,
   * 2131887544, therefore sits between hour (2131887543) and hour_selection (2131887545).
   */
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

  public static int map_tapped_location = 2131887571;

  /**
   * The 22 material_ fields run consecutively from 2131887580 to 2131887601: 2131887601 -
   * 2131887580 = 21 steps. map_tapped_location, just before them, is 2131887571 and sorts earlier
   * because 'p' comes before 't'.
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
   * min, 2131887654, precedes minutes_span_active_zero, 2131887657, because a name that is a
   * prefix of another sorts first. The gap of three between them shows the ids are not simply
   * consecutive.
   */
  public static int min = 2131887654;

  public static int minutes_span_active_zero = 2131887657;

  public static int minutes_span_passive_zero = 2131887658;

  /**
   * The 66 mtrl_ fields run consecutively from 2131887733 to 2131887798: 2131887798 - 2131887733 =
   * 65 steps.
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

  /**
   * toggled_to_day_selection, 2131887787, follows toggle_to_year_selection, 2131887786. After the
   * shared "toggle", '_' (95) sorts before 'd' (100).
   */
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

  public static int nav_rail_collapsed_a11y_label = 2131887842;

  public static int nav_rail_expanded_a11y_label = 2131887843;

  public static int navigation_menu = 2131887845;

  public static int not_selected = 2131887873;

  /**
   * password_toggle_content_description and the four path_password_ fields after it are
   * consecutive, 2131887994 to 2131887998. password sorts before path because 's' comes before
   * 't'.
   */
  public static int password_toggle_content_description = 2131887994;

  public static int path_password_eye = 2131887995;

  public static int path_password_eye_mask_strike_through = 2131887996;

  public static int path_password_eye_mask_visible = 2131887997;

  public static int path_password_strike_through = 2131887998;

  /**
   * privacy_text, 2131888659, and privacy_url, 2131888664, differ by 5. Each field is still only
   * an int id: whatever text it names is read from resources, not stored here.
   */
  public static int privacy_text = 2131888659;

  public static int privacy_url = 2131888664;

  public static int range_end = 2131888730;

  public static int range_start = 2131888731;

  /**
   * request_send_error_message is 2131888764 and response_read_error_message is 2131888774. They
   * are separate ids ten apart, so code that shows one of them cannot reach the other from its
   * value.
   */
  public static int request_send_error_message = 2131888764;

  public static int response_read_error_message = 2131888774;

  public static int search_menu_title = 2131888843;

  public static int searchbar_scrolling_view_behavior = 2131888851;

  public static int searchview_clear_text_content_description = 2131888852;

  public static int searchview_navigation_content_description = 2131888853;

  public static int selected = 2131888855;

  public static int side_sheet_accessibility_pane_title = 2131888975;

  public static int side_sheet_behavior = 2131888976;

  public static int snackbar_pane_title = 2131888994;

  /**
   * The three state_ fields are consecutive, 2131889000 to 2131889002.
   * status_bar_notification_info_overflow comes next at 2131889037 because "state" sorts before
   * "status" ('e' before 'u').
   */
  public static int state_empty = 2131889000;

  public static int state_off = 2131889001;

  public static int state_on = 2131889002;

  public static int status_bar_notification_info_overflow = 2131889037;

  /**
   * The four std_ fields run 2131889038 to 2131889041, directly after
   * status_bar_notification_info_overflow at 2131889037. "std" sorts after "status" because 'd'
   * (100) comes after 'a' (97).
   */
  public static int std_extra_button = 2131889038;

  public static int std_negative_button = 2131889039;

  public static int std_neutral_button = 2131889040;

  public static int std_positive_button = 2131889041;

  /**
   * The four string_list_delimiter_ fields are consecutive, 2131889073 to 2131889076, in the name
   * order arrow_left, arrow_right, dot, pipe.
   */
  public static int string_list_delimiter_arrow_left = 2131889073;

  public static int string_list_delimiter_arrow_right = 2131889074;

  public static int string_list_delimiter_dot = 2131889075;

  public static int string_list_delimiter_pipe = 2131889076;

  /**
   * switch_role, 2131889222, and tab, 2131889223, are consecutive even though their names share no
   * prefix.
   */
  public static int switch_role = 2131889222;

  public static int tab = 2131889223;

  public static int template_percent = 2131889235;

  public static int terms_of_service_link = 2131889240;

  /**
   * terms_of_service_link, 2131889240, sorts before terms_of_use_url, 2131889241, because 's'
   * comes before 'u' after the shared "terms_of_".
   */
  public static int terms_of_use_url = 2131889241;

  public static int tooltip_description = 2131889561;

  public static int tooltip_label = 2131889562;

  public static int transfer_label = 2131889565;

  /**
   * The three transfer_ ids are consecutive, 2131889565 to 2131889567, and each names a separate
   * string.
   */
  public static int transfer_plural = 2131889566;

  public static int transfer_single = 2131889567;

  /**
   * units_min is 2131889827, while units_stop and units_stops are 2131889832 and 2131889833. Each
   * pair of names is a separate id, so code must read whichever field it needs rather than offset
   * from another.
   */
  public static int units_min = 2131889827;

  public static int units_stop = 2131889832;

  public static int units_stops = 2131889833;

  public static int voice_over_close_button = 2131889881;

  public static int voice_over_collapse = 2131889882;

  public static int voice_over_expand = 2131889885;

  /**
   * This is the last and largest value, 2131889920. It lies 15593727 below Integer.MAX_VALUE
   * (2147483647), so every id here fits in a positive int. Across the 324 fields the values span
   * 2131889920 - 2131886080 = 3840. A write to any of these public static fields replaces the one
   * shared copy for every later reader in the same class loader.
   */
  public static int voice_over_options = 2131889920;
}
