/*
 * Holds one public static int per name, so other code can refer to each identifier by field name
 * instead of by a literal number. Nothing here computes anything: each field gets its value from a
 * static initializer, and these run in declaration order when the class is first initialized. No
 * method reads or writes the fields. Values rise strictly from 2131230901 at the top to 2131232617
 * at the bottom, so no two fields share a value. Because the fields are not final, callers read
 * them at run time instead of having them folded in as constants, and any code can reassign one.
 */
package app.resources4;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry no state because every member is static. The 1123
 * fields fill 1123 of the 1717 integers from 2131230901 to 2131232617 inclusive. The other 594
 * values in that span have no field here, so this class offers no name for them.
 */
public final class DrawableIds {
  /**
   * Lowest value in the class. Every later field is larger, and the next one is exactly one more,
   * at 2131230902. Reading any field here, not only this one, triggers class initialization
   * because none of them is a compile-time constant.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230901;

  public static int abc_action_bar_item_background_material = 2131230902;

  public static int abc_btn_borderless_material = 2131230903;

  public static int abc_btn_check_material = 2131230904;

  public static int abc_btn_check_material_anim = 2131230905;

  /**
   * The _000 and _015 suffixes sit on adjacent values, 2131230906 and 2131230907. The number in
   * the suffix does not track the gap between values, which is only 1.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 2131230906;

  public static int abc_btn_check_to_on_mtrl_015 = 2131230907;

  public static int abc_btn_colored_material = 2131230908;

  public static int abc_btn_default_mtrl_shape = 2131230909;

  public static int abc_btn_radio_material = 2131230910;

  public static int abc_btn_radio_material_anim = 2131230911;

  public static int abc_btn_radio_to_on_mtrl_000 = 2131230912;

  public static int abc_btn_radio_to_on_mtrl_015 = 2131230913;

  /**
   * The _00001 and _00012 fields take 2131230914 and 2131230915. As with the _000/_015 pairs
   * above, the step between values is 1 however far apart the suffix numbers are.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230914;

  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230915;

  public static int abc_cab_background_internal_bg = 2131230916;

  public static int abc_cab_background_top_material = 2131230917;

  public static int abc_cab_background_top_mtrl_alpha = 2131230918;

  public static int abc_control_background_material = 2131230919;

  public static int abc_dialog_material_background = 2131230920;

  public static int abc_edit_text_material = 2131230921;

  public static int abc_ic_ab_back_material = 2131230922;

  public static int abc_ic_arrow_drop_right_black_24dp = 2131230923;

  public static int abc_ic_clear_material = 2131230924;

  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230925;

  public static int abc_ic_go_search_api_material = 2131230926;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230927;

  public static int abc_ic_menu_cut_mtrl_alpha = 2131230928;

  public static int abc_ic_menu_overflow_material = 2131230929;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230930;

  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230931;

  public static int abc_ic_menu_share_mtrl_alpha = 2131230932;

  public static int abc_ic_search_api_material = 2131230933;

  public static int abc_ic_voice_search_api_material = 2131230934;

  /**
   * The holo_dark and holo_light variants of each abc_ name from here on occupy neighbouring
   * values with dark first: 2131230935 then 2131230936. The same holds for the list_pressed,
   * transition, disabled and selector pairs below.
   */
  public static int abc_item_background_holo_dark = 2131230935;

  public static int abc_item_background_holo_light = 2131230936;

  public static int abc_list_divider_material = 2131230937;

  public static int abc_list_divider_mtrl_alpha = 2131230938;

  public static int abc_list_focused_holo = 2131230939;

  public static int abc_list_longpressed_holo = 2131230940;

  public static int abc_list_pressed_holo_dark = 2131230941;

  public static int abc_list_pressed_holo_light = 2131230942;

  public static int abc_list_selector_background_transition_holo_dark = 2131230943;

  public static int abc_list_selector_background_transition_holo_light = 2131230944;

  public static int abc_list_selector_disabled_holo_dark = 2131230945;

  public static int abc_list_selector_disabled_holo_light = 2131230946;

  public static int abc_list_selector_holo_dark = 2131230947;

  public static int abc_list_selector_holo_light = 2131230948;

  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230949;

  public static int abc_popup_background_mtrl_mult = 2131230950;

  public static int abc_ratingbar_indicator_material = 2131230951;

  public static int abc_ratingbar_material = 2131230952;

  public static int abc_ratingbar_small_material = 2131230953;

  public static int abc_scrubber_control_off_mtrl_alpha = 2131230954;

  /**
   * The _000 and _005 scrubber fields follow the pattern of the earlier button fields: consecutive
   * values 2131230955 and 2131230956, whatever the suffix digits say.
   */
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230955;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230956;

  public static int abc_scrubber_primary_mtrl_alpha = 2131230957;

  public static int abc_scrubber_track_mtrl_alpha = 2131230958;

  public static int abc_seekbar_thumb_material = 2131230959;

  public static int abc_seekbar_tick_mark_material = 2131230960;

  public static int abc_seekbar_track_material = 2131230961;

  public static int abc_spinner_mtrl_am_alpha = 2131230962;

  public static int abc_spinner_textfield_background_material = 2131230963;

  public static int abc_star_black_48dp = 2131230964;

  public static int abc_star_half_black_48dp = 2131230965;

  public static int abc_switch_thumb_material = 2131230966;

  public static int abc_switch_track_mtrl_alpha = 2131230967;

  public static int abc_tab_indicator_material = 2131230968;

  public static int abc_tab_indicator_mtrl_alpha = 2131230969;

  public static int abc_text_cursor_material = 2131230970;

  public static int abc_text_select_handle_left_mtrl = 2131230971;

  public static int abc_text_select_handle_middle_mtrl = 2131230972;

  public static int abc_text_select_handle_right_mtrl = 2131230973;

  public static int abc_textfield_activated_mtrl_alpha = 2131230974;

  public static int abc_textfield_default_mtrl_alpha = 2131230975;

  public static int abc_textfield_search_activated_mtrl_alpha = 2131230976;

  public static int abc_textfield_search_default_mtrl_alpha = 2131230977;

  public static int abc_textfield_search_material = 2131230978;

  /**
   * abc_vector_test at 2131230979 is the last abc_ name. Its value lies inside the unbroken run
   * that starts at the top of the class.
   */
  public static int abc_vector_test = 2131230979;

  /**
   * Ends an unbroken run from the first field: these 80 fields take every value from 2131230901 to
   * 2131230980 (980 minus 901 is 79, plus one). Any new value placed in that range would therefore
   * land on an existing one.
   */
  public static int active_page_pager_indicator = 2131230980;

  /**
   * Jumps from 2131230980 to 2131230985, a step of 5, so the four values 2131230981 through
   * 2131230984 have no field in this class.
   */
  public static int anim_arrow_extending = 2131230985;

  public static int anim_cursor_secondary = 2131230986;

  public static int anim_dot_live = 2131230987;

  /**
   * The step from anim_dot_live at 2131230987 is 2, so 2131230988 has no name here.
   */
  public static int anim_intermediate_action_bg = 2131230989;

  public static int anim_live_location = 2131230990;

  public static int anim_live_ride_frame1_24_on_surface = 2131230991;

  public static int anim_live_ride_frame2_24_on_surface = 2131230992;

  public static int anim_live_ride_frame3_24_on_surface = 2131230993;

  public static int anim_real_time = 2131230994;

  /**
   * The four anim_real_time_16_ fields take consecutive values, so suffix n maps to 2131230994
   * plus n. For example, _16_3 is 2131230994 + 3 = 2131230997, and the unsuffixed anim_real_time
   * is 2131230994 itself.
   */
  public static int anim_real_time_16_1 = 2131230995;

  public static int anim_real_time_16_2 = 2131230996;

  public static int anim_real_time_16_3 = 2131230997;

  public static int anim_real_time_16_4 = 2131230998;

  public static int anim_shortcut = 2131230999;

  /**
   * The two anim_traffic_car_16_ fields continue straight on from anim_shortcut: 2131230999, then
   * 2131231000 and 2131231001.
   */
  public static int anim_traffic_car_16_1 = 2131231000;

  public static int anim_traffic_car_16_2 = 2131231001;

  public static int anim_traffic_delay = 2131231002;

  /**
   * Starts a run of 16 app_widget_favorite_ fields on every value from 2131231003 to 2131231018.
   * Each _selector name comes right after the plain or _pressed names it sits beside, for example
   * header 2131231003, header_bg_selector 2131231004, header_pressed 2131231005.
   */
  public static int app_widget_favorite_header = 2131231003;

  public static int app_widget_favorite_header_bg_selector = 2131231004;

  public static int app_widget_favorite_header_pressed = 2131231005;

  public static int app_widget_favorite_home_bg = 2131231006;

  public static int app_widget_favorite_home_bg_selector = 2131231007;

  public static int app_widget_favorite_next_bg_selector = 2131231008;

  public static int app_widget_favorite_next_button_bg = 2131231009;

  public static int app_widget_favorite_next_ic_selector = 2131231010;

  public static int app_widget_favorite_page_indicator = 2131231011;

  public static int app_widget_favorite_page_indicator_enabled = 2131231012;

  public static int app_widget_favorite_page_indicator_selector = 2131231013;

  public static int app_widget_favorite_prev_bg_selector = 2131231014;

  public static int app_widget_favorite_prev_button_bg = 2131231015;

  public static int app_widget_favorite_prev_ic_selector = 2131231016;

  public static int app_widget_favorite_work_bg = 2131231017;

  public static int app_widget_favorite_work_bg_selector = 2131231018;

  /**
   * The hide and show fields are adjacent, 2131231019 and 2131231020. The m3_-prefixed pair with
   * the same tails further down, 2131232259 and 2131232260, keeps the same order.
   */
  public static int avd_hide_password = 2131231019;

  public static int avd_show_password = 2131231020;

  /**
   * From bg_badge at 2131231021 the next three fields step by 2 (2131231023, 2131231025,
   * 2131231027). So 2131231022, 2131231024 and 2131231026 have no name here.
   */
  public static int bg_badge = 2131231021;

  public static int bg_bottom_corners_rounded = 2131231023;

  public static int bg_circ = 2131231025;

  public static int bg_line_service_alert = 2131231027;

  public static int bg_main_image = 2131231028;

  public static int bg_map_bubble = 2131231029;

  public static int bg_map_bubble_bottom = 2131231030;

  public static int bg_map_bubble_gray93 = 2131231031;

  public static int bg_map_bubble_top = 2131231032;

  public static int bg_oval_corners = 2131231033;

  /**
   * The step of 2 from bg_oval_corners at 2131231033 leaves 2131231034 unnamed.
   */
  public static int bg_relevant_number = 2131231035;

  public static int bg_rounded_corners = 2131231036;

  public static int bg_rounded_corners_8 = 2131231037;

  public static int bg_rounded_corners_background_divider = 2131231038;

