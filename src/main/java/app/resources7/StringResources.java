/*
 * Binds each of its names to a fixed int value, held in public static fields of one final class so
 * other code can read them as StringResources.name without an instance. Every value shares the
 * upper half 0x7f12, and the lower half rises strictly from the first field to the last, in the
 * same order as the names sorted by character code. Nothing in the class reads or writes the
 * fields, so any ordering or uniqueness rests only on the literals written here.
 */
package app.resources7;

/**
 * The class declares no constructor, so Java supplies a public no-argument one; an instance
 * carries no state of its own, because every member is static. Being final, it cannot be
 * subclassed, though its fields can still be reassigned.
 */
public final class StringResources {
  /**
   * The fields are static but not final, so none is a compile-time constant: javac does not inline
   * the value into callers, each read loads the field at run time, and none can serve as a case
   * label in a switch statement. From 0x7f120000 the abc_ group runs without a gap through
   * 0x7f12001a.
   */
  public static int abc_action_bar_home_description = 0x7f120000;

  public static int abc_action_bar_up_description = 0x7f120001;

  public static int abc_action_menu_overflow_description = 0x7f120002;

  public static int abc_action_mode_done = 0x7f120003;

  public static int abc_activity_chooser_view_see_all = 0x7f120004;

  public static int abc_activitychooserview_choose_application = 0x7f120005;

  public static int abc_capital_off = 0x7f120006;

  public static int abc_capital_on = 0x7f120007;

  public static int abc_menu_alt_shortcut_label = 0x7f120008;

  public static int abc_menu_ctrl_shortcut_label = 0x7f120009;

  public static int abc_menu_delete_shortcut_label = 0x7f12000a;

  public static int abc_menu_enter_shortcut_label = 0x7f12000b;

  public static int abc_menu_function_shortcut_label = 0x7f12000c;

  public static int abc_menu_meta_shortcut_label = 0x7f12000d;

  public static int abc_menu_shift_shortcut_label = 0x7f12000e;

  public static int abc_menu_space_shortcut_label = 0x7f12000f;

  public static int abc_menu_sym_shortcut_label = 0x7f120010;

  public static int abc_prepend_shortcut_label = 0x7f120011;

  public static int abc_search_hint = 0x7f120012;

  public static int abc_searchview_description_clear = 0x7f120013;

  public static int abc_searchview_description_query = 0x7f120014;

  public static int abc_searchview_description_search = 0x7f120015;

  public static int abc_searchview_description_submit = 0x7f120016;

  public static int abc_searchview_description_voice = 0x7f120017;

  public static int abc_shareactionprovider_share_with = 0x7f120018;

  public static int abc_shareactionprovider_share_with_application = 0x7f120019;

  public static int abc_toolbar_collapse_description = 0x7f12001a;

  /**
   * Numbering jumps here: abc_toolbar_collapse_description holds 0x7f12001a while action_back
   * holds 0x7f120038, a step of 30 rather than 1. A value cannot be worked out by adding one to
   * the field above it, so read each field by name.
   */
  public static int action_back = 0x7f120038;

  public static int action_cancel = 0x7f12003a;

  public static int action_clear = 0x7f12003e;

  public static int action_done = 0x7f120046;

  public static int action_ok = 0x7f120059;

  public static int action_reset = 0x7f120062;

  public static int action_search = 0x7f120066;

  public static int action_view = 0x7f12007c;

  public static int androidx_startup = 0x7f120090;

  public static int appbar_scrolling_view_behavior = 0x7f12019f;

  public static int bottom_sheet_behavior = 0x7f1201cf;

  /**
   * bottom_sheet_behavior (0x7f1201cf) sorts before bottomsheet_action_collapse (0x7f1201d0)
   * because the underscore, code 0x5F, is lower than the letter s, code 0x73; the rising values
   * follow that character-code order, not a word-by-word reading.
   */
  public static int bottomsheet_action_collapse = 0x7f1201d0;

  public static int bottomsheet_action_expand = 0x7f1201d1;

  public static int bottomsheet_action_expand_halfway = 0x7f1201d2;

  public static int bottomsheet_drag_handle_content_description = 0x7f1201d3;

