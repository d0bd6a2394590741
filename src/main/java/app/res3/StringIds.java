package app.res3;

/**
 * Holds the integer ids of string resources, one public static int field per resource name, each
 * preceded by a comment that repeats its value, so a changed value has to be changed in both
 * places. The fields are not final, so they are not compile-time constants: they cannot be used as
 * switch case labels or annotation arguments, any code can reassign them at runtime, and every
 * reader gets whatever value the field holds at that moment. Each value follows the packed Android
 * resource id layout of package byte, type byte and a 16-bit entry index: 2131886080 is
 * 0x7F120000, which is package 0x7F, type 0x12 and entry 0x0000. The largest value here,
 * 2131890137, is 0x7F120FD9, so every field shares that package and type and differs only in the
 * entry index. Fields are in name order and their values rise with that order, but the values are
 * not consecutive (abc_toolbar_collapse_description is 2131886106 and action_back is 2131886136),
 * so one id cannot be derived from another by adding an offset.
 */
public final class StringIds {

	//aapt resource value: 2131886080
	public static int abc_action_bar_home_description = 2131886080;

	//aapt resource value: 2131886081
	public static int abc_action_bar_up_description = 2131886081;

	//aapt resource value: 2131886082
	public static int abc_action_menu_overflow_description = 2131886082;

	//aapt resource value: 2131886083
	public static int abc_action_mode_done = 2131886083;

	//aapt resource value: 2131886084
	public static int abc_activity_chooser_view_see_all = 2131886084;

	//aapt resource value: 2131886085
	public static int abc_activitychooserview_choose_application = 2131886085;

	//aapt resource value: 2131886086
	public static int abc_capital_off = 2131886086;

	//aapt resource value: 2131886087
	public static int abc_capital_on = 2131886087;

	//aapt resource value: 2131886088
	public static int abc_menu_alt_shortcut_label = 2131886088;

	//aapt resource value: 2131886089
	public static int abc_menu_ctrl_shortcut_label = 2131886089;

	//aapt resource value: 2131886090
	public static int abc_menu_delete_shortcut_label = 2131886090;

	//aapt resource value: 2131886091
	public static int abc_menu_enter_shortcut_label = 2131886091;

	//aapt resource value: 2131886092
	public static int abc_menu_function_shortcut_label = 2131886092;

	//aapt resource value: 2131886093
	public static int abc_menu_meta_shortcut_label = 2131886093;

	//aapt resource value: 2131886094
	public static int abc_menu_shift_shortcut_label = 2131886094;

	//aapt resource value: 2131886095
	public static int abc_menu_space_shortcut_label = 2131886095;

	//aapt resource value: 2131886096
	public static int abc_menu_sym_shortcut_label = 2131886096;

	//aapt resource value: 2131886097
	public static int abc_prepend_shortcut_label = 2131886097;

	//aapt resource value: 2131886098
	public static int abc_search_hint = 2131886098;

	//aapt resource value: 2131886099
	public static int abc_searchview_description_clear = 2131886099;

	//aapt resource value: 2131886100
	public static int abc_searchview_description_query = 2131886100;

	//aapt resource value: 2131886101
	public static int abc_searchview_description_search = 2131886101;

	//aapt resource value: 2131886102
	public static int abc_searchview_description_submit = 2131886102;

	//aapt resource value: 2131886103
	public static int abc_searchview_description_voice = 2131886103;

	//aapt resource value: 2131886104
	public static int abc_shareactionprovider_share_with = 2131886104;

	//aapt resource value: 2131886105
	public static int abc_shareactionprovider_share_with_application = 2131886105;

	//aapt resource value: 2131886106
	public static int abc_toolbar_collapse_description = 2131886106;

	//aapt resource value: 2131886136
	public static int action_back = 2131886136;

	//aapt resource value: 2131886138
	public static int action_cancel = 2131886138;

	//aapt resource value: 2131886142
	public static int action_clear = 2131886142;

	//aapt resource value: 2131886150
	public static int action_done = 2131886150;

	//aapt resource value: 2131886169
	public static int action_ok = 2131886169;

	//aapt resource value: 2131886178
	public static int action_reset = 2131886178;

	//aapt resource value: 2131886182
	public static int action_search = 2131886182;

	//aapt resource value: 2131886204
	public static int action_view = 2131886204;

	//aapt resource value: 2131886222
	public static int androidx_compose_foundation_autofill = 2131886222;

	//aapt resource value: 2131886223
	public static int androidx_compose_ui_autofill = 2131886223;

	//aapt resource value: 2131886224
	public static int androidx_startup = 2131886224;

	//aapt resource value: 2131886495
	public static int appbar_scrolling_view_behavior = 2131886495;

	//aapt resource value: 2131886529
	public static int blablacardaily_name = 2131886529;

	//aapt resource value: 2131886530
	public static int blablalines_name = 2131886530;

	//aapt resource value: 2131886543
	public static int bottom_sheet_behavior = 2131886543;

	//aapt resource value: 2131886544
	public static int bottomsheet_action_collapse = 2131886544;

	//aapt resource value: 2131886545
	public static int bottomsheet_action_expand = 2131886545;

	//aapt resource value: 2131886546
	public static int bottomsheet_action_expand_halfway = 2131886546;

	//aapt resource value: 2131886547
	public static int bottomsheet_drag_handle_content_description = 2131886547;

	//aapt resource value: 2131886548
	public static int btn_app_to_app_notification_body = 2131886548;

	//aapt resource value: 2131886549
	public static int btn_app_to_app_notification_title = 2131886549;

	//aapt resource value: 2131886550
	public static int btn_go_to_app = 2131886550;