  /**
   * The _stroke_1 and _stroke_2_on_surface_emphasis_low fields are consecutive, 2131231039 and
   * 2131231040. The stroke width in the name does not change the spacing of values.
   */
  public static int bg_rounded_corners_stroke_1 = 2131231039;

  public static int bg_rounded_corners_stroke_2_on_surface_emphasis_low = 2131231040;

  public static int bg_search_view = 2131231041;

  /**
   * bg_search_view is 2131231041 and bg_underline is 2131231044, so two values, 2131231042 and
   * 2131231043, are skipped.
   */
  public static int bg_underline = 2131231044;

  public static int bg_underline_screen_edge_inset = 2131231045;

  public static int blablalines_carpool_service_logo = 2131231046;

  /**
   * Jumps from 2131231046 to 2131231051, leaving four values without a field.
   */
  public static int btn_checkbox_checked_mtrl = 2131231051;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231052;

  public static int btn_checkbox_unchecked_mtrl = 2131231053;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231054;

  /**
   * Jumps from 2131231054 to 2131231084, a step of 30. That leaves 29 unnamed values, the third
   * widest hole in the class.
   */
  public static int btn_radio_off_mtrl = 2131231084;

  public static int btn_radio_off_to_on_mtrl_animation = 2131231085;

  public static int btn_radio_on_mtrl = 2131231086;

  public static int btn_radio_on_to_off_mtrl_animation = 2131231087;

  /**
   * Steps over 2131231088, which has no field, on the way from 2131231087.
   */
  public static int ciligo_carpool_service_logo = 2131231089;

  public static int circular_selector = 2131231090;

  /**
   * Starts a run of 33 fields on every value from 2131231091 to 2131231123 (123 minus 91 is 32,
   * plus one). It covers all the com_-prefixed names in the class.
   */
  public static int com_braze_content_card_background = 2131231091;

  public static int com_braze_content_card_icon_pinned = 2131231092;

  public static int com_braze_content_card_icon_read = 2131231093;

  public static int com_braze_content_card_icon_unread = 2131231094;

  public static int com_braze_content_card_scrim = 2131231095;

  public static int com_braze_content_card_scrim_focused = 2131231096;

  public static int com_braze_content_cards_rounded_corner_background = 2131231097;

  public static int com_braze_content_cards_unread_bar_background = 2131231098;

  public static int com_braze_inappmessage_button_background = 2131231099;

  public static int com_braze_inappmessage_button_close = 2131231100;

  public static int com_braze_inappmessage_button_close_focused = 2131231101;

  public static int com_braze_inappmessage_chevron = 2131231102;

  public static int com_braze_inappmessage_chevron_png = 2131231103;

  public static int com_braze_inappmessage_close_button_selector = 2131231104;

  public static int com_braze_inappmessage_icon_background = 2131231105;

  public static int com_braze_inappmessage_modal_background = 2131231106;

  public static int com_braze_inappmessage_slideup_background = 2131231107;

  public static int com_braze_push_ic_left_arrow = 2131231108;

  public static int com_braze_push_ic_right_arrow = 2131231109;

  public static int com_braze_push_small_notification_icon = 2131231110;

  public static int com_facebook_auth_dialog_background = 2131231111;

  public static int com_facebook_auth_dialog_cancel_background = 2131231112;

  public static int com_facebook_auth_dialog_header_background = 2131231113;

  public static int com_facebook_button_background = 2131231114;

  public static int com_facebook_button_icon = 2131231115;

  public static int com_facebook_button_like_background = 2131231116;

  public static int com_facebook_button_like_icon_selected = 2131231117;

  public static int com_facebook_button_send_background = 2131231118;

  public static int com_facebook_button_send_icon_blue = 2131231119;

  public static int com_facebook_button_send_icon_white = 2131231120;

  public static int com_facebook_close = 2131231121;

  public static int com_facebook_favicon_blue = 2131231122;

  public static int com_facebook_send_button_icon = 2131231123;

  /**
   * Jumps from 2131231123 to 2131231158, a step of 35 leaving 34 unnamed values. This is the
   * second widest hole. From here an unbroken run of 45 fields reaches 2131231202.
   */
  public static int common_full_open_on_phone = 2131231158;

  public static int common_google_signin_btn_icon_dark = 2131231159;

  public static int common_google_signin_btn_icon_dark_focused = 2131231160;

  public static int common_google_signin_btn_icon_dark_normal = 2131231161;

  public static int common_google_signin_btn_icon_dark_normal_background = 2131231162;

  public static int common_google_signin_btn_icon_disabled = 2131231163;

  /**
   * The light icon variant at 2131231164 is exactly 5 above the dark one at 2131231159. Each dark
   * name here has a light twin 5 higher: dark_normal_background 2131231162 against
   * light_normal_background 2131231167.
   */
  public static int common_google_signin_btn_icon_light = 2131231164;

  public static int common_google_signin_btn_icon_light_focused = 2131231165;

  public static int common_google_signin_btn_icon_light_normal = 2131231166;

  public static int common_google_signin_btn_icon_light_normal_background = 2131231167;

  public static int common_google_signin_btn_text_dark = 2131231168;

  public static int common_google_signin_btn_text_dark_focused = 2131231169;

  public static int common_google_signin_btn_text_dark_normal = 2131231170;

  public static int common_google_signin_btn_text_dark_normal_background = 2131231171;

  public static int common_google_signin_btn_text_disabled = 2131231172;

  /**
   * The text variants keep the same spacing as the icon ones: dark 2131231168 and light 2131231173
   * differ by 5. Their disabled entry, 2131231172, sits just before the light group, as the icon
   * disabled entry 2131231163 does.
   */
  public static int common_google_signin_btn_text_light = 2131231173;

  public static int common_google_signin_btn_text_light_focused = 2131231174;

  public static int common_google_signin_btn_text_light_normal = 2131231175;

  public static int common_google_signin_btn_text_light_normal_background = 2131231176;

  public static int compat_splash_screen = 2131231177;

  public static int compat_splash_screen_no_icon_background = 2131231178;

  public static int design_fab_background = 2131231179;

  public static int design_ic_visibility = 2131231180;

  public static int design_ic_visibility_off = 2131231181;

  public static int design_password_eye = 2131231182;

  public static int design_snackbar_background = 2131231183;

  public static int dialog_window_background = 2131231184;

  public static int dialog_window_background_rect = 2131231185;

  public static int dislike_report = 2131231186;

  /**
   * The divider_horizontal_ names run consecutively from 2131231187 to 2131231198, and the two
   * divider_vertical_ names continue at 2131231199 and 2131231200. The numbers inside the names
   * (10, 12, 16, 24, 4, 8) do not affect the spacing.
   */
  public static int divider_horizontal = 2131231187;

  public static int divider_horizontal_full = 2131231188;

  public static int divider_horizontal_full_10 = 2131231189;

  public static int divider_horizontal_full_12_transparent = 2131231190;

  public static int divider_horizontal_full_16_surface_variant = 2131231191;

  public static int divider_horizontal_full_16_transparent = 2131231192;

  public static int divider_horizontal_full_24_transparent = 2131231193;

  public static int divider_horizontal_full_4_surface_variant = 2131231194;

  public static int divider_horizontal_full_8_surface_variant = 2131231195;

  public static int divider_horizontal_full_8_transparent = 2131231196;

  public static int divider_horizontal_full_with_shadow_8 = 2131231197;

  public static int divider_horizontal_start = 2131231198;

  public static int divider_vertical_full = 2131231199;

  public static int divider_vertical_full_8_transparent = 2131231200;

  public static int edit_entitiy_map_bg = 2131231201;

  public static int embedded_gallery_photo_shadow_top = 2131231202;

  /**
   * Skips 2131231203 and 2131231204. The three genie_ fields then take 2131231205 to 2131231207.
   */
  public static int genie_bg_arrow_top_center = 2131231205;

  public static int genie_bg_arrow_top_left = 2131231206;

  public static int genie_bg_arrow_top_right = 2131231207;

  public static int googleg_disabled_color_18 = 2131231208;

  public static int googleg_standard_color_18 = 2131231209;

  /**
   * Sits 5 above googleg_standard_color_18 at 2131231209, so four values are unnamed before it.
   */
  public static int helpfulness_bar_drawable = 2131231214;

  /**
   * Jumps from 2131231214 to 2131231250, a step of 36 leaving 35 unnamed values. This is the
   * widest hole anywhere in the class.
   */
  public static int ic_accessibility_24_on_surface = 2131231250;

  /**
   * 2131231251, between ic_accessibility_24_on_surface and ic_add_12, has no field.
   */
  public static int ic_add_12 = 2131231252;

  public static int ic_add_16 = 2131231253;

  public static int ic_add_24 = 2131231254;

  public static int ic_add_24_on_surface_emphasis_low = 2131231255;

  public static int ic_add_24_on_surface_emphasis_medium = 2131231256;

  public static int ic_add_48 = 2131231257;

  public static int ic_alert_12 = 2131231258;

  public static int ic_alert_16 = 2131231259;

  /**
   * ic_alert_16_problem is 2131231261, two above ic_alert_16 at 2131231259, so 2131231260 is
   * unnamed.
   */
  public static int ic_alert_16_problem = 2131231261;

  public static int ic_alert_24_critical = 2131231262;

  public static int ic_alert_24_good = 2131231263;

  public static int ic_alert_24_info = 2131231264;

  public static int ic_alert_24_on_surface_emphasis_high = 2131231265;

  public static int ic_alert_24_problem = 2131231266;

  public static int ic_alert_active_16_good = 2131231267;

  public static int ic_alert_cancelled_16_critical = 2131231268;

  public static int ic_alert_cancelled_24_critical = 2131231269;

  public static int ic_alert_circ_16_critical = 2131231270;

  public static int ic_alert_complete_16_good = 2131231271;

  public static int ic_alert_denied_16_critical = 2131231272;

  public static int ic_alert_filled_24_critical = 2131231273;

  /**
   * The two filled_24 fields, critical at 2131231273 and problem at 2131231275, are not adjacent;
   * 2131231274 has no name here.
   */
  public static int ic_alert_filled_24_problem = 2131231275;

  public static int ic_alert_future_16_info = 2131231276;

  public static int ic_alert_info_full_24 = 2131231277;

  public static int ic_alert_pending_16_problem = 2131231278;

  public static int ic_alert_pending_full_16_problem = 2131231279;

  public static int ic_alert_ring_16 = 2131231280;

  /**
   * The five ic_alert_ring_16 fields, plain then critical, error, good and problem, take
   * consecutive values 2131231280 to 2131231284.
   */
  public static int ic_alert_ring_16_critical = 2131231281;

  public static int ic_alert_ring_16_error = 2131231282;

  public static int ic_alert_ring_16_good = 2131231283;

  public static int ic_alert_ring_16_problem = 2131231284;

  public static int ic_alert_warning_16_problem = 2131231285;

  public static int ic_alert_warning_24_problem = 2131231286;

  /**
   * Skips 2131231287 after ic_alert_warning_24_problem. The ic_alerts_ names then run 2131231288
   * to 2131231290.
   */
  public static int ic_alerts_bell_full_24 = 2131231288;