  public static int buy = 0x7f1201ec;

  public static int buy_ticket = 0x7f1201ed;

  public static int call_notification_answer_action = 0x7f1201ee;

  public static int call_notification_answer_video_action = 0x7f1201ef;

  public static int call_notification_decline_action = 0x7f1201f0;

  public static int call_notification_hang_up_action = 0x7f1201f1;

  public static int call_notification_incoming_text = 0x7f1201f2;

  public static int call_notification_ongoing_text = 0x7f1201f3;

  public static int call_notification_screening_text = 0x7f1201f4;

  /**
   * The call_notification_ group just above fills 0x7f1201ee to 0x7f1201f4, seven fields in a row,
   * and calories and cancel continue the run at 0x7f1201f5 and 0x7f1201f6.
   */
  public static int calories = 0x7f1201f5;

  public static int cancel = 0x7f1201f6;

  public static int character_counter_content_description = 0x7f12022b;

  public static int character_counter_overflowed_content_description = 0x7f12022c;

  public static int character_counter_pattern = 0x7f12022d;

  public static int clear_text_end_icon_content_description = 0x7f12023f;

  /**
   * The common_ group occupies eighteen consecutive values, 0x7f1202d4 through 0x7f1202e5; each
   * literal is written out, so no field depends on another's value.
   */
  public static int common_google_play_services_enable_button = 0x7f1202d4;

  public static int common_google_play_services_enable_text = 0x7f1202d5;

  public static int common_google_play_services_enable_title = 0x7f1202d6;

  public static int common_google_play_services_install_button = 0x7f1202d7;

  public static int common_google_play_services_install_text = 0x7f1202d8;

  public static int common_google_play_services_install_title = 0x7f1202d9;

  public static int common_google_play_services_notification_channel_name = 0x7f1202da;

  public static int common_google_play_services_notification_ticker = 0x7f1202db;

  public static int common_google_play_services_unknown_issue = 0x7f1202dc;

  public static int common_google_play_services_unsupported_text = 0x7f1202dd;

  public static int common_google_play_services_update_button = 0x7f1202de;

  public static int common_google_play_services_update_text = 0x7f1202df;

  public static int common_google_play_services_update_title = 0x7f1202e0;

  public static int common_google_play_services_updating_text = 0x7f1202e1;

  public static int common_google_play_services_wear_update_text = 0x7f1202e2;

  public static int common_open_on_phone = 0x7f1202e3;

  public static int common_signin_button_text = 0x7f1202e4;

  public static int common_signin_button_text_long = 0x7f1202e5;

  /**
   * delete at 0x7f120336 follows common_signin_button_text_long at 0x7f1202e5 with a step of 81,
   * another point where the values stop being consecutive.
   */
  public static int delete = 0x7f120336;

  public static int done = 0x7f120354;

  public static int dont_show_again = 0x7f120355;

  public static int error_a11y_label = 0x7f120368;

  public static int error_icon_content_description = 0x7f120369;

  public static int exposed_dropdown_menu_content_description = 0x7f12036e;

  public static int fab_transformation_scrim_behavior = 0x7f120370;

  public static int fab_transformation_sheet_behavior = 0x7f120371;

  public static int general_error_title = 0x7f12045c;

  public static int hide_bottom_view_on_scroll_behavior = 0x7f12047b;

  public static int icon_content_description = 0x7f120497;

  public static int item_view_role_description = 0x7f1204b2;

  public static int lang_id = 0x7f1204bf;

  /**
   * The m3_ group runs unbroken from 0x7f120575 to 0x7f120585, seventeen fields; m3 sorts before
   * map because the digit 3 (0x33) comes before the letter a (0x61).
   */
  public static int m3_exceed_max_badge_text_suffix = 0x7f120575;

  public static int m3_loading_indicator_content_description = 0x7f120576;

  public static int m3_ref_typeface_brand_medium = 0x7f120577;

  public static int m3_ref_typeface_brand_regular = 0x7f120578;

  public static int m3_ref_typeface_plain_medium = 0x7f120579;

  public static int m3_ref_typeface_plain_regular = 0x7f12057a;