	//aapt resource value: 2131886551
	public static int btn_impression_details_creative = 2131886551;

	//aapt resource value: 2131886552
	public static int btn_impression_details_cta = 2131886552;

	//aapt resource value: 2131886553
	public static int btn_impression_details_cta_message = 2131886553;

	//aapt resource value: 2131886554
	public static int btn_impression_details_id = 2131886554;

	//aapt resource value: 2131886555
	public static int btn_impression_details_offer = 2131886555;

	//aapt resource value: 2131886556
	public static int btn_impression_details_rate = 2131886556;

	//aapt resource value: 2131886557
	public static int btn_impression_details_status = 2131886557;

	//aapt resource value: 2131886558
	public static int btn_impression_details_title = 2131886558;

	//aapt resource value: 2131886559
	public static int btn_impression_details_type = 2131886559;

	//aapt resource value: 2131886560
	public static int btn_impression_details_url = 2131886560;

	//aapt resource value: 2131886561
	public static int btn_install = 2131886561;

	//aapt resource value: 2131886562
	public static int btn_message_waiting_to_install = 2131886562;

	//aapt resource value: 2131886563
	public static int btn_no_store_close = 2131886563;

	//aapt resource value: 2131886564
	public static int btn_no_store_message = 2131886564;

	//aapt resource value: 2131886565
	public static int btn_no_store_title = 2131886565;

	//aapt resource value: 2131886566
	public static int btn_notification_channel_id = 2131886566;

	//aapt resource value: 2131886567
	public static int btn_notification_channel_title = 2131886567;

	//aapt resource value: 2131886568
	public static int btn_was_installed = 2131886568;

	//aapt resource value: 2131886572
	public static int buy = 2131886572;

	//aapt resource value: 2131886573
	public static int buy_ticket = 2131886573;

	//aapt resource value: 2131886574
	public static int call_notification_answer_action = 2131886574;

	//aapt resource value: 2131886575
	public static int call_notification_answer_video_action = 2131886575;

	//aapt resource value: 2131886576
	public static int call_notification_decline_action = 2131886576;

	//aapt resource value: 2131886577
	public static int call_notification_hang_up_action = 2131886577;

	//aapt resource value: 2131886578
	public static int call_notification_incoming_text = 2131886578;

	//aapt resource value: 2131886579
	public static int call_notification_ongoing_text = 2131886579;

	//aapt resource value: 2131886580
	public static int call_notification_screening_text = 2131886580;

	//aapt resource value: 2131886581
	public static int calories = 2131886581;

	//aapt resource value: 2131886582
	public static int cancel = 2131886582;

	//aapt resource value: 2131886602
	public static int carpool_goto_provider_dialog_action = 2131886602;

	//aapt resource value: 2131886603
	public static int carpool_goto_provider_dialog_message = 2131886603;

	//aapt resource value: 2131886604
	public static int carpool_goto_provider_dialog_title = 2131886604;

	//aapt resource value: 2131886615
	public static int carpool_waze_dialog_action = 2131886615;

	//aapt resource value: 2131886616
	public static int carpool_waze_dialog_message = 2131886616;

	//aapt resource value: 2131886617
	public static int carpool_waze_dialog_title = 2131886617;

	//aapt resource value: 2131886618
	public static int carpool_waze_driver = 2131886618;

	//aapt resource value: 2131886635
	public static int character_counter_content_description = 2131886635;

	//aapt resource value: 2131886636
	public static int character_counter_overflowed_content_description = 2131886636;

	//aapt resource value: 2131886637
	public static int character_counter_pattern = 2131886637;

	//aapt resource value: 2131886647
	public static int ciligo_carpool_name = 2131886647;

	//aapt resource value: 2131886655
	public static int clear_text_end_icon_content_description = 2131886655;

	//aapt resource value: 2131886657
	public static int close_drawer = 2131886657;

	//aapt resource value: 2131886658
	public static int close_sheet = 2131886658;

	//aapt resource value: 2131886804
	public static int common_google_play_services_enable_button = 2131886804;

	//aapt resource value: 2131886805
	public static int common_google_play_services_enable_text = 2131886805;

	//aapt resource value: 2131886806
	public static int common_google_play_services_enable_title = 2131886806;

	//aapt resource value: 2131886807
	public static int common_google_play_services_install_button = 2131886807;

	//aapt resource value: 2131886808
	public static int common_google_play_services_install_text = 2131886808;

	//aapt resource value: 2131886809
	public static int common_google_play_services_install_title = 2131886809;

	//aapt resource value: 2131886810
	public static int common_google_play_services_notification_channel_name = 2131886810;

	//aapt resource value: 2131886811
	public static int common_google_play_services_notification_ticker = 2131886811;

	//aapt resource value: 2131886812
	public static int common_google_play_services_unknown_issue = 2131886812;

	//aapt resource value: 2131886813
	public static int common_google_play_services_unsupported_text = 2131886813;

	//aapt resource value: 2131886814
	public static int common_google_play_services_update_button = 2131886814;

	//aapt resource value: 2131886815
	public static int common_google_play_services_update_text = 2131886815;

	//aapt resource value: 2131886816
	public static int common_google_play_services_update_title = 2131886816;

	//aapt resource value: 2131886817
	public static int common_google_play_services_updating_text = 2131886817;

	//aapt resource value: 2131886818
	public static int common_google_play_services_wear_update_text = 2131886818;

	//aapt resource value: 2131886819
	public static int common_open_on_phone = 2131886819;

	//aapt resource value: 2131886820
	public static int common_signin_button_text = 2131886820;

	//aapt resource value: 2131886821
	public static int common_signin_button_text_long = 2131886821;