  public static int ic_alerts_warning_16 = 2131231289;

  public static int ic_alerts_warning_full_24 = 2131231290;

  public static int ic_alternative_station_12 = 2131231291;

  /**
   * Two single-value holes follow each other: 2131231292 is unnamed before this field and
   * 2131231294 after it.
   */
  public static int ic_append_16_color_on_surface_emphasis_medium = 2131231293;

  public static int ic_arrival_time_24_on_surface = 2131231295;

  public static int ic_arrow_back_24 = 2131231296;

  public static int ic_arrow_back_black_24 = 2131231297;

  public static int ic_arrow_clock_24_on_surface_dark_emphasis_low = 2131231298;

  /**
   * Skips 2131231299. The ic_arrow_down_12 group then runs 2131231300 to 2131231303, and
   * 2131231304 is also left out before the 24-sized down arrows.
   */
  public static int ic_arrow_down_12 = 2131231300;

  public static int ic_arrow_down_12_on_surface_emphasis_low = 2131231301;

  public static int ic_arrow_down_12_on_surface_emphasis_medium = 2131231302;

  public static int ic_arrow_down_12_primary = 2131231303;

  public static int ic_arrow_down_24_control_normal = 2131231305;

  public static int ic_arrow_down_24_on_surface = 2131231306;

  /**
   * The end-arrow group from 2131231308 to 2131231317 is unbroken across its 12, 16 and 24 sizes.
   * The sizes therefore do not reserve separate value blocks.
   */
  public static int ic_arrow_end_12 = 2131231308;

  public static int ic_arrow_end_12_on_surface = 2131231309;

  public static int ic_arrow_end_12_on_surface_emphasis_high = 2131231310;

  public static int ic_arrow_end_12_on_surface_emphasis_low = 2131231311;

  public static int ic_arrow_end_16 = 2131231312;

  public static int ic_arrow_end_24 = 2131231313;

  public static int ic_arrow_end_24_on_status = 2131231314;

  public static int ic_arrow_end_24_on_surface = 2131231315;

  public static int ic_arrow_end_24_on_surface_emphasis_medium = 2131231316;

  public static int ic_arrow_end_24_surface_dark_emphasis_medium = 2131231317;

  public static int ic_arrow_start_12_on_surface = 2131231318;

  public static int ic_arrow_start_12_on_surface_emphasis_low = 2131231319;

  /**
   * Skips 2131231320 between the start arrows and the up arrows.
   */
  public static int ic_arrow_up_12 = 2131231321;

  public static int ic_arrow_up_12_on_surface_emphasis_low = 2131231322;

  public static int ic_arrow_up_12_primary = 2131231323;

  /**
   * Jumps from 2131231323 to 2131231327, leaving three values unnamed.
   */
  public static int ic_battery_16_green = 2131231327;

  public static int ic_bell_empty_24_control_normal = 2131231328;

  public static int ic_bell_full_16 = 2131231329;

  public static int ic_bell_full_24 = 2131231330;

  public static int ic_bell_full_24_control_normal = 2131231331;

  public static int ic_bell_full_24_info = 2131231332;

  public static int ic_bell_off_full_16 = 2131231333;

  public static int ic_bicycle_24_on_surface = 2131231335;

  public static int ic_bicycle_24_on_surface_emphasis_high = 2131231336;

  /**
   * Jumps 6 from 2131231336, leaving five unnamed values before the bottom sheet handle.
   */
  public static int ic_bottom_sheet_handle_on_surface_emphasis_low = 2131231342;

  public static int ic_bubble_24_on_surface_emphasis_low = 2131231343;

  public static int ic_calendar_24 = 2131231346;

  public static int ic_call_24_on_surface_emphasis_low = 2131231349;

  public static int ic_call_24_tertiary = 2131231350;

  /**
   * The answer, video and decline fields pair each base name with its _low variant on the next
   * value: 2131231351 and 2131231352, up to decline 2131231355 and decline_low 2131231356.
   */
  public static int ic_call_answer = 2131231351;

  public static int ic_call_answer_low = 2131231352;

  public static int ic_call_answer_video = 2131231353;

  public static int ic_call_answer_video_low = 2131231354;

  public static int ic_call_decline = 2131231355;

  public static int ic_call_decline_low = 2131231356;

  public static int ic_camera_add_44_primary = 2131231357;

  public static int ic_cancel_16 = 2131231358;

  /**
   * From 2131231358 the next fields step by 3, 2, 1, 3 and 3 (2131231361, 2131231363, 2131231364,
   * 2131231367, 2131231370). So several single values in this stretch have no name.
   */
  public static int ic_car_16_pink = 2131231361;

  public static int ic_car_24_on_surface = 2131231363;

  public static int ic_car_condition_24_on_surface_emphasis_high = 2131231364;

  public static int ic_card_24_tertiary = 2131231367;

  public static int ic_carseat_24_on_surface_emphasis_high = 2131231370;

  public static int ic_check_mark_16 = 2131231371;

  public static int ic_check_mark_24 = 2131231373;

  public static int ic_check_mark_24_primary = 2131231374;

  public static int ic_check_mark_6_on_status = 2131231375;

  public static int ic_check_mark_circ_16_good = 2131231376;

  /**
   * ic_check_mark_circ_16_good is 2131231376 and the next circ field is 2131231379, so two values
   * between them are unnamed.
   */
  public static int ic_check_mark_circ_24_good = 2131231379;

  public static int ic_check_mark_circ_44_good = 2131231380;

  public static int ic_check_mark_circ_44_info = 2131231381;

  public static int ic_check_mark_circ_56_good = 2131231382;

  public static int ic_check_mark_circle_24 = 2131231383;

  public static int ic_check_mark_circle_24_good = 2131231384;

  public static int ic_check_mark_circle_24_premium = 2131231385;

  public static int ic_check_mark_ring_24_good = 2131231386;

  public static int ic_check_mark_ring_24_on_surface_emphasis_low = 2131231387;

  public static int ic_check_mark_ring_24_on_surface_emphasis_medium = 2131231388;

  public static int ic_check_mark_ring_56_good = 2131231389;

  public static int ic_check_ok_24_on_primary = 2131231390;

  /**
   * The step of 3 from ic_check_ok_24_on_primary at 2131231390 leaves 2131231391 and 2131231392
   * unnamed.
   */
  public static int ic_circle_6_on_surface_emphasis_medium = 2131231393;

  public static int ic_circle_full_6_on_surface_emphasis_medium = 2131231394;

  public static int ic_circle_on_surface = 2131231395;

  public static int ic_clear_black_24 = 2131231396;

  public static int ic_clock_16 = 2131231397;

  public static int ic_clock_16_on_surface = 2131231398;

  public static int ic_clock_16_on_surface_emphasis_low = 2131231399;

  public static int ic_clock_16_on_surface_emphasis_medium = 2131231400;

  /**
   * Skips 2131231401, so the 16 and 24 clock groups are not contiguous with each other.
   */
  public static int ic_clock_24_on_surface_emphasis_high = 2131231402;

  public static int ic_clock_24_on_surface_emphasis_low = 2131231403;

  public static int ic_clock_24_on_surface_emphasis_medium = 2131231404;

  public static int ic_clock_black_24dp = 2131231405;

  public static int ic_clock_reset_56_on_surface_emphasis_low = 2131231406;

  public static int ic_clock_solid_16_surface_inverse_emphasis_medium = 2131231407;

  public static int ic_clock_solid_24_primary = 2131231409;

  public static int ic_close_10_on_surface_emphasis_low = 2131231410;

  public static int ic_close_12_on_status = 2131231411;

  public static int ic_close_16 = 2131231412;

  public static int ic_close_16_on_surface = 2131231413;

  public static int ic_close_24 = 2131231414;

  public static int ic_close_24_control_normal = 2131231415;

  public static int ic_close_24_on_primary = 2131231416;

  public static int ic_close_24_on_surface_emphasis_medium = 2131231417;

  public static int ic_close_6_on_status = 2131231418;

  public static int ic_close_circ_24 = 2131231419;

  public static int ic_close_circ_24_error = 2131231420;

  public static int ic_collapse_24_on_surface_emphasis_high = 2131231422;

  /**
   * Jumps from 2131231422 to 2131231427, leaving four values unnamed.
   */
  public static int ic_contactless_nfc_12_on_surface_emphasis_high = 2131231427;

  public static int ic_controls_account_24_on_surface = 2131231428;

  public static int ic_controls_apps_24_on_surface = 2131231429;

  public static int ic_controls_preferences_24 = 2131231430;

  /**
   * Jumps 6 from 2131231430. An unbroken run of 30 fields then covers 2131231436 to 2131231465,
   * through the last ic_crowded_ field.
   */
  public static int ic_credit_card_american_express = 2131231436;

  public static int ic_credit_card_bancontact = 2131231437;

  public static int ic_credit_card_diners_club = 2131231438;

  public static int ic_credit_card_discover = 2131231439;

  public static int ic_credit_card_isracard = 2131231440;

  public static int ic_credit_card_jcb = 2131231441;

  public static int ic_credit_card_maestro = 2131231442;

  public static int ic_credit_card_mastercard = 2131231443;

  public static int ic_credit_card_unionpay = 2131231444;

  /**
   * ic_credit_card_unknown at 2131231445 sits among the other ic_credit_card_ names at its
   * alphabetical place, not at the end of the run. ic_credit_card_visa follows at 2131231446.
   */
  public static int ic_credit_card_unknown = 2131231445;

  public static int ic_credit_card_visa = 2131231446;

  public static int ic_crowd_trip_crowded_12_critical = 2131231447;

  public static int ic_crowd_trip_seats_available_12_on_surface_emphasis_high = 2131231448;

  public static int ic_crowd_trip_seats_available_12_on_surface_emphasis_medium = 2131231449;

  public static int ic_crowd_trip_standing_only_12_on_surface_emphasis_high = 2131231450;

  public static int ic_crowd_trip_standing_only_12_on_surface_emphasis_medium = 2131231451;

  public static int ic_crowded_empty_16_on_surface_emphasis_medium = 2131231452;

  public static int ic_crowded_empty_24_on_surface_emphasis_high = 2131231453;

  public static int ic_crowded_empty_24_on_surface_emphasis_medium = 2131231454;

  public static int ic_crowded_high_16_critical = 2131231455;

  public static int ic_crowded_high_16_on_surface_emphasis_medium = 2131231456;

  public static int ic_crowded_high_24_critical = 2131231457;

  public static int ic_crowded_high_24_on_surface_emphasis_high = 2131231458;

  public static int ic_crowded_low_16_on_surface_emphasis_medium = 2131231459;

  public static int ic_crowded_low_24_on_surface_emphasis_high = 2131231460;

  public static int ic_crowded_low_24_on_surface_emphasis_medium = 2131231461;

  public static int ic_crowded_medium_16_on_surface_emphasis_medium = 2131231462;

  public static int ic_crowded_medium_24_critical = 2131231463;