  public static int m3_sys_motion_easing_emphasized = 0x7f12057b;

  public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f12057c;

  public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f12057d;

  public static int m3_sys_motion_easing_emphasized_path_data = 0x7f12057e;

  public static int m3_sys_motion_easing_legacy = 0x7f12057f;

  public static int m3_sys_motion_easing_legacy_accelerate = 0x7f120580;

  public static int m3_sys_motion_easing_legacy_decelerate = 0x7f120581;

  public static int m3_sys_motion_easing_linear = 0x7f120582;

  public static int m3_sys_motion_easing_standard = 0x7f120583;

  public static int m3_sys_motion_easing_standard_accelerate = 0x7f120584;

  public static int m3_sys_motion_easing_standard_decelerate = 0x7f120585;

  /**
   * map_tapped_location sits at 0x7f1205d3, then the material_ group starts at 0x7f1205dc and runs
   * without a gap to 0x7f1205f1, twenty-two fields.
   */
  public static int map_tapped_location = 0x7f1205d3;

  public static int material_clock_display_divider = 0x7f1205dc;

  public static int material_clock_toggle_content_description = 0x7f1205dd;

  public static int material_hour_24h_suffix = 0x7f1205de;

  public static int material_hour_selection = 0x7f1205df;

  public static int material_hour_suffix = 0x7f1205e0;

  public static int material_minute_selection = 0x7f1205e1;

  public static int material_minute_suffix = 0x7f1205e2;

  public static int material_motion_easing_accelerated = 0x7f1205e3;

  public static int material_motion_easing_decelerated = 0x7f1205e4;

  public static int material_motion_easing_emphasized = 0x7f1205e5;

  public static int material_motion_easing_linear = 0x7f1205e6;

  public static int material_motion_easing_standard = 0x7f1205e7;

  public static int material_slider_range_end = 0x7f1205e8;

  public static int material_slider_range_start = 0x7f1205e9;

  public static int material_slider_value = 0x7f1205ea;

  public static int material_timepicker_am = 0x7f1205eb;

  public static int material_timepicker_clock_mode_description = 0x7f1205ec;

  public static int material_timepicker_hour = 0x7f1205ed;

  public static int material_timepicker_minute = 0x7f1205ee;

  public static int material_timepicker_pm = 0x7f1205ef;

  public static int material_timepicker_select_time = 0x7f1205f0;

  public static int material_timepicker_text_input_mode_description = 0x7f1205f1;

  /**
   * min (0x7f120626) sorts before minutes_span_active_zero because it is a prefix of that name;
   * the two minutes_span_ fields take 0x7f120629 and 0x7f12062a.
   */
  public static int min = 0x7f120626;

  public static int minutes_span_active_zero = 0x7f120629;

  public static int minutes_span_passive_zero = 0x7f12062a;

  /**
   * The mtrl_ group is the longest unbroken run in the class: 0x7f120675 through 0x7f1206b6,
   * sixty-six fields, each exactly one above its predecessor.
   */
  public static int mtrl_badge_numberless_content_description = 0x7f120675;

  public static int mtrl_button_collapsed_content_description = 0x7f120676;

  public static int mtrl_button_expanded_content_description = 0x7f120677;

  public static int mtrl_checkbox_button_icon_path_checked = 0x7f120678;

  public static int mtrl_checkbox_button_icon_path_group_name = 0x7f120679;

  public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f12067a;

  public static int mtrl_checkbox_button_icon_path_name = 0x7f12067b;

  public static int mtrl_checkbox_button_path_checked = 0x7f12067c;

  public static int mtrl_checkbox_button_path_group_name = 0x7f12067d;

  public static int mtrl_checkbox_button_path_name = 0x7f12067e;

  public static int mtrl_checkbox_button_path_unchecked = 0x7f12067f;

  public static int mtrl_checkbox_state_description_checked = 0x7f120680;

  public static int mtrl_checkbox_state_description_indeterminate = 0x7f120681;

  public static int mtrl_checkbox_state_description_unchecked = 0x7f120682;

  public static int mtrl_chip_close_icon_content_description = 0x7f120683;