	//aapt resource value: 2131886899
	public static int default_error_message = 2131886899;

	//aapt resource value: 2131886900
	public static int default_popup_window_title = 2131886900;

	//aapt resource value: 2131886902
	public static int delete = 2131886902;

	//aapt resource value: 2131886932
	public static int done = 2131886932;

	//aapt resource value: 2131886933
	public static int dont_show_again = 2131886933;

	//aapt resource value: 2131886935
	public static int dropdown_menu = 2131886935;

	//aapt resource value: 2131886952
	public static int error_a11y_label = 2131886952;

	//aapt resource value: 2131886953
	public static int error_icon_content_description = 2131886953;

	//aapt resource value: 2131886958
	public static int exposed_dropdown_menu_content_description = 2131886958;

	//aapt resource value: 2131886960
	public static int fab_transformation_scrim_behavior = 2131886960;

	//aapt resource value: 2131886961
	public static int fab_transformation_sheet_behavior = 2131886961;

	//aapt resource value: 2131887196
	public static int general_error_title = 2131887196;

	//aapt resource value: 2131887227
	public static int hide_bottom_view_on_scroll_behavior = 2131887227;

	//aapt resource value: 2131887255
	public static int icon_content_description = 2131887255;

	//aapt resource value: 2131887256
	public static int idfm_karos_carpool_name = 2131887256;

	//aapt resource value: 2131887257
	public static int idfm_klaxit_carpool_name = 2131887257;

	//aapt resource value: 2131887261
	public static int in_progress = 2131887261;

	//aapt resource value: 2131887268
	public static int indeterminate = 2131887268;

	//aapt resource value: 2131887282
	public static int item_view_role_description = 2131887282;

	//aapt resource value: 2131887295
	public static int lang_id = 2131887295;

	//aapt resource value: 2131887477
	public static int m3_exceed_max_badge_text_suffix = 2131887477;

	//aapt resource value: 2131887478
	public static int m3_loading_indicator_content_description = 2131887478;

	//aapt resource value: 2131887479
	public static int m3_ref_typeface_brand_medium = 2131887479;

	//aapt resource value: 2131887480
	public static int m3_ref_typeface_brand_regular = 2131887480;

	//aapt resource value: 2131887481
	public static int m3_ref_typeface_plain_medium = 2131887481;

	//aapt resource value: 2131887482
	public static int m3_ref_typeface_plain_regular = 2131887482;

	//aapt resource value: 2131887483
	public static int m3_sys_motion_easing_emphasized = 2131887483;

	//aapt resource value: 2131887484
	public static int m3_sys_motion_easing_emphasized_accelerate = 2131887484;

	//aapt resource value: 2131887485
	public static int m3_sys_motion_easing_emphasized_decelerate = 2131887485;

	//aapt resource value: 2131887486
	public static int m3_sys_motion_easing_emphasized_path_data = 2131887486;

	//aapt resource value: 2131887487
	public static int m3_sys_motion_easing_legacy = 2131887487;

	//aapt resource value: 2131887488
	public static int m3_sys_motion_easing_legacy_accelerate = 2131887488;

	//aapt resource value: 2131887489
	public static int m3_sys_motion_easing_legacy_decelerate = 2131887489;

	//aapt resource value: 2131887490
	public static int m3_sys_motion_easing_linear = 2131887490;

	//aapt resource value: 2131887491
	public static int m3_sys_motion_easing_standard = 2131887491;

	//aapt resource value: 2131887492
	public static int m3_sys_motion_easing_standard_accelerate = 2131887492;

	//aapt resource value: 2131887493
	public static int m3_sys_motion_easing_standard_decelerate = 2131887493;

	//aapt resource value: 2131887494
	public static int m3c_bottom_sheet_collapse_description = 2131887494;

	//aapt resource value: 2131887495
	public static int m3c_bottom_sheet_dismiss_description = 2131887495;

	//aapt resource value: 2131887496
	public static int m3c_bottom_sheet_drag_handle_description = 2131887496;

	//aapt resource value: 2131887497
	public static int m3c_bottom_sheet_expand_description = 2131887497;

	//aapt resource value: 2131887498
	public static int m3c_bottom_sheet_pane_title = 2131887498;

	//aapt resource value: 2131887499
	public static int m3c_date_input_headline = 2131887499;

	//aapt resource value: 2131887500
	public static int m3c_date_input_headline_description = 2131887500;

	//aapt resource value: 2131887501
	public static int m3c_date_input_invalid_for_pattern = 2131887501;

	//aapt resource value: 2131887502
	public static int m3c_date_input_invalid_not_allowed = 2131887502;

	//aapt resource value: 2131887503
	public static int m3c_date_input_invalid_year_range = 2131887503;

	//aapt resource value: 2131887504
	public static int m3c_date_input_label = 2131887504;

	//aapt resource value: 2131887505
	public static int m3c_date_input_no_input_description = 2131887505;

	//aapt resource value: 2131887506
	public static int m3c_date_input_title = 2131887506;

	//aapt resource value: 2131887507
	public static int m3c_date_picker_headline = 2131887507;

	//aapt resource value: 2131887508
	public static int m3c_date_picker_headline_description = 2131887508;

	//aapt resource value: 2131887509
	public static int m3c_date_picker_navigate_to_year_description = 2131887509;

	//aapt resource value: 2131887510
	public static int m3c_date_picker_no_selection_description = 2131887510;

	//aapt resource value: 2131887511
	public static int m3c_date_picker_scroll_to_earlier_years = 2131887511;

	//aapt resource value: 2131887512
	public static int m3c_date_picker_scroll_to_later_years = 2131887512;