  public static int ic_crowded_medium_24_on_surface_emphasis_high = 2131231464;

  public static int ic_crowded_packed_24_critical = 2131231465;

  /**
   * Three unnamed values surround this field: 2131231466 and 2131231467 before it, and 2131231469
   * after.
   */
  public static int ic_departure_time_24_on_surface = 2131231468;

  public static int ic_directional_arrow_end_16 = 2131231470;

  public static int ic_directional_arrow_end_24 = 2131231471;

  public static int ic_directions_origin_12 = 2131231472;

  public static int ic_dot_6_error = 2131231475;

  public static int ic_download_16_primary = 2131231476;

  public static int ic_driver_license_24_on_surface_emphasis_high = 2131231477;

  public static int ic_drop_off_16_on_surface_emphasis_low = 2131231478;

  public static int ic_drop_off_24_on_surface_emphasis_medium = 2131231479;

  /**
   * Jumps 6 from 2131231479, leaving five unnamed values before the ic_edit_ group, which then
   * runs 2131231485 to 2131231490.
   */
  public static int ic_edit_16 = 2131231485;

  public static int ic_edit_16_on_surface = 2131231486;

  public static int ic_edit_16_on_surface_emphasis_medium = 2131231487;

  public static int ic_edit_24 = 2131231488;

  public static int ic_edit_24_control_normal = 2131231489;

  public static int ic_edit_24_on_primary = 2131231490;

  public static int ic_end_indicator_12_on_surface_emphasis_medium = 2131231492;

  public static int ic_engine_24_on_surface_emphasis_high = 2131231493;

  public static int ic_entrance_24_info = 2131231494;

  public static int ic_exit_24_info = 2131231495;

  public static int ic_expand_24_on_surface_emphasis_high = 2131231496;

  public static int ic_expand_less_22px = 2131231497;

  public static int ic_expand_more_22px = 2131231498;

  public static int ic_facebook_24 = 2131231499;

  public static int ic_failed_16_error = 2131231500;

  public static int ic_favorite_16_on_surface_emphasis_low = 2131231501;

  public static int ic_favorite_24_on_surface_emphasis_high = 2131231502;

  /**
   * Jumps 4 from 2131231502, leaving three values unnamed.
   */
  public static int ic_filter_16 = 2131231506;

  public static int ic_filter_24_control_normal = 2131231507;

  public static int ic_filter_24_primary = 2131231508;

  public static int ic_flip_24 = 2131231510;

  public static int ic_from_16_on_surface_emphasis_low = 2131231511;

  public static int ic_from_24_control_normal = 2131231512;

  /**
   * Both sides of ic_fuel_24 are holes of two values: 2131231513 and 2131231514 before, 2131231516
   * and 2131231517 after.
   */
  public static int ic_fuel_24 = 2131231515;

  public static int ic_gear_16_primary = 2131231518;

  public static int ic_gear_24_primary = 2131231519;

  public static int ic_gear_44_primary = 2131231520;

  public static int ic_general_crowdedness_16_on_surface_emphasis_medium = 2131231522;

  public static int ic_general_lines_24_primary = 2131231525;

  public static int ic_go_16 = 2131231527;

  public static int ic_go_24 = 2131231528;

  public static int ic_graph_24_on_surface_emphasis_medium = 2131231529;

  public static int ic_helmet_24_on_surface_emphasis_high = 2131231532;

  public static int ic_helpful_44_primary = 2131231533;

  public static int ic_home_20 = 2131231535;

  public static int ic_home_24_on_surface_emphasis_high = 2131231536;

  public static int ic_home_24_on_surface_emphasis_low = 2131231537;

  public static int ic_il_pricing_24_on_surface_emphasis_low = 2131231540;

  public static int ic_info_16_on_surface_emphasis_medium = 2131231541;

  public static int ic_info_filled_24_info = 2131231542;

  public static int ic_instagram_26 = 2131231544;

  public static int ic_keyboard_black_24dp = 2131231547;

  public static int ic_launcher = 2131231548;

  public static int ic_layers_24_on_surface_emphasis_high = 2131231549;

  public static int ic_leaf_24_on_surface = 2131231551;

  public static int ic_lightning_16_info = 2131231552;

  public static int ic_lightning_24_on_surface = 2131231554;

  /**
   * A widening series of holes begins here. The step is 4 into ic_location_12 (2131231558), 6 into
   * the next field (2131231564) and 8 into ic_location_off_24_problem (2131231572), leaving 3, 5
   * and 7 unnamed values.
   */
  public static int ic_location_12 = 2131231558;

  public static int ic_location_24_on_surface_emphasis_medium = 2131231564;

  public static int ic_location_off_24_problem = 2131231572;

  public static int ic_lock_16_good = 2131231573;

  public static int ic_lock_24_info = 2131231574;

  public static int ic_m3_chip_check = 2131231575;

  public static int ic_m3_chip_checked_circle = 2131231576;

  public static int ic_m3_chip_close = 2131231577;

  public static int ic_magnifying_24_on_surface_emphasis_medium = 2131231578;

  public static int ic_mail_56_on_surface_emphasis_low = 2131231580;

  /**
   * Starts an unbroken run of 19 fields from 2131231582 to 2131231600, covering every ic_map_
   * name.
   */
  public static int ic_map_16 = 2131231582;

  public static int ic_map_16_primary = 2131231583;

  public static int ic_map_24_control_normal = 2131231584;

  public static int ic_map_24_primary = 2131231585;

  public static int ic_map_end_trip_36_secondary = 2131231586;

  public static int ic_map_favorite_44_secondary = 2131231587;

  public static int ic_map_favorite_44_surface_dark = 2131231588;

  public static int ic_map_favorite_home_44_secondary = 2131231589;

  public static int ic_map_favorite_home_44_surface_dark = 2131231590;

  public static int ic_map_favorite_station = 2131231591;

  public static int ic_map_favorite_work_44_secondary = 2131231592;

  public static int ic_map_favorite_work_44_surface_dark = 2131231593;

  public static int ic_map_intermediate_36_surface_inverse_emphasis_high = 2131231594;

  public static int ic_map_pin_36_secondary = 2131231595;

  public static int ic_map_recent_44_on_surface_dark_emphasis_low = 2131231596;

  public static int ic_map_recent_44_secondary = 2131231597;

  public static int ic_map_search_24_on_surface = 2131231598;

  public static int ic_map_taxi_32 = 2131231599;

  public static int ic_map_walking_6 = 2131231600;

  public static int ic_message_16_on_tertiary = 2131231601;

  public static int ic_message_24_tertiary = 2131231602;

  /**
   * ic_fentetix_24_on_surface_emphasis_high at 2131231604 has a one-value hole on each side,
   * 2131231603 and 2131231605. It sits between ic_message_ and ic_moped_ names, so its position
   * follows its value, not alphabetical order.
   */
  public static int ic_fentetix_24_on_surface_emphasis_high = 2131231604;

  public static int ic_moped_24_on_surface = 2131231606;

  public static int ic_more_options_24 = 2131231608;

  public static int ic_more_options_24_on_surface_emphasis_medium = 2131231609;

  /**
   * The five ic_mtrl_ fields take 2131231610 to 2131231614 without a break.
   */
  public static int ic_mtrl_arrow_circle = 2131231610;

  public static int ic_mtrl_checked_circle = 2131231611;

  public static int ic_mtrl_chip_checked_black = 2131231612;

  public static int ic_mtrl_chip_checked_circle = 2131231613;

  public static int ic_mtrl_chip_close_circle = 2131231614;

  public static int ic_my_location_24_on_surface_emphasis_high = 2131231615;

  public static int ic_navigation_16 = 2131231616;

  public static int ic_navigation_24_primary = 2131231617;

  public static int ic_navigation_position_off_24_on_surface_emphasis_high = 2131231618;

  public static int ic_navigation_position_on_24 = 2131231619;

  public static int ic_navigation_stroke_16_on_surface_emphasis_high = 2131231620;

  public static int ic_news_16_on_surface_medium = 2131231622;

  public static int ic_news_24_control_normal = 2131231623;

  public static int ic_no_wheelchair_12_on_surface = 2131231624;

  public static int ic_no_wheelchair_16_on_surface_emphasis_medium = 2131231625;

  public static int ic_no_wheelchair_24 = 2131231626;

  public static int ic_notification_alert = 2131231627;

  public static int ic_notification_ride = 2131231628;

  /**
   * Skips 2131231629 and 2131231630 after ic_notification_ride.
   */
  public static int ic_other_sign_in = 2131231631;

  public static int ic_parking_24_on_surface_emphasis_high = 2131231632;

  public static int ic_passengers_24_on_surface_high = 2131231633;

  public static int ic_passkey = 2131231634;

  public static int ic_password = 2131231635;

  public static int ic_pathway_both_16 = 2131231637;

  public static int ic_pathway_both_hollow_16_on_surface_emphasis_high = 2131231638;

  public static int ic_pathway_entrance_16 = 2131231639;

  public static int ic_pathway_exit_16 = 2131231640;

  /**
   * Jumps 5 from ic_pathway_exit_16 at 2131231640, leaving four values unnamed before the pencil
   * icon.
   */
  public static int ic_pencil_24_on_surface_emphasis_low = 2131231645;

  public static int ic_pending_24_problem = 2131231646;

  public static int ic_pending_filled_24_problem = 2131231647;

  public static int ic_phone_16 = 2131231649;

  public static int ic_pickup_16_on_surface_emphasis_low = 2131231650;

  public static int ic_pin_24_on_surface_emphasis_high = 2131231652;

  public static int ic_pin_24_on_surface_emphasis_low = 2131231653;

  public static int ic_pin_24_on_surface_emphasis_medium = 2131231654;

  public static int ic_pin_on_map_16_primary = 2131231655;

  public static int ic_play_16 = 2131231656;

  public static int ic_play_16_on_surface_emphasis_low = 2131231657;

  public static int ic_play_24 = 2131231658;

  public static int ic_play_24_on_surface = 2131231659;

  /**
   * The ic_poi_ block starts here at 2131231661 after a one-value hole. It is broken inside only
   * at 2131231679 and 2131231695.
   */
  public static int ic_poi_airport_24_on_surface_emphasis_high = 2131231661;

  public static int ic_poi_amusement_park_24_on_surface_emphasis_high = 2131231662;

  public static int ic_poi_bank_24_on_surface_emphasis_high = 2131231663;

  public static int ic_poi_bus_station_24_on_surface_emphasis_high = 2131231664;

  public static int ic_poi_business_24_on_surface_emphasis_high = 2131231665;

  public static int ic_poi_cafe_24_on_surface_emphasis_high = 2131231666;

  public static int ic_poi_casino_24_on_surface_emphasis_high = 2131231667;

  public static int ic_poi_church_24_on_surface_emphasis_high = 2131231668;

  /**
   * ic_poi_city has no size or emphasis suffix, but it still takes the next value, 2131231669, in
   * the run.
   */
  public static int ic_poi_city = 2131231669;