  public static int mtrl_exceed_max_badge_number_content_description = 0x7f120684;

  public static int mtrl_exceed_max_badge_number_suffix = 0x7f120685;

  /**
   * The mtrl_picker_ fields start at 0x7f120686; mtrl_picker_a11y_next_month precedes
   * mtrl_picker_a11y_prev_month because n sorts before p, matching the values 0x7f120686 and
   * 0x7f120687.
   */
  public static int mtrl_picker_a11y_next_month = 0x7f120686;

  public static int mtrl_picker_a11y_prev_month = 0x7f120687;

  public static int mtrl_picker_announce_current_range_selection = 0x7f120688;

  public static int mtrl_picker_announce_current_selection = 0x7f120689;

  public static int mtrl_picker_announce_current_selection_none = 0x7f12068a;

  public static int mtrl_picker_cancel = 0x7f12068b;

  public static int mtrl_picker_confirm = 0x7f12068c;

  public static int mtrl_picker_date_header_selected = 0x7f12068d;

  public static int mtrl_picker_date_header_title = 0x7f12068e;

  public static int mtrl_picker_date_header_unselected = 0x7f12068f;

  public static int mtrl_picker_day_of_week_column_header = 0x7f120690;

  public static int mtrl_picker_end_date_description = 0x7f120691;

  public static int mtrl_picker_invalid_format = 0x7f120692;

  public static int mtrl_picker_invalid_format_example = 0x7f120693;

  public static int mtrl_picker_invalid_format_use = 0x7f120694;

  public static int mtrl_picker_invalid_range = 0x7f120695;

  public static int mtrl_picker_navigate_to_current_year_description = 0x7f120696;

  public static int mtrl_picker_navigate_to_year_description = 0x7f120697;

  public static int mtrl_picker_out_of_range = 0x7f120698;

  public static int mtrl_picker_range_header_only_end_selected = 0x7f120699;

  public static int mtrl_picker_range_header_only_start_selected = 0x7f12069a;

  public static int mtrl_picker_range_header_selected = 0x7f12069b;

  public static int mtrl_picker_range_header_title = 0x7f12069c;

  public static int mtrl_picker_range_header_unselected = 0x7f12069d;

  public static int mtrl_picker_save = 0x7f12069e;

  public static int mtrl_picker_start_date_description = 0x7f12069f;

  public static int mtrl_picker_text_input_date_hint = 0x7f1206a0;

  public static int mtrl_picker_text_input_date_range_end_hint = 0x7f1206a1;

  public static int mtrl_picker_text_input_date_range_start_hint = 0x7f1206a2;

  public static int mtrl_picker_text_input_day_abbr = 0x7f1206a3;

  public static int mtrl_picker_text_input_month_abbr = 0x7f1206a4;

  public static int mtrl_picker_text_input_year_abbr = 0x7f1206a5;

  public static int mtrl_picker_today_description = 0x7f1206a6;

  public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1206a7;

  public static int mtrl_picker_toggle_to_day_selection = 0x7f1206a8;

  public static int mtrl_picker_toggle_to_text_input_mode = 0x7f1206a9;

  public static int mtrl_picker_toggle_to_year_selection = 0x7f1206aa;

  public static int mtrl_picker_toggled_to_day_selection = 0x7f1206ab;

  public static int mtrl_picker_toggled_to_year_selection = 0x7f1206ac;

  /**
   * The mtrl_switch_ fields follow mtrl_picker_toggled_to_year_selection directly, taking
   * 0x7f1206ad to 0x7f1206b4, and the two mtrl_timepicker_ fields close the run at 0x7f1206b5 and
   * 0x7f1206b6.
   */
  public static int mtrl_switch_thumb_group_name = 0x7f1206ad;

  public static int mtrl_switch_thumb_path_checked = 0x7f1206ae;

  public static int mtrl_switch_thumb_path_morphing = 0x7f1206af;

  public static int mtrl_switch_thumb_path_name = 0x7f1206b0;

  public static int mtrl_switch_thumb_path_pressed = 0x7f1206b1;

  public static int mtrl_switch_thumb_path_unchecked = 0x7f1206b2;