	//aapt resource value: 2131887513
	public static int m3c_date_picker_switch_to_calendar_mode = 2131887513;

	//aapt resource value: 2131887514
	public static int m3c_date_picker_switch_to_day_selection = 2131887514;

	//aapt resource value: 2131887515
	public static int m3c_date_picker_switch_to_input_mode = 2131887515;

	//aapt resource value: 2131887516
	public static int m3c_date_picker_switch_to_next_month = 2131887516;

	//aapt resource value: 2131887517
	public static int m3c_date_picker_switch_to_previous_month = 2131887517;

	//aapt resource value: 2131887518
	public static int m3c_date_picker_switch_to_year_selection = 2131887518;

	//aapt resource value: 2131887519
	public static int m3c_date_picker_title = 2131887519;

	//aapt resource value: 2131887520
	public static int m3c_date_picker_today_description = 2131887520;

	//aapt resource value: 2131887521
	public static int m3c_date_picker_year_picker_pane_title = 2131887521;

	//aapt resource value: 2131887522
	public static int m3c_date_range_input_invalid_range_input = 2131887522;

	//aapt resource value: 2131887523
	public static int m3c_date_range_input_title = 2131887523;

	//aapt resource value: 2131887524
	public static int m3c_date_range_picker_day_in_range = 2131887524;

	//aapt resource value: 2131887525
	public static int m3c_date_range_picker_end_headline = 2131887525;

	//aapt resource value: 2131887526
	public static int m3c_date_range_picker_scroll_to_next_month = 2131887526;

	//aapt resource value: 2131887527
	public static int m3c_date_range_picker_scroll_to_previous_month = 2131887527;

	//aapt resource value: 2131887528
	public static int m3c_date_range_picker_start_headline = 2131887528;

	//aapt resource value: 2131887529
	public static int m3c_date_range_picker_title = 2131887529;

	//aapt resource value: 2131887530
	public static int m3c_dialog = 2131887530;

	//aapt resource value: 2131887531
	public static int m3c_dropdown_menu_collapsed = 2131887531;

	//aapt resource value: 2131887532
	public static int m3c_dropdown_menu_expanded = 2131887532;

	//aapt resource value: 2131887533
	public static int m3c_dropdown_menu_toggle = 2131887533;

	//aapt resource value: 2131887534
	public static int m3c_floating_toolbar_collapse = 2131887534;

	//aapt resource value: 2131887535
	public static int m3c_floating_toolbar_expand = 2131887535;

	//aapt resource value: 2131887536
	public static int m3c_search_bar_search = 2131887536;

	//aapt resource value: 2131887537
	public static int m3c_snackbar_dismiss = 2131887537;

	//aapt resource value: 2131887538
	public static int m3c_snackbar_pane_title = 2131887538;

	//aapt resource value: 2131887539
	public static int m3c_suggestions_available = 2131887539;

	//aapt resource value: 2131887540
	public static int m3c_time_input_dialog_title = 2131887540;

	//aapt resource value: 2131887541
	public static int m3c_time_picker_am = 2131887541;

	//aapt resource value: 2131887542
	public static int m3c_time_picker_dialog_title = 2131887542;

	//aapt resource value: 2131887543
	public static int m3c_time_picker_hour = 2131887543;

	//aapt resource value: 2131887544
	public static int m3c_time_picker_hour_24h_suffix = 2131887544;

	//aapt resource value: 2131887545
	public static int m3c_time_picker_hour_selection = 2131887545;

	//aapt resource value: 2131887546
	public static int m3c_time_picker_hour_suffix = 2131887546;

	//aapt resource value: 2131887547
	public static int m3c_time_picker_hour_text_field = 2131887547;

	//aapt resource value: 2131887548
	public static int m3c_time_picker_minute = 2131887548;

	//aapt resource value: 2131887549
	public static int m3c_time_picker_minute_selection = 2131887549;

	//aapt resource value: 2131887550
	public static int m3c_time_picker_minute_suffix = 2131887550;

	//aapt resource value: 2131887551
	public static int m3c_time_picker_minute_text_field = 2131887551;

	//aapt resource value: 2131887552
	public static int m3c_time_picker_period_toggle_description = 2131887552;

	//aapt resource value: 2131887553
	public static int m3c_time_picker_pm = 2131887553;

	//aapt resource value: 2131887554
	public static int m3c_time_picker_toggle_keyboard = 2131887554;

	//aapt resource value: 2131887555
	public static int m3c_time_picker_toggle_touch = 2131887555;

	//aapt resource value: 2131887556
	public static int m3c_tooltip_long_press_label = 2131887556;

	//aapt resource value: 2131887557
	public static int m3c_tooltip_pane_description = 2131887557;

	//aapt resource value: 2131887558
	public static int m3c_wide_navigation_rail_close_rail = 2131887558;

	//aapt resource value: 2131887559
	public static int m3c_wide_navigation_rail_pane_title = 2131887559;

	//aapt resource value: 2131887571
	public static int map_tapped_location = 2131887571;

	//aapt resource value: 2131887580
	public static int material_clock_display_divider = 2131887580;

	//aapt resource value: 2131887581
	public static int material_clock_toggle_content_description = 2131887581;

	//aapt resource value: 2131887582
	public static int material_hour_24h_suffix = 2131887582;

	//aapt resource value: 2131887583
	public static int material_hour_selection = 2131887583;

	//aapt resource value: 2131887584
	public static int material_hour_suffix = 2131887584;

	//aapt resource value: 2131887585
	public static int material_minute_selection = 2131887585;

	//aapt resource value: 2131887586
	public static int material_minute_suffix = 2131887586;

	//aapt resource value: 2131887587
	public static int material_motion_easing_accelerated = 2131887587;