  public static int ic_poi_education_24_on_surface_emphasis_high = 2131231670;

  public static int ic_poi_firestation_24_on_surface_emphasis_high = 2131231671;

  public static int ic_poi_food_24_on_surface_emphasis_high = 2131231672;

  public static int ic_poi_gas_station_24_on_surface_emphasis_high = 2131231673;

  public static int ic_poi_government_office_24_on_surface_emphasis_high = 2131231674;

  public static int ic_poi_hindu_temple_24_on_surface_emphasis_high = 2131231675;

  public static int ic_poi_hospital_24_on_surface_emphasis_high = 2131231676;

  public static int ic_poi_intersection_24_on_surface_emphasis_high = 2131231677;

  public static int ic_poi_library_24_on_surface_emphasis_high = 2131231678;

  /**
   * The step from ic_poi_library_24_on_surface_emphasis_high at 2131231678 is 2, leaving
   * 2131231679 unnamed.
   */
  public static int ic_poi_location_24_on_surface_emphasis_high = 2131231680;

  public static int ic_poi_mosque_24_on_surface_emphasis_high = 2131231681;

  public static int ic_poi_movie_theatre_24_on_surface_emphasis_high = 2131231682;

  public static int ic_poi_museum_24_on_surface_emphasis_high = 2131231683;

  public static int ic_poi_neighborhood_24_on_surface_emphasis_high = 2131231684;

  public static int ic_poi_park_24_on_surface_emphasis_high = 2131231685;

  public static int ic_poi_parking_24_on_surface_emphasis_high = 2131231686;

  public static int ic_poi_pharm_24_on_surface_emphasis_high = 2131231687;

  public static int ic_poi_place_of_worship_24_on_surface_emphasis_high = 2131231688;

  public static int ic_poi_plaza_24_on_surface_emphasis_high = 2131231689;

  public static int ic_poi_police_24_on_surface_emphasis_high = 2131231690;

  public static int ic_poi_post_office_24_on_surface_emphasis_high = 2131231691;

  public static int ic_poi_pub_24_on_surface_emphasis_high = 2131231692;

  public static int ic_poi_shopping_24_on_surface_emphasis_high = 2131231693;

  public static int ic_poi_stadium_24_on_surface_emphasis_high = 2131231694;

  /**
   * The step from the stadium field at 2131231694 is 2, leaving 2131231695 unnamed.
   */
  public static int ic_poi_street_24_on_surface_emphasis_high = 2131231696;

  public static int ic_poi_synagogue_24_on_surface_emphasis_high = 2131231697;

  public static int ic_poi_taxi_24_on_surface_emphasis_high = 2131231698;

  public static int ic_poi_tourism_24_on_surface_emphasis_high = 2131231699;

  public static int ic_poi_train_station_24_on_surface_emphasis_high = 2131231700;

  public static int ic_poi_zoo_24_on_surface_emphasis_high = 2131231701;

  public static int ic_power_24 = 2131231702;

  public static int ic_qr_16 = 2131231704;

  public static int ic_qr_24 = 2131231705;

  public static int ic_qr_24_on_surface_emphasis_medium = 2131231706;

  public static int ic_qr_24_primary = 2131231707;

  public static int ic_question_mark_ring_24 = 2131231709;

  public static int ic_question_mark_ring_24_control_normal = 2131231710;

  public static int ic_question_mark_ring_24_on_surface_emphasis_high = 2131231711;

  public static int ic_real_time_16 = 2131231713;

  /**
   * ic_real_time_16 is 2131231713 and its _off_16 counterpart is 2131231716. The two are 3 apart,
   * not adjacent.
   */
  public static int ic_real_time_off_16 = 2131231716;

  public static int ic_recent_24_surface_inverse_emphasis_high = 2131231718;

  public static int ic_reduce_16 = 2131231721;

  public static int ic_refresh_16 = 2131231722;

  public static int ic_refresh_24_control_normal = 2131231723;

  public static int ic_report_16 = 2131231724;

  public static int ic_report_16_on_surface_emphasis_medium = 2131231725;

  public static int ic_report_24_control_normal = 2131231726;

  public static int ic_restore_24 = 2131231727;

  public static int ic_rotate_left_24 = 2131231728;

  public static int ic_rotate_right_24 = 2131231729;

  /**
   * Jumps from ic_rotate_right_24 at 2131231729 to 2131231734, leaving four values unnamed.
   */
  public static int ic_schedule_16_on_surface_emphasis_medium = 2131231734;

  public static int ic_schedule_train_24_on_surface = 2131231736;

  public static int ic_scooter_24_on_surface = 2131231738;

  public static int ic_search_16 = 2131231741;

  public static int ic_search_16_on_surface_emphasis_medium = 2131231742;

  public static int ic_search_24_control_normal = 2131231743;

  public static int ic_search_24_critical = 2131231744;

  public static int ic_search_24_on_secondary_or_on_surface_premium = 2131231745;

  public static int ic_search_24_on_surface = 2131231746;

  public static int ic_search_24_on_surface_emphasis_high = 2131231747;

  public static int ic_search_24_on_surface_emphasis_medium = 2131231748;

  /**
   * Skips 2131231749 after the last ic_search_24_ field.
   */
  public static int ic_search_black_24 = 2131231750;

  public static int ic_search_bus_20 = 2131231751;

  public static int ic_search_circle_36_critical = 2131231752;

  public static int ic_send_24_control_normal = 2131231753;

  /**
   * The ic_service_ names from 2131231754 to 2131231763 are unbroken. Each kind lists its 16
   * variant just before its 24 variant, for example critical 16 at 2131231754 and 24 at
   * 2131231755.
   */
  public static int ic_service_critical_16_critical = 2131231754;

  public static int ic_service_critical_24_critical = 2131231755;

  public static int ic_service_info_16_info = 2131231756;

  public static int ic_service_info_24_info = 2131231757;

  public static int ic_service_modified_16_on_status = 2131231758;

  public static int ic_service_modified_16_problem = 2131231759;

  public static int ic_service_modified_24_problem = 2131231760;

  public static int ic_service_regular_16_good = 2131231761;

  public static int ic_service_regular_24_good = 2131231762;

  public static int ic_service_ticket_24_secondary = 2131231763;

  public static int ic_settings_24_on_surface_emphasis_high = 2131231764;

  public static int ic_share_16 = 2131231765;

  public static int ic_share_24 = 2131231766;

  public static int ic_share_24_control_normal = 2131231767;

  public static int ic_slow_walk_24_on_surface = 2131231768;

  public static int ic_star_12_favorite = 2131231771;

  public static int ic_star_12_on_surface_emphasis_medium = 2131231772;

  public static int ic_star_16_favorite = 2131231773;

  public static int ic_star_24 = 2131231775;

  public static int ic_star_24_favorite = 2131231776;

  public static int ic_star_24_on_surface_emphasis_medium = 2131231777;

  /**
   * Jumps 4 from ic_star_24_on_surface_emphasis_medium at 2131231777, leaving three values unnamed
   * before the stroke variants.
   */
  public static int ic_star_stroke_16_on_surface = 2131231781;

  public static int ic_star_stroke_16_primary = 2131231782;

  public static int ic_star_stroke_24_control_normal = 2131231783;

  public static int ic_star_stroke_24_on_surface_emphasis_high = 2131231784;

  public static int ic_star_stroke_24_on_surface_emphasis_medium = 2131231785;

  public static int ic_stars_16 = 2131231786;

  public static int ic_station_16_on_surface = 2131231787;

  public static int ic_station_16_on_surface_emphasis_high = 2131231788;

  /**
   * Jumps 5 from 2131231788, leaving four unnamed values.
   */
  public static int ic_stop_24 = 2131231793;

  public static int ic_success_44_good = 2131231795;

  public static int ic_success_56_info = 2131231796;

  public static int ic_swap_16 = 2131231798;

  public static int ic_swap_24 = 2131231799;

  /**
   * Jumps 4 from ic_swap_24 at 2131231799, leaving three values unnamed.
   */
  public static int ic_taxi_box_24_on_surface_emphasis_low = 2131231803;

  public static int ic_ticket_24_good = 2131231804;

  public static int ic_ticket_full_16 = 2131231806;

  public static int ic_ticket_full_24_on_surface = 2131231808;

  public static int ic_ticket_full_24_on_surface_emphasis_medium = 2131231809;

  public static int ic_ticket_full_24_primary = 2131231810;

  public static int ic_ticket_full_60_primary = 2131231811;

  /**
   * Jumps 5 from 2131231811, leaving four unnamed values before the ic_to_ names.
   */
  public static int ic_to_16_on_surface_emphasis_low = 2131231816;

  public static int ic_to_24_control_normal = 2131231817;

  /**
   * Jumps from 2131231817 to 2131231830, leaving 12 values with no name here.
   */
  public static int ic_transaction_history_24 = 2131231830;

  public static int ic_transfer_24_on_surface = 2131231832;

  /**
   * Starts 16 consecutive fields, 2131231833 to 2131231848. Each transit kind has its 16 variant
   * first and its 24 variant next: bus 2131231833 and 2131231834, up to tram 2131231847 and
   * 2131231848.
   */
  public static int ic_transit_type_bus_16_on_surface = 2131231833;

  public static int ic_transit_type_bus_24_on_surface = 2131231834;

  public static int ic_transit_type_cable_car_16_on_surface = 2131231835;

  public static int ic_transit_type_cable_car_24_on_surface = 2131231836;

  public static int ic_transit_type_ferry_16_on_surface = 2131231837;

  public static int ic_transit_type_ferry_24_on_surface = 2131231838;

  public static int ic_transit_type_funicular_16_on_surface = 2131231839;

  public static int ic_transit_type_funicular_24_on_surface = 2131231840;

  public static int ic_transit_type_gondola_16_on_surface = 2131231841;

  public static int ic_transit_type_gondola_24_on_surface = 2131231842;

  public static int ic_transit_type_rail_16_on_surface = 2131231843;

  public static int ic_transit_type_rail_24_on_surface = 2131231844;

  public static int ic_transit_type_subway_16_on_surface = 2131231845;

  public static int ic_transit_type_subway_24_on_surface = 2131231846;

  public static int ic_transit_type_tram_16_on_surface = 2131231847;

  public static int ic_transit_type_tram_24_on_surface = 2131231848;

  public static int ic_transmission_24_on_surface_emphasis_high = 2131231849;

  /**
   * Jumps 7 from the transmission icon at 2131231849, leaving six values unnamed.
   */
  public static int ic_trip_start_16_on_surface_emphasis_high = 2131231856;

  public static int ic_trip_start_16_on_surface_emphasis_low = 2131231857;

  public static int ic_trophy_24_on_surface = 2131231859;

  /**
   * From 2131231859 the steps are 4, 4 and 3 (2131231863, 2131231867, 2131231870), leaving 3, 3
   * and 2 unnamed values.
   */
  public static int ic_user_24_on_surface = 2131231863;

  public static int ic_user_assistance_24_surface_emphasis_high = 2131231867;