  public static int mtrl_switch_track_decoration_path = 0x7f1206b3;

  public static int mtrl_switch_track_path = 0x7f1206b4;

  public static int mtrl_timepicker_cancel = 0x7f1206b5;

  public static int mtrl_timepicker_confirm = 0x7f1206b6;

  public static int nav_rail_collapsed_a11y_label = 0x7f1206e2;

  public static int nav_rail_expanded_a11y_label = 0x7f1206e3;

  /**
   * password_toggle_content_description (0x7f12077a) and the four path_password_ fields after it
   * form one consecutive block ending at 0x7f12077e; password sorts before path because s comes
   * before t at the third character.
   */
  public static int password_toggle_content_description = 0x7f12077a;

  public static int path_password_eye = 0x7f12077b;

  public static int path_password_eye_mask_strike_through = 0x7f12077c;

  public static int path_password_eye_mask_visible = 0x7f12077d;

  public static int path_password_strike_through = 0x7f12077e;

  /**
   * privacy_text (0x7f120a13) and privacy_url (0x7f120a18) differ by five, not one, even though
   * their names sit next to each other here.
   */
  public static int privacy_text = 0x7f120a13;

  public static int privacy_url = 0x7f120a18;

  public static int request_send_error_message = 0x7f120a7c;

  public static int response_read_error_message = 0x7f120a86;

  public static int search_menu_title = 0x7f120acb;

  /**
   * searchbar_scrolling_view_behavior follows search_menu_title rather than preceding it, again
   * because the underscore in search_ sorts below the letter b.
   */
  public static int searchbar_scrolling_view_behavior = 0x7f120ad3;

  public static int searchview_clear_text_content_description = 0x7f120ad4;

  public static int searchview_navigation_content_description = 0x7f120ad5;

  public static int side_sheet_accessibility_pane_title = 0x7f120b4f;

  public static int side_sheet_behavior = 0x7f120b50;

  /**
   * The status_bar_ and std_ fields form one run from 0x7f120b8d to 0x7f120b91; status sorts ahead
   * of std since a (0x61) is lower than d (0x64).
   */
  public static int status_bar_notification_info_overflow = 0x7f120b8d;

  public static int std_extra_button = 0x7f120b8e;

  public static int std_negative_button = 0x7f120b8f;

  public static int std_neutral_button = 0x7f120b90;

  public static int std_positive_button = 0x7f120b91;

  /**
   * The four string_list_delimiter_ fields take 0x7f120bb1 to 0x7f120bb4 in name order:
   * arrow_left, arrow_right, dot, pipe.
   */
  public static int string_list_delimiter_arrow_left = 0x7f120bb1;

  public static int string_list_delimiter_arrow_right = 0x7f120bb2;

  public static int string_list_delimiter_dot = 0x7f120bb3;

  public static int string_list_delimiter_pipe = 0x7f120bb4;

  public static int terms_of_service_link = 0x7f120c58;

  public static int terms_of_use_url = 0x7f120c59;

  /**
   * transfer_label, transfer_plural and transfer_single are consecutive at 0x7f120d9d, 0x7f120d9e
   * and 0x7f120d9f.
   */
  public static int transfer_label = 0x7f120d9d;

  public static int transfer_plural = 0x7f120d9e;

  public static int transfer_single = 0x7f120d9f;

  /**
   * units_min (0x7f120ea3) and units_stop (0x7f120ea8) are five apart, while units_stop and
   * units_stops are adjacent, the shorter name first.
   */
  public static int units_min = 0x7f120ea3;

  public static int units_stop = 0x7f120ea8;

  public static int units_stops = 0x7f120ea9;

  public static int voice_over_close_button = 0x7f120ed9;

  public static int voice_over_collapse = 0x7f120eda;

  public static int voice_over_expand = 0x7f120edd;

  /**
   * voice_over_options closes the class with its largest value, 0x7f120f00; the voice_over_ values
   * before it are 0x7f120ed9, 0x7f120eda and 0x7f120edd, so even fields sharing a prefix are not
   * always consecutive.
   */
  public static int voice_over_options = 0x7f120f00;
}