	//aapt resource value: 2131887588
	public static int material_motion_easing_decelerated = 2131887588;

	//aapt resource value: 2131887589
	public static int material_motion_easing_emphasized = 2131887589;

	//aapt resource value: 2131887590
	public static int material_motion_easing_linear = 2131887590;

	//aapt resource value: 2131887591
	public static int material_motion_easing_standard = 2131887591;

	//aapt resource value: 2131887592
	public static int material_slider_range_end = 2131887592;

	//aapt resource value: 2131887593
	public static int material_slider_range_start = 2131887593;

	//aapt resource value: 2131887594
	public static int material_slider_value = 2131887594;

	//aapt resource value: 2131887595
	public static int material_timepicker_am = 2131887595;

	//aapt resource value: 2131887596
	public static int material_timepicker_clock_mode_description = 2131887596;

	//aapt resource value: 2131887597
	public static int material_timepicker_hour = 2131887597;

	//aapt resource value: 2131887598
	public static int material_timepicker_minute = 2131887598;

	//aapt resource value: 2131887599
	public static int material_timepicker_pm = 2131887599;

	//aapt resource value: 2131887600
	public static int material_timepicker_select_time = 2131887600;

	//aapt resource value: 2131887601
	public static int material_timepicker_text_input_mode_description = 2131887601;

	//aapt resource value: 2131887654
	public static int min = 2131887654;

	//aapt resource value: 2131887657
	public static int minutes_span_active_zero = 2131887657;

	//aapt resource value: 2131887658
	public static int minutes_span_passive_zero = 2131887658;

	//aapt resource value: 2131887659
	public static int mobicoop_carpool_name = 2131887659;

	//aapt resource value: 2131887661
	public static int cytadex_carpool_name = 2131887661;

	//aapt resource value: 2131887733
	public static int mtrl_badge_numberless_content_description = 2131887733;

	//aapt resource value: 2131887734
	public static int mtrl_button_collapsed_content_description = 2131887734;

	//aapt resource value: 2131887735
	public static int mtrl_button_expanded_content_description = 2131887735;

	//aapt resource value: 2131887736
	public static int mtrl_checkbox_button_icon_path_checked = 2131887736;

	//aapt resource value: 2131887737
	public static int mtrl_checkbox_button_icon_path_group_name = 2131887737;

	//aapt resource value: 2131887738
	public static int mtrl_checkbox_button_icon_path_indeterminate = 2131887738;

	//aapt resource value: 2131887739
	public static int mtrl_checkbox_button_icon_path_name = 2131887739;

	//aapt resource value: 2131887740
	public static int mtrl_checkbox_button_path_checked = 2131887740;

	//aapt resource value: 2131887741
	public static int mtrl_checkbox_button_path_group_name = 2131887741;

	//aapt resource value: 2131887742
	public static int mtrl_checkbox_button_path_name = 2131887742;

	//aapt resource value: 2131887743
	public static int mtrl_checkbox_button_path_unchecked = 2131887743;

	//aapt resource value: 2131887744
	public static int mtrl_checkbox_state_description_checked = 2131887744;

	//aapt resource value: 2131887745
	public static int mtrl_checkbox_state_description_indeterminate = 2131887745;

	//aapt resource value: 2131887746
	public static int mtrl_checkbox_state_description_unchecked = 2131887746;

	//aapt resource value: 2131887747
	public static int mtrl_chip_close_icon_content_description = 2131887747;

	//aapt resource value: 2131887748
	public static int mtrl_exceed_max_badge_number_content_description = 2131887748;

	//aapt resource value: 2131887749
	public static int mtrl_exceed_max_badge_number_suffix = 2131887749;

	//aapt resource value: 2131887750
	public static int mtrl_picker_a11y_next_month = 2131887750;

	//aapt resource value: 2131887751
	public static int mtrl_picker_a11y_prev_month = 2131887751;

	//aapt resource value: 2131887752
	public static int mtrl_picker_announce_current_range_selection = 2131887752;

	//aapt resource value: 2131887753
	public static int mtrl_picker_announce_current_selection = 2131887753;

	//aapt resource value: 2131887754
	public static int mtrl_picker_announce_current_selection_none = 2131887754;

	//aapt resource value: 2131887755
	public static int mtrl_picker_cancel = 2131887755;

	//aapt resource value: 2131887756
	public static int mtrl_picker_confirm = 2131887756;

	//aapt resource value: 2131887757
	public static int mtrl_picker_date_header_selected = 2131887757;

	//aapt resource value: 2131887758
	public static int mtrl_picker_date_header_title = 2131887758;

	//aapt resource value: 2131887759
	public static int mtrl_picker_date_header_unselected = 2131887759;

	//aapt resource value: 2131887760
	public static int mtrl_picker_day_of_week_column_header = 2131887760;

	//aapt resource value: 2131887761
	public static int mtrl_picker_end_date_description = 2131887761;

	//aapt resource value: 2131887762
	public static int mtrl_picker_invalid_format = 2131887762;

	//aapt resource value: 2131887763
	public static int mtrl_picker_invalid_format_example = 2131887763;

	//aapt resource value: 2131887764
	public static int mtrl_picker_invalid_format_use = 2131887764;

	//aapt resource value: 2131887765
	public static int mtrl_picker_invalid_range = 2131887765;

	//aapt resource value: 2131887766
	public static int mtrl_picker_navigate_to_current_year_description = 2131887766;

	//aapt resource value: 2131887767
	public static int mtrl_picker_navigate_to_year_description = 2131887767;

	//aapt resource value: 2131887768
	public static int mtrl_picker_out_of_range = 2131887768;