  public static int ic_v_24 = 2131231870;

  public static int ic_view_list_24_primary = 2131231871;

  public static int ic_walk_16_on_surface_emphasis_high = 2131231872;

  public static int ic_walk_24_on_surface = 2131231874;

  public static int ic_walk_24_on_surface_emphasis_high = 2131231875;

  public static int ic_walk_24_primary = 2131231876;

  /**
   * Starts 18 consecutive weather fields from 2131231881 to 2131231898. Each night name is 9 above
   * the day name with the same tail; day_rain 2131231887 plus 9 gives night_rain 2131231896.
   */
  public static int ic_weather_day_16_control_normal = 2131231881;

  public static int ic_weather_day_additional_16_control_normal = 2131231882;

  public static int ic_weather_day_atmosphere_16_control_normal = 2131231883;

  public static int ic_weather_day_clouds_16_control_normal = 2131231884;

  public static int ic_weather_day_drizzle_16_control_normal = 2131231885;

  public static int ic_weather_day_extreme_16_control_normal = 2131231886;

  public static int ic_weather_day_rain_16_control_normal = 2131231887;

  public static int ic_weather_day_snow_16_control_normal = 2131231888;

  public static int ic_weather_day_thunderstorm_16_control_normal = 2131231889;

  /**
   * First of the night fields, 2131231890, exactly 9 above ic_weather_day_16_control_normal at
   * 2131231881.
   */
  public static int ic_weather_night_16_control_normal = 2131231890;

  public static int ic_weather_night_additional_16_control_normal = 2131231891;

  public static int ic_weather_night_atmosphere_16_control_normal = 2131231892;

  public static int ic_weather_night_clouds_16_control_normal = 2131231893;

  public static int ic_weather_night_drizzle_16_control_normal = 2131231894;

  public static int ic_weather_night_extreme_16_control_normal = 2131231895;

  public static int ic_weather_night_rain_16_control_normal = 2131231896;

  public static int ic_weather_night_snow_16_control_normal = 2131231897;

  public static int ic_weather_night_thunderstorm_16_control_normal = 2131231898;

  /**
   * Skips two values after the last weather field. The wheelchair names then run 2131231901 to
   * 2131231906 before another single-value hole.
   */
  public static int ic_wheelchair_12_on_surface = 2131231901;

  public static int ic_wheelchair_16_on_surface = 2131231902;

  public static int ic_wheelchair_16_on_surface_emphasis_high = 2131231903;

  public static int ic_wheelchair_16_on_surface_emphasis_medium = 2131231904;

  public static int ic_wheelchair_24 = 2131231905;

  public static int ic_wheelchair_24_on_surface = 2131231906;

  public static int ic_wheelchair_accessible_24_on_surface_emphasis_high = 2131231908;

  public static int ic_wheelchair_spannable_16_on_surface = 2131231909;

  public static int ic_wheelchair_spannable_16_on_surface_emphasis_high = 2131231910;

  public static int ic_work_20 = 2131231911;

  public static int ic_work_24_on_surface_emphasis_high = 2131231912;

  public static int ic_work_24_on_surface_emphasis_low = 2131231913;

  public static int ic_x_24 = 2131231916;

  public static int icon_background = 2131231919;

  public static int img_accept_payment = 2131231920;

  /**
   * Jumps from img_accept_payment at 2131231920 to 2131231932, leaving 11 values unnamed.
   */
  public static int img_bg_connect = 2131231932;

  public static int img_bg_ticket_default = 2131231933;

  public static int img_bg_ticket_placeholder = 2131231934;

  public static int img_bicycle_illustration = 2131231935;

  public static int img_blabla_carpool = 2131231937;

  public static int img_camera_add_32 = 2131231938;

  public static int img_camera_add_44_on_dark = 2131231939;

  public static int img_cancel_ticket = 2131231940;

  public static int img_cancel_warning = 2131231941;

  /**
   * Jumps 6 from img_cancel_warning at 2131231941, leaving five values unnamed.
   */
  public static int img_carpool_button_instant = 2131231947;

  public static int img_change_metro = 2131231949;

  public static int img_community_dude_cell = 2131231950;

  public static int img_community_illustration = 2131231951;

  public static int img_compass = 2131231956;

  /**
   * Jumps 7 from img_compass at 2131231956, leaving six unnamed values before the two cvv images.
   */
  public static int img_cvv_44 = 2131231963;

  public static int img_cvv_96 = 2131231964;

  public static int img_dashboard_logo = 2131231965;

  public static int img_done_trip = 2131231968;

  /**
   * The five img_drive_now_interior_ fields map suffix n to 2131231970 plus n. For example, _03 is
   * 2131231973. img_drive_now_logo follows at 2131231975.
   */
  public static int img_drive_now_interior_00 = 2131231970;

  public static int img_drive_now_interior_01 = 2131231971;

  public static int img_drive_now_interior_02 = 2131231972;

  public static int img_drive_now_interior_03 = 2131231973;

  public static int img_drive_now_interior_04 = 2131231974;

  public static int img_drive_now_logo = 2131231975;

  /**
   * Starts 13 consecutive img_empty_ fields, 2131231979 to 2131231991. A two-value hole then
   * precedes img_empty_wallet at 2131231994.
   */
  public static int img_empty_error = 2131231979;

  public static int img_empty_error_sign = 2131231980;

  public static int img_empty_favorite = 2131231981;

  public static int img_empty_move_map = 2131231982;

  public static int img_empty_no_network = 2131231983;

  public static int img_empty_recent = 2131231984;

  public static int img_empty_state_info = 2131231985;

  public static int img_empty_state_line_view = 2131231986;

  public static int img_empty_state_near_me = 2131231987;

  public static int img_empty_state_omni = 2131231988;

  public static int img_empty_state_search = 2131231989;

  public static int img_empty_state_search_location = 2131231990;

  public static int img_empty_state_service_alerts = 2131231991;

  public static int img_empty_wallet = 2131231994;

  public static int img_empty_warning = 2131231995;

  public static int img_empty_zoom_map = 2131231996;

  public static int img_envelope_box = 2131231997;

  public static int img_facebook_logo_circle = 2131231998;

  /**
   * Jumps 5 from img_facebook_logo_circle at 2131231998, leaving four values unnamed.
   */
  public static int img_favorite_added = 2131232003;

  public static int img_first_time_use_banner = 2131232004;

  /**
   * The eight img_general_station_ kinds, bus through tram, take 2131232008 to 2131232015.
   * img_generic_station follows at 2131232016.
   */
  public static int img_general_station_bus = 2131232008;

  public static int img_general_station_cablecar = 2131232009;

  public static int img_general_station_ferry = 2131232010;

  public static int img_general_station_funicular = 2131232011;

  public static int img_general_station_gondola = 2131232012;

  public static int img_general_station_rail = 2131232013;

  public static int img_general_station_subway = 2131232014;

  public static int img_general_station_tram = 2131232015;

  public static int img_generic_station = 2131232016;

  public static int img_gett_logo_36 = 2131232017;

  public static int img_google_logo = 2131232019;

  public static int img_information_sign = 2131232023;

  public static int img_invite_friends = 2131232026;

  public static int img_join_section = 2131232027;

  public static int img_join_to_service = 2131232028;

  public static int img_launch_map = 2131232030;

  public static int img_like_us_facebook = 2131232034;

  public static int img_lines_shortcut_groups_1_2 = 2131232035;

  public static int img_lines_shortcut_groups_3_4 = 2131232036;

  public static int img_lines_updated = 2131232037;

  public static int img_live_navigation_compass = 2131232040;

  public static int img_location = 2131232042;

  /**
   * Jumps 24 from img_location at 2131232042, leaving 23 values unnamed.
   */
  public static int img_map_autonomous_vehicle = 2131232066;

  public static int img_map_center_marker = 2131232067;

  public static int img_map_north = 2131232070;

  public static int img_map_station_blank = 2131232071;

  /**
   * Each img_map_station_ kind is exactly 64 above the img_general_station_ field of the same
   * kind. Bus is 2131232008 + 64 = 2131232072, and tram is 2131232015 + 64 = 2131232079.
   */
  public static int img_map_station_bus = 2131232072;

  public static int img_map_station_cablecar = 2131232073;

  public static int img_map_station_ferry = 2131232074;

  public static int img_map_station_funicular = 2131232075;

  public static int img_map_station_gondola = 2131232076;

  public static int img_map_station_rail = 2131232077;

  public static int img_map_station_subway = 2131232078;

  public static int img_map_station_tram = 2131232079;

  public static int img_map_user_marker = 2131232080;

  public static int img_map_user_marker_arrow = 2131232081;

  public static int img_map_user_marker_offline = 2131232082;

  public static int img_map_vehicle = 2131232083;

  /**
   * img_cytadex_dude_44 at 2131232087 has three unnamed values before it and ten after, since the
   * next field is 2131232098. Its place in the list follows its value, not alphabetical order.
   */
  public static int img_cytadex_dude_44 = 2131232087;

  public static int img_mot_station_exit = 2131232098;

  public static int img_my_location = 2131232103;

  public static int img_nearby_stops_shortcut_groups_1_2 = 2131232105;

  public static int img_nearby_stops_shortcut_groups_3_4 = 2131232106;

  public static int img_network_connection_off = 2131232107;

  public static int img_not_supported_version = 2131232111;

  public static int img_notification_center_bell = 2131232112;

  public static int img_other_carpool = 2131232115;

  /**
   * The img_pathway_ kinds each list a 16 variant, then a 24 variant on the next value: both at
   * 2131232119 and 2131232120, entrance at 2131232121 and 2131232122, exit at 2131232123 and
   * 2131232124.
   */
  public static int img_pathway_both_16 = 2131232119;

  public static int img_pathway_both_24 = 2131232120;

  public static int img_pathway_entrance_16 = 2131232121;

  public static int img_pathway_entrance_24 = 2131232122;

  public static int img_pathway_exit_16 = 2131232123;

  public static int img_pathway_exit_24 = 2131232124;

  public static int img_phone_notifications = 2131232128;

  public static int img_photo_120 = 2131232129;

  public static int img_photo_96 = 2131232130;

  /**
   * Starts 15 consecutive img_pip_ fields from 2131232131 to 2131232145, with names kept as they
   * stand, including img_pip_scotter.
   */
  public static int img_pip_bicycle = 2131232131;

  public static int img_pip_bus = 2131232132;

  public static int img_pip_cable = 2131232133;

  public static int img_pip_car = 2131232134;

  public static int img_pip_ferry = 2131232135;

  public static int img_pip_funicular = 2131232136;

  public static int img_pip_gondola = 2131232137;

  public static int img_pip_moped = 2131232138;

  public static int img_pip_scotter = 2131232139;

  public static int img_pip_subway = 2131232140;

  public static int img_pip_taxi = 2131232141;

  public static int img_pip_train = 2131232142;

  public static int img_pip_tram = 2131232143;

  public static int img_pip_wait_clock = 2131232144;

  public static int img_pip_walk = 2131232145;