	//aapt resource value: 2131887769
	public static int mtrl_picker_range_header_only_end_selected = 2131887769;

	//aapt resource value: 2131887770
	public static int mtrl_picker_range_header_only_start_selected = 2131887770;

	//aapt resource value: 2131887771
	public static int mtrl_picker_range_header_selected = 2131887771;

	//aapt resource value: 2131887772
	public static int mtrl_picker_range_header_title = 2131887772;

	//aapt resource value: 2131887773
	public static int mtrl_picker_range_header_unselected = 2131887773;

	//aapt resource value: 2131887774
	public static int mtrl_picker_save = 2131887774;

	//aapt resource value: 2131887775
	public static int mtrl_picker_start_date_description = 2131887775;

	//aapt resource value: 2131887776
	public static int mtrl_picker_text_input_date_hint = 2131887776;

	//aapt resource value: 2131887777
	public static int mtrl_picker_text_input_date_range_end_hint = 2131887777;

	//aapt resource value: 2131887778
	public static int mtrl_picker_text_input_date_range_start_hint = 2131887778;

	//aapt resource value: 2131887779
	public static int mtrl_picker_text_input_day_abbr = 2131887779;

	//aapt resource value: 2131887780
	public static int mtrl_picker_text_input_month_abbr = 2131887780;

	//aapt resource value: 2131887781
	public static int mtrl_picker_text_input_year_abbr = 2131887781;

	//aapt resource value: 2131887782
	public static int mtrl_picker_today_description = 2131887782;

	//aapt resource value: 2131887783
	public static int mtrl_picker_toggle_to_calendar_input_mode = 2131887783;

	//aapt resource value: 2131887784
	public static int mtrl_picker_toggle_to_day_selection = 2131887784;

	//aapt resource value: 2131887785
	public static int mtrl_picker_toggle_to_text_input_mode = 2131887785;

	//aapt resource value: 2131887786
	public static int mtrl_picker_toggle_to_year_selection = 2131887786;

	//aapt resource value: 2131887787
	public static int mtrl_picker_toggled_to_day_selection = 2131887787;

	//aapt resource value: 2131887788
	public static int mtrl_picker_toggled_to_year_selection = 2131887788;

	//aapt resource value: 2131887789
	public static int mtrl_switch_thumb_group_name = 2131887789;

	//aapt resource value: 2131887790
	public static int mtrl_switch_thumb_path_checked = 2131887790;

	//aapt resource value: 2131887791
	public static int mtrl_switch_thumb_path_morphing = 2131887791;

	//aapt resource value: 2131887792
	public static int mtrl_switch_thumb_path_name = 2131887792;

	//aapt resource value: 2131887793
	public static int mtrl_switch_thumb_path_pressed = 2131887793;

	//aapt resource value: 2131887794
	public static int mtrl_switch_thumb_path_unchecked = 2131887794;

	//aapt resource value: 2131887795
	public static int mtrl_switch_track_decoration_path = 2131887795;

	//aapt resource value: 2131887796
	public static int mtrl_switch_track_path = 2131887796;

	//aapt resource value: 2131887797
	public static int mtrl_timepicker_cancel = 2131887797;

	//aapt resource value: 2131887798
	public static int mtrl_timepicker_confirm = 2131887798;

	//aapt resource value: 2131887842
	public static int nav_rail_collapsed_a11y_label = 2131887842;

	//aapt resource value: 2131887843
	public static int nav_rail_expanded_a11y_label = 2131887843;

	//aapt resource value: 2131887845
	public static int navigation_menu = 2131887845;

	//aapt resource value: 2131887873
	public static int not_selected = 2131887873;

	//aapt resource value: 2131887877
	public static int notification_channel_carpool_description = 2131887877;

	//aapt resource value: 2131887878
	public static int notification_channel_carpool_name = 2131887878;

	//aapt resource value: 2131887879
	public static int notification_channel_favorites_alerts_description = 2131887879;

	//aapt resource value: 2131887880
	public static int notification_channel_favorites_alerts_name = 2131887880;

	//aapt resource value: 2131887881
	public static int notification_channel_general_description = 2131887881;

	//aapt resource value: 2131887882
	public static int notification_channel_general_name = 2131887882;

	//aapt resource value: 2131887883
	public static int notification_channel_metro_alerts_description = 2131887883;

	//aapt resource value: 2131887884
	public static int notification_channel_metro_alerts_name = 2131887884;

	//aapt resource value: 2131887885
	public static int notification_channel_navigation_description = 2131887885;

	//aapt resource value: 2131887886
	public static int notification_channel_navigation_name = 2131887886;

	//aapt resource value: 2131887887
	public static int notification_channel_payments_description = 2131887887;

	//aapt resource value: 2131887888
	public static int notification_channel_payments_name = 2131887888;

	//aapt resource value: 2131887889
	public static int notification_channel_ride_sharing_description = 2131887889;

	//aapt resource value: 2131887890
	public static int notification_channel_ride_sharing_name = 2131887890;

	//aapt resource value: 2131887891
	public static int notification_channel_surveys_description = 2131887891;

	//aapt resource value: 2131887892
	public static int notification_channel_surveys_name = 2131887892;

	//aapt resource value: 2131887991
	public static int padam_carpool_name = 2131887991;

	//aapt resource value: 2131887994
	public static int password_toggle_content_description = 2131887994;

	//aapt resource value: 2131887995
	public static int path_password_eye = 2131887995;

	//aapt resource value: 2131887996
	public static int path_password_eye_mask_strike_through = 2131887996;

	//aapt resource value: 2131887997
	public static int path_password_eye_mask_visible = 2131887997;