  public static int img_private_car = 2131232148;

  public static int img_profile_seat_belt_90_gray52 = 2131232149;

  /**
   * Jumps 12 from img_profile_seat_belt_90_gray52 at 2131232149. Fifteen consecutive img_report_
   * fields then cover 2131232161 to 2131232175.
   */
  public static int img_report_cleanliness = 2131232161;

  public static int img_report_crowdedness = 2131232162;

  public static int img_report_driver_rank = 2131232163;

  public static int img_report_facility_condition = 2131232164;

  public static int img_report_happening = 2131232165;

  public static int img_report_incident = 2131232166;

  public static int img_report_incorrect_location = 2131232167;

  public static int img_report_late = 2131232168;

  public static int img_report_line_not_stop = 2131232169;

  public static int img_report_line_out_of_service = 2131232170;

  public static int img_report_missing_line = 2131232171;

  public static int img_report_platform_change = 2131232172;

  public static int img_report_route_change = 2131232173;

  public static int img_report_station_closed = 2131232174;

  public static int img_report_temperature = 2131232175;

  /**
   * Two holes in a row: 2131232176 to 2131232181 (six values) before img_schedule_empty, and
   * 2131232183 to 2131232189 (seven values) after it.
   */
  public static int img_schedule_empty = 2131232182;

  public static int img_spot_delete = 2131232190;

  public static int img_spot_pending = 2131232191;

  public static int img_star_done = 2131232192;

  /**
   * img_survey_face_n is 2131232192 plus n, so face_5 is 2131232197. img_survey_popup_bg follows
   * at 2131232198.
   */
  public static int img_survey_face_1 = 2131232193;

  public static int img_survey_face_2 = 2131232194;

  public static int img_survey_face_3 = 2131232195;

  public static int img_survey_face_4 = 2131232196;

  public static int img_survey_face_5 = 2131232197;

  public static int img_survey_popup_bg = 2131232198;

  public static int img_taxi_surge = 2131232200;

  /**
   * From img_taxi_surge at 2131232200 the steps are 8 and then 13 (2131232208, 2131232221),
   * leaving 7 and 12 unnamed values.
   */
  public static int img_timeout_clock = 2131232208;

  public static int img_train_gate = 2131232221;

  public static int img_trash_can = 2131232224;

  public static int img_trip_plan_shortcut_groups_1_2 = 2131232228;

  public static int img_trip_plan_shortcut_groups_3_4 = 2131232229;

  public static int img_twitter_16 = 2131232230;

  public static int img_twitter_24 = 2131232231;

  public static int img_u_turn = 2131232232;

  public static int img_uber_logo_36 = 2131232233;

  /**
   * Jumps 12 from img_uber_logo_36 at 2131232233, leaving 11 values unnamed.
   */
  public static int img_waze_carpool = 2131232245;

  public static int img_whatsapp_box_24 = 2131232246;

  public static int itinerary_leg_bg = 2131232248;

  public static int itinerary_leg_internal_divider = 2131232249;

  /**
   * Jumps 5 from itinerary_leg_internal_divider at 2131232249, leaving four unnamed values.
   */
  public static int karos_carpool_service_logo = 2131232254;

  public static int klaxit_carpool_service_logo = 2131232255;

  public static int large_map_icon_bg = 2131232256;

  public static int like_report = 2131232257;

  public static int live_notification_toggle_bg = 2131232258;

  /**
   * The m3_ names run 2131232259 to 2131232270, and the map_ names continue without a break to
   * 2131232277.
   */
  public static int m3_avd_hide_password = 2131232259;

  public static int m3_avd_show_password = 2131232260;

  public static int m3_bottom_sheet_drag_handle = 2131232261;

  public static int m3_password_eye = 2131232262;

  public static int m3_popupmenu_background_overlay = 2131232263;

  public static int m3_radiobutton_ripple = 2131232264;

  public static int m3_selection_control_ripple = 2131232265;

  public static int m3_split_button_chevron_avd = 2131232266;

  public static int m3_tabs_background = 2131232267;

  public static int m3_tabs_line_indicator = 2131232268;

  public static int m3_tabs_rounded_line_indicator = 2131232269;

  public static int m3_tabs_transparent_background = 2131232270;

  public static int map_general_poi_bg = 2131232271;

  public static int map_general_poi_bg_selected = 2131232272;

  public static int map_ring_inner = 2131232273;

  public static int map_ring_inner_circle = 2131232274;

  public static int map_ring_inner_circle_small = 2131232275;

  public static int map_ring_inner_small = 2131232276;

  public static int map_ring_outer = 2131232277;

  /**
   * Jumps 9 from map_ring_outer at 2131232277, leaving eight values unnamed.
   */
  public static int map_walking = 2131232286;

  public static int material_cursor_drawable = 2131232287;

  public static int material_ic_calendar_black_24dp = 2131232288;

  public static int material_ic_clear_black_24dp = 2131232289;

  public static int material_ic_edit_black_24dp = 2131232290;

  public static int material_ic_keyboard_arrow_left_black_24dp = 2131232291;

  public static int material_ic_keyboard_arrow_next_black_24dp = 2131232292;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131232293;

  public static int material_ic_keyboard_arrow_right_black_24dp = 2131232294;

  public static int material_ic_menu_arrow_down_black_24dp = 2131232295;

  public static int material_ic_menu_arrow_up_black_24dp = 2131232296;

  public static int mobicoop_carpool_service_logo = 2131232297;

  /**
   * Starts an unbroken run of 37 fields from 2131232300 to 2131232336, covering every mtrl_ name.
   */
  public static int mtrl_bottomsheet_drag_handle = 2131232300;

  public static int mtrl_checkbox_button = 2131232301;

  public static int mtrl_checkbox_button_checked_unchecked = 2131232302;

  public static int mtrl_checkbox_button_icon = 2131232303;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131232304;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131232305;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131232306;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232307;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131232308;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232309;

  public static int mtrl_checkbox_button_unchecked_checked = 2131232310;

  public static int mtrl_dialog_background = 2131232311;

  public static int mtrl_dropdown_arrow = 2131232312;

  public static int mtrl_ic_arrow_drop_down = 2131232313;

  public static int mtrl_ic_arrow_drop_up = 2131232314;

  public static int mtrl_ic_cancel = 2131232315;

  public static int mtrl_ic_check_mark = 2131232316;

  public static int mtrl_ic_checkbox_checked = 2131232317;

  public static int mtrl_ic_checkbox_unchecked = 2131232318;

  public static int mtrl_ic_error = 2131232319;

  public static int mtrl_ic_indeterminate = 2131232320;

  public static int mtrl_navigation_bar_item_background = 2131232321;

  public static int mtrl_popupmenu_background = 2131232322;

  public static int mtrl_popupmenu_background_overlay = 2131232323;

  /**
   * The ten mtrl_switch_thumb fields, 2131232324 to 2131232333, are ordered by their full names.
   * So the checked, pressed and unchecked combinations do not form separate pairs by value.
   */
  public static int mtrl_switch_thumb = 2131232324;

  public static int mtrl_switch_thumb_checked = 2131232325;

  public static int mtrl_switch_thumb_checked_pressed = 2131232326;

  public static int mtrl_switch_thumb_checked_unchecked = 2131232327;

  public static int mtrl_switch_thumb_pressed = 2131232328;

  public static int mtrl_switch_thumb_pressed_checked = 2131232329;

  public static int mtrl_switch_thumb_pressed_unchecked = 2131232330;

  public static int mtrl_switch_thumb_unchecked = 2131232331;

  public static int mtrl_switch_thumb_unchecked_checked = 2131232332;

  public static int mtrl_switch_thumb_unchecked_pressed = 2131232333;

  public static int mtrl_switch_track = 2131232334;

  public static int mtrl_switch_track_decoration = 2131232335;

  public static int mtrl_tabs_default_indicator = 2131232336;

  /**
   * After a one-value hole, 59 fields take every value from 2131232338 to 2131232396. The run
   * covers all mvf_ names and continues through notify_panel_notification_icon_bg.
   */
  public static int mvf_bicycle_background = 2131232338;

  public static int mvf_bicycle_dock_icon = 2131232339;

  public static int mvf_bicycle_icon = 2131232340;

  public static int mvf_bicycle_station_background_large_padding = 2131232341;

  public static int mvf_bicycle_station_background_small_padding = 2131232342;

  public static int mvf_bicycle_station_dock_icon = 2131232343;

  public static int mvf_bicycle_station_icon = 2131232344;

  public static int mvf_bicycle_station_pole = 2131232345;

  public static int mvf_bikes_station_background = 2131232346;

  public static int mvf_bikes_station_badge_background = 2131232347;

  public static int mvf_bikes_station_bike = 2131232348;

  public static int mvf_bikes_station_docking = 2131232349;

  public static int mvf_bikes_station_pole = 2131232350;

  public static int mvf_bikes_station_stroke = 2131232351;

  public static int mvf_clock_solid_16_surface_inverse_emphasis_medium = 2131232352;

  public static int mvf_drive_now_station = 2131232353;

  public static int mvf_drive_now_station_cluster = 2131232354;

  public static int mvf_line_color_circle = 2131232355;

  public static int mvf_line_color_square = 2131232356;

  public static int mvf_oval_background = 2131232357;

  public static int mvf_oval_border = 2131232358;

  public static int mvf_rounded_corners_background = 2131232359;

  public static int mvf_transit_border_bg = 2131232360;

  public static int mvf_transit_indicator = 2131232361;

  public static int navigable_bar_live = 2131232362;

  public static int navigation_empty_icon = 2131232363;

  /**
   * The two notificaiton_center_car fields, 2131232364 and 2131232365, are separate from the
   * notification_center_ group and sit before it by value.
   */
  public static int notificaiton_center_car = 2131232364;

  public static int notificaiton_center_car_disable = 2131232365;

  public static int notification_action_background = 2131232366;

  public static int notification_action_next_selector_dark = 2131232367;

  public static int notification_action_prev_selector_dark = 2131232368;

  public static int notification_bg = 2131232369;

  public static int notification_bg_low = 2131232370;

  public static int notification_bg_low_normal = 2131232371;

  public static int notification_bg_low_pressed = 2131232372;

  public static int notification_bg_normal = 2131232373;

  public static int notification_bg_normal_pressed = 2131232374;

  public static int notification_center_badge_dark = 2131232375;

  /**
   * Each notification_center_ kind lists its base name, then its _disable name on the next value:
   * bike at 2131232376 and 2131232377, through walk at 2131232388 and 2131232389.
   */
  public static int notification_center_bike = 2131232376;

  public static int notification_center_bike_disable = 2131232377;

  public static int notification_center_moped = 2131232378;

  public static int notification_center_moped_disable = 2131232379;

  public static int notification_center_ride = 2131232380;

  public static int notification_center_ride_disable = 2131232381;

  public static int notification_center_scooter = 2131232382;

  public static int notification_center_scooter_disable = 2131232383;

  public static int notification_center_taxi = 2131232384;