	//aapt resource value: 2131887998
	public static int path_password_strike_through = 2131887998;

	//aapt resource value: 2131888659
	public static int privacy_text = 2131888659;

	//aapt resource value: 2131888664
	public static int privacy_url = 2131888664;

	//aapt resource value: 2131888730
	public static int range_end = 2131888730;

	//aapt resource value: 2131888731
	public static int range_start = 2131888731;

	//aapt resource value: 2131888764
	public static int request_send_error_message = 2131888764;

	//aapt resource value: 2131888774
	public static int response_read_error_message = 2131888774;

	//aapt resource value: 2131888843
	public static int search_menu_title = 2131888843;

	//aapt resource value: 2131888851
	public static int searchbar_scrolling_view_behavior = 2131888851;

	//aapt resource value: 2131888852
	public static int searchview_clear_text_content_description = 2131888852;

	//aapt resource value: 2131888853
	public static int searchview_navigation_content_description = 2131888853;

	//aapt resource value: 2131888855
	public static int selected = 2131888855;

	//aapt resource value: 2131888975
	public static int side_sheet_accessibility_pane_title = 2131888975;

	//aapt resource value: 2131888976
	public static int side_sheet_behavior = 2131888976;

	//aapt resource value: 2131888994
	public static int snackbar_pane_title = 2131888994;

	//aapt resource value: 2131889000
	public static int state_empty = 2131889000;

	//aapt resource value: 2131889001
	public static int state_off = 2131889001;

	//aapt resource value: 2131889002
	public static int state_on = 2131889002;

	//aapt resource value: 2131889037
	public static int status_bar_notification_info_overflow = 2131889037;

	//aapt resource value: 2131889038
	public static int std_extra_button = 2131889038;

	//aapt resource value: 2131889039
	public static int std_negative_button = 2131889039;

	//aapt resource value: 2131889040
	public static int std_neutral_button = 2131889040;

	//aapt resource value: 2131889041
	public static int std_positive_button = 2131889041;

	//aapt resource value: 2131889073
	public static int string_list_delimiter_arrow_left = 2131889073;

	//aapt resource value: 2131889074
	public static int string_list_delimiter_arrow_right = 2131889074;

	//aapt resource value: 2131889075
	public static int string_list_delimiter_dot = 2131889075;

	//aapt resource value: 2131889076
	public static int string_list_delimiter_pipe = 2131889076;

	//aapt resource value: 2131889222
	public static int switch_role = 2131889222;

	//aapt resource value: 2131889223
	public static int tab = 2131889223;

	//aapt resource value: 2131889235
	public static int template_percent = 2131889235;

	//aapt resource value: 2131889240
	public static int terms_of_service_link = 2131889240;

	//aapt resource value: 2131889241
	public static int terms_of_use_url = 2131889241;

	//aapt resource value: 2131889561
	public static int tooltip_description = 2131889561;

	//aapt resource value: 2131889562
	public static int tooltip_label = 2131889562;

	//aapt resource value: 2131889565
	public static int transfer_label = 2131889565;

	//aapt resource value: 2131889566
	public static int transfer_plural = 2131889566;

	//aapt resource value: 2131889567
	public static int transfer_single = 2131889567;

	//aapt resource value: 2131889569
	public static int transit_type_air_line = 2131889569;

	//aapt resource value: 2131889570
	public static int transit_type_alimentadores = 2131889570;

	//aapt resource value: 2131889571
	public static int transit_type_angkot = 2131889571;

	//aapt resource value: 2131889572
	public static int transit_type_aquabus = 2131889572;

	//aapt resource value: 2131889573
	public static int transit_type_autorickshaws = 2131889573;

	//aapt resource value: 2131889574
	public static int transit_type_balsa = 2131889574;

	//aapt resource value: 2131889575
	public static int transit_type_bart = 2131889575;

	//aapt resource value: 2131889576
	public static int transit_type_boat = 2131889576;

	//aapt resource value: 2131889577
	public static int transit_type_brt = 2131889577;

	//aapt resource value: 2131889578
	public static int transit_type_carmelit = 2131889578;

	//aapt resource value: 2131889579
	public static int transit_type_catamara = 2131889579;

	//aapt resource value: 2131889580
	public static int transit_type_chicago_l = 2131889580;

	//aapt resource value: 2131889581
	public static int transit_type_colectivo = 2131889581;

	//aapt resource value: 2131889582
	public static int transit_type_default_bus = 2131889582;

	//aapt resource value: 2131889583
	public static int transit_type_default_cable = 2131889583;

	//aapt resource value: 2131889584
	public static int transit_type_default_ferry = 2131889584;

	//aapt resource value: 2131889585
	public static int transit_type_default_funicular = 2131889585;

	//aapt resource value: 2131889586
	public static int transit_type_default_gondola = 2131889586;

	//aapt resource value: 2131889587
	public static int transit_type_default_rail = 2131889587;

	//aapt resource value: 2131889588
	public static int transit_type_default_subway = 2131889588;

	//aapt resource value: 2131889589
	public static int transit_type_default_tram = 2131889589;

	//aapt resource value: 2131889590
	public static int transit_type_dlr = 2131889590;

	//aapt resource value: 2131889591
	public static int transit_type_dolmus_and_minibus = 2131889591;

	//aapt resource value: 2131889592
	public static int transit_type_ecovia = 2131889592;

	//aapt resource value: 2131889593
	public static int transit_type_executive_coach = 2131889593;

	//aapt resource value: 2131889594
	public static int transit_type_executivo = 2131889594;

	//aapt resource value: 2131889595
	public static int transit_type_green_minibus = 2131889595;

	//aapt resource value: 2131889596
	public static int transit_type_highspeed_train = 2131889596;