  public static int notification_center_taxi_disable = 2131232385;

  public static int notification_center_wait = 2131232386;

  public static int notification_center_wait_disable = 2131232387;

  public static int notification_center_walk = 2131232388;

  public static int notification_center_walk_disable = 2131232389;

  public static int notification_icon = 2131232390;

  public static int notification_icon_background = 2131232391;

  public static int notification_oversize_large_icon_bg = 2131232392;

  public static int notification_template_icon_bg = 2131232393;

  public static int notification_template_icon_low_bg = 2131232394;

  public static int notification_tile_bg = 2131232395;

  public static int notify_panel_notification_icon_bg = 2131232396;

  public static int padam_carpool_service_logo = 2131232399;

  public static int page_indicator_on_surface_emphasis_low = 2131232400;

  public static int pager_indicator_dot = 2131232401;

  /**
   * Jumps 6 from pager_indicator_dot at 2131232401, leaving five unnamed values.
   */
  public static int places_ic_clear = 2131232407;

  public static int places_ic_search = 2131232408;

  public static int powered_by_google_dark = 2131232409;

  public static int powered_by_google_light = 2131232410;

  public static int satisfaction_bar_drawable = 2131232413;

  public static int selectable_bg = 2131232414;

  public static int selectable_bg_oval_corners = 2131232415;

  public static int selectable_bg_rounded_corners = 2131232416;

  public static int selectable_bg_rounded_corners_transparent = 2131232417;

  public static int selectable_bg_surface = 2131232418;

  public static int shadow_bottom = 2131232420;

  public static int shadow_bottom_4 = 2131232421;

  public static int shadow_scroll = 2131232422;

  public static int shadow_top = 2131232423;

  public static int shadow_top_4 = 2131232424;

  public static int shadow_top_alpha_33 = 2131232425;

  public static int small_map_icon_bg = 2131232427;

  /**
   * From 2131232427 the steps are 5 and then 13 (2131232432, 2131232445), leaving 4 and 12 unnamed
   * values.
   */
  public static int test_level_drawable = 2131232432;

  public static int tooltip_frame_dark = 2131232445;

  public static int tooltip_frame_light = 2131232446;

  public static int transparency_transition = 2131232448;

  public static int trip_planner_dest_circle = 2131232449;

  public static int trip_planner_origin_circle = 2131232450;

  public static int twitter_handle_background = 2131232455;

  public static int use_user_location_bg = 2131232456;

  public static int user_notification_badge_seen = 2131232457;

  public static int user_notification_badge_selector = 2131232458;

  public static int user_notification_badge_unseen = 2131232459;

  public static int wait_mutli_transit_lines_titles_icon_seperator = 2131232460;

  public static int walk_leg_decor_view_circle = 2131232461;

  /**
   * Jumps 6 from 2131232461, leaving five unnamed. Then another step of 8 leads from
   * wdg_ab_close_24_control_normal at 2131232468 to 2131232476.
   */
  public static int waze_carpool_service_logo = 2131232467;

  public static int wdg_ab_close_24_control_normal = 2131232468;

  public static int wdg_chip_ic_checked_16 = 2131232476;

  public static int wdg_chip_ic_close_16 = 2131232477;

  public static int wdg_circle_clockwise_16_on_surface_emphasis_medium = 2131232478;

  public static int wdg_circle_counterclockwise_16_on_surface_emphasis_medium = 2131232479;

  public static int wdg_continue_16_on_surface_emphasis_medium = 2131232480;

  public static int wdg_cursor_20 = 2131232481;

  public static int wdg_depart_16_on_surface_emphasis_medium = 2131232482;

  public static int wdg_dialog_background = 2131232483;

  public static int wdg_dialog_background_no_corners = 2131232484;

  public static int wdg_directions_small_circle = 2131232485;

  public static int wdg_east_16_on_surface_emphasis_medium = 2131232486;

  public static int wdg_elevator_16_on_surface_emphasis_medium = 2131232487;

  /**
   * Jumps 5 from wdg_elevator_16_on_surface_emphasis_medium at 2131232487, leaving four unnamed
   * values.
   */
  public static int wdg_hard_left_16_on_surface_emphasis_medium = 2131232492;

  public static int wdg_hard_right_16_on_surface_emphasis_medium = 2131232493;

  /**
   * Starts 32 consecutive fields, 2131232494 to 2131232525. Each wdg_ic_report_ group has its
   * plain name first, then its graded variants.
   */
  public static int wdg_ic_report_cleanliness = 2131232494;

  public static int wdg_ic_report_cleanliness_clean = 2131232495;

  public static int wdg_ic_report_cleanliness_dirty = 2131232496;

  public static int wdg_ic_report_cleanliness_filthy = 2131232497;

  public static int wdg_ic_report_cleanliness_spotless = 2131232498;

  public static int wdg_ic_report_crowdedness = 2131232499;

  public static int wdg_ic_report_crowdedness_empty = 2131232500;

  public static int wdg_ic_report_crowdedness_full = 2131232501;

  public static int wdg_ic_report_crowdedness_half_full = 2131232502;

  public static int wdg_ic_report_crowdedness_packed = 2131232503;

  public static int wdg_ic_report_driver_rank = 2131232504;

  public static int wdg_ic_report_facility_condition = 2131232505;

  public static int wdg_ic_report_happening = 2131232506;

  public static int wdg_ic_report_incident = 2131232507;

  public static int wdg_ic_report_line_not_stop = 2131232508;

  public static int wdg_ic_report_platform_change = 2131232509;

  public static int wdg_ic_report_temperature = 2131232510;

  public static int wdg_ic_report_tempreture_boiling = 2131232511;

  public static int wdg_ic_report_tempreture_cool = 2131232512;

  public static int wdg_ic_report_tempreture_freezing = 2131232513;

  public static int wdg_ic_report_tempreture_good = 2131232514;

  public static int wdg_ic_report_tempreture_warm = 2131232515;

  /**
   * The live tab fields run off_1, off_2, on_1, on_2 at 2131232516 to 2131232519. The later tab
   * names go in off-then-on pairs, such as lines_off at 2131232522 and lines_on at 2131232523.
   */
  public static int wdg_ic_tab_directions_live_off_1 = 2131232516;

  public static int wdg_ic_tab_directions_live_off_2 = 2131232517;

  public static int wdg_ic_tab_directions_live_on_1 = 2131232518;

  public static int wdg_ic_tab_directions_live_on_2 = 2131232519;

  public static int wdg_ic_tab_directions_off = 2131232520;

  public static int wdg_ic_tab_directions_on = 2131232521;

  public static int wdg_ic_tab_lines_off = 2131232522;

  public static int wdg_ic_tab_lines_on = 2131232523;

  public static int wdg_ic_tab_nearby_off = 2131232524;

  public static int wdg_ic_tab_nearby_on = 2131232525;

  /**
   * Skips 2131232526 and 2131232527, so the unified_wallet pair starts at 2131232528.
   */
  public static int wdg_ic_tab_unified_wallet_off = 2131232528;

  public static int wdg_ic_tab_unified_wallet_on = 2131232529;

  public static int wdg_ic_tab_wallet_off = 2131232530;

  public static int wdg_ic_tab_wallet_on = 2131232531;

  /**
   * Jumps 10 from wdg_ic_tab_wallet_on at 2131232531, leaving nine values unnamed.
   */
  public static int wdg_left_16_on_surface_emphasis_medium = 2131232541;

  public static int wdg_map_directional_arrow = 2131232542;

  /**
   * Jumps 27 from wdg_map_directional_arrow at 2131232542, leaving 26 unnamed values, the fourth
   * widest hole.
   */
  public static int wdg_north_16_on_surface_emphasis_medium = 2131232569;

  public static int wdg_northeast_16_on_surface_emphasis_medium = 2131232570;

  public static int wdg_northwest_16_on_surface_emphasis_medium = 2131232571;

  /**
   * The stepper names list both add sizes, then both subtract sizes: add_16 at 2131232572, add_42
   * at 2131232573, subtract_16 at 2131232574 and subtract_42 at 2131232575.
   */
  public static int wdg_numeric_stepper_ic_add_16 = 2131232572;

  public static int wdg_numeric_stepper_ic_add_42 = 2131232573;

  public static int wdg_numeric_stepper_ic_subtract_16 = 2131232574;

  public static int wdg_numeric_stepper_ic_subtract_42 = 2131232575;

  public static int wdg_popup_window_background = 2131232576;

  public static int wdg_progress_bar_on_primary = 2131232577;

  public static int wdg_progress_bar_primary = 2131232578;

  public static int wdg_rating_bar_16 = 2131232579;

  public static int wdg_rating_bar_16_background = 2131232580;

  public static int wdg_rating_bar_16_progress = 2131232581;

  /**
   * Each 56-sized rating bar field is 3 above its 16-sized twin; the base name 2131232579 becomes
   * 2131232582, and _progress 2131232581 becomes 2131232584.
   */
  public static int wdg_rating_bar_56 = 2131232582;

  public static int wdg_rating_bar_56_background = 2131232583;

  public static int wdg_rating_bar_56_progress = 2131232584;

  public static int wdg_right_16_on_surface_emphasis_medium = 2131232585;

  public static int wdg_slightly_left_16_on_surface_emphasis_medium = 2131232586;

  public static int wdg_slightly_right_16_on_surface_emphasis_medium = 2131232587;

  public static int wdg_south_16_on_surface_emphasis_medium = 2131232588;

  public static int wdg_south_east_16_on_surface_emphasis_medium = 2131232589;

  public static int wdg_southwest_16_on_surface_emphasis_medium = 2131232590;

  public static int wdg_swipe_button_shape = 2131232592;

  public static int wdg_swipe_button_thumb_off = 2131232593;

  public static int wdg_swipe_button_thumb_on = 2131232594;

  public static int wdg_swipe_button_thumb_shape = 2131232595;

  public static int wdg_text_picker_ic_arrow_end_24 = 2131232596;

  public static int wdg_text_picker_ic_arrow_start_24 = 2131232597;

  /**
   * Jumps 7 from wdg_text_picker_ic_arrow_start_24 at 2131232597, leaving six values unnamed.
   */
  public static int wdg_u_turn_left_16_on_surface_emphasis_medium = 2131232604;

  public static int wdg_u_turn_right_16_on_surface_emphasis_medium = 2131232605;

  public static int wdg_west_16_on_surface_emphasis_medium = 2131232608;

  public static int wdg_wheel_cover = 2131232609;

  public static int wdg_wheel_gradient = 2131232610;

  public static int wdg_wheel_line_divider = 2131232611;

  public static int widget_footer = 2131232613;

  public static int widget_footer_shadow = 2131232614;

  public static int widget_icon_back = 2131232615;

  public static int widget_icon_next = 2131232616;

  /**
   * Highest value in the class, 2131232617. It is 1716 above the first field's 2131230901 and
   * still 16251030 below Integer.MAX_VALUE, so it fits in an int with room to spare.
   */
  public static int widget_preview = 2131232617;
}