	//aapt resource value: 2131889597
	public static int transit_type_israel_railways = 2131889597;

	//aapt resource value: 2131889598
	public static int transit_type_jeepney = 2131889598;

	//aapt resource value: 2131889599
	public static int transit_type_light_train = 2131889599;

	//aapt resource value: 2131889600
	public static int transit_type_lotacao = 2131889600;

	//aapt resource value: 2131889601
	public static int transit_type_lrt = 2131889601;

	//aapt resource value: 2131889602
	public static int transit_type_maglev = 2131889602;

	//aapt resource value: 2131889603
	public static int transit_type_maglev_maglev = 2131889603;

	//aapt resource value: 2131889604
	public static int transit_type_marshrutka = 2131889604;

	//aapt resource value: 2131889605
	public static int transit_type_mcd = 2131889605;

	//aapt resource value: 2131889606
	public static int transit_type_metra = 2131889606;

	//aapt resource value: 2131889607
	public static int transit_type_metro = 2131889607;

	//aapt resource value: 2131889608
	public static int transit_type_metro_valencia = 2131889608;

	//aapt resource value: 2131889609
	public static int transit_type_metrobus = 2131889609;

	//aapt resource value: 2131889610
	public static int transit_type_metrocable = 2131889610;

	//aapt resource value: 2131889611
	public static int transit_type_metrorrey = 2131889611;

	//aapt resource value: 2131889612
	public static int transit_type_micro = 2131889612;

	//aapt resource value: 2131889613
	public static int transit_type_microbuses = 2131889613;

	//aapt resource value: 2131889614
	public static int transit_type_minibus = 2131889614;

	//aapt resource value: 2131889615
	public static int transit_type_monit_sherut = 2131889615;

	//aapt resource value: 2131889616
	public static int transit_type_monorail = 2131889616;

	//aapt resource value: 2131889617
	public static int transit_type_mrt = 2131889617;

	//aapt resource value: 2131889618
	public static int transit_type_mrt_lrt = 2131889618;

	//aapt resource value: 2131889619
	public static int transit_type_national_rail = 2131889619;

	//aapt resource value: 2131889620
	public static int transit_type_navebus = 2131889620;

	//aapt resource value: 2131889621
	public static int transit_type_omnibus = 2131889621;

	//aapt resource value: 2131889622
	public static int transit_type_p2p = 2131889622;

	//aapt resource value: 2131889623
	public static int transit_type_people_mover = 2131889623;

	//aapt resource value: 2131889624
	public static int transit_type_red_minibus = 2131889624;

	//aapt resource value: 2131889625
	public static int transit_type_rer = 2131889625;

	//aapt resource value: 2131889626
	public static int transit_type_river_bus = 2131889626;

	//aapt resource value: 2131889627
	public static int transit_type_ruftaxis = 2131889627;

	//aapt resource value: 2131889628
	public static int transit_type_s_bahn = 2131889628;

	//aapt resource value: 2131889629
	public static int transit_type_schnellbus = 2131889629;

	//aapt resource value: 2131889630
	public static int transit_type_share_taxi = 2131889630;

	//aapt resource value: 2131889631
	public static int transit_type_shuttle = 2131889631;

	//aapt resource value: 2131889632
	public static int transit_type_shuttle_bus = 2131889632;

	//aapt resource value: 2131889633
	public static int transit_type_sitp = 2131889633;

	//aapt resource value: 2131889634
	public static int transit_type_skyrail = 2131889634;

	//aapt resource value: 2131889635
	public static int transit_type_songthaew = 2131889635;

	//aapt resource value: 2131889636
	public static int transit_type_strasenbahn = 2131889636;

	//aapt resource value: 2131889637
	public static int transit_type_streetcar = 2131889637;

	//aapt resource value: 2131889638
	public static int transit_type_subte = 2131889638;

	//aapt resource value: 2131889639
	public static int transit_type_tourist_bus = 2131889639;

	//aapt resource value: 2131889640
	public static int transit_type_train = 2131889640;

	//aapt resource value: 2131889641
	public static int transit_type_tramlink = 2131889641;

	//aapt resource value: 2131889642
	public static int transit_type_tramvia = 2131889642;

	//aapt resource value: 2131889643
	public static int transit_type_transmilenio = 2131889643;

	//aapt resource value: 2131889644
	public static int transit_type_trolebus = 2131889644;

	//aapt resource value: 2131889645
	public static int transit_type_trolleybus = 2131889645;

	//aapt resource value: 2131889646
	public static int transit_type_tube = 2131889646;

	//aapt resource value: 2131889647
	public static int transit_type_uvx = 2131889647;

	//aapt resource value: 2131889648
	public static int transit_type_van = 2131889648;

	//aapt resource value: 2131889649
	public static int transit_type_vertical_elevator = 2131889649;

	//aapt resource value: 2131889827
	public static int units_min = 2131889827;

	//aapt resource value: 2131889832
	public static int units_stop = 2131889832;

	//aapt resource value: 2131889833
	public static int units_stops = 2131889833;

	//aapt resource value: 2131889881
	public static int voice_over_close_button = 2131889881;

	//aapt resource value: 2131889882
	public static int voice_over_collapse = 2131889882;

	//aapt resource value: 2131889885
	public static int voice_over_expand = 2131889885;

	//aapt resource value: 2131889899
	public static int voice_over_line = 2131889899;

	//aapt resource value: 2131889920
	public static int voice_over_options = 2131889920;

	//aapt resource value: 2131889947
	public static int voice_over_towards = 2131889947;

	//aapt resource value: 2131890137
	public static int waze_carpool_name = 2131890137;

}
