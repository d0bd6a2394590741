package com.cytadex.app;

/**
 * String resource identifiers, from the free trial strings through the map settings strings.
 */
public final class StringResourceIds {
    /**
     * The fields are static but not final, so none is a compile-time constant. None can be a
     * switch case label or an annotation argument, and any code can reassign one at runtime. After
     * that, every later lookup through that field resolves whatever the new value names.
     */
    public static int free_trial_explanation_today_subtitle = 2131887178;
    /**
     * Values climb by exactly one per field and follow the order of the field names, not any
     * grouping by feature. A name added between two others therefore moves every later value up by
     * one. The whole list has to change together; shifting one value alone would make two names
     * share an id or leave one pointing at the wrong entry.
     */
    public static int free_trial_explanation_today_title = 2131887179;
    public static int free_trial_no_times_toast = 2131887180;
    public static int free_trial_no_uses_popup_message = 2131887181;
    public static int free_trial_no_uses_popup_title = 2131887182;
    public static int free_trial_times_toast = 2131887183;
    public static int free_trial_upgrade_cta = 2131887184;
    public static int frequent_line_added_success = 2131887185;
    public static int frequent_line_info_cta = 2131887186;
    public static int frequent_line_info_genie = 2131887187;
    public static int frequent_line_info_message = 2131887188;
    public static int frequent_line_info_title = 2131887189;
    public static int frequent_line_more_info = 2131887190;
    public static int frequent_line_remove_action = 2131887191;
    public static int frequent_line_removed_success = 2131887192;
    public static int frequent_line_title = 2131887193;
    /**
     * Only the resource id is stored here, not the text. The sender id string itself comes from
     * Resources.getString(int) at runtime, so this field cannot be compared to or concatenated
     * with the configured value directly.
     */
    public static int gcm_defaultSenderId = 2131887194;
    /**
     * gcm_defaultSenderId sorts before general_error_description because "gc" precedes "ge". The
     * mixed case later in that name does not affect its position, since the names already differ
     * at the second character.
     */
    public static int general_error_description = 2131887195;
    public static int general_error_title = 2131887196;
    public static int general_tag = 2131887197;
    public static int genie_line_view_1 = 2131887198;
    public static int genie_notification_center_menu = 2131887199;
    public static int genie_report_line = 2131887200;
    public static int genie_suggested_route_1 = 2131887201;
    public static int genie_suggested_route_alternatives = 2131887202;
    public static int genie_tripplan_show_map = 2131887203;
    public static int glimble_move_ticket_not_valid = 2131887204;
    /**
     * Like every field in this class, this holds a lookup id, not the key text. Logging or sending
     * this int exposes only the table position, 2131887205, not the string it resolves to.
     */
    public static int google_api_key = 2131887205;
    public static int google_app_id = 2131887206;
    public static int google_crash_reporting_api_key = 2131887207;
    public static int google_pay_label = 2131887208;
    public static int google_storage_bucket = 2131887209;
    public static int google_wla_api_key = 2131887210;
    public static int got_it = 2131887211;
    public static int gpay_logo_description = 2131887212;
    public static int green_existing_users_popup_message = 2131887213;
    public static int gtfs_initialize_message = 2131887214;
    public static int gtfs_initialize_step_1 = 2131887215;
    public static int gtfs_initialize_step_2 = 2131887216;
    public static int help_center_feedback_button = 2131887217;
    public static int help_center_good_article_a = 2131887218;
    public static int help_center_good_article_q = 2131887219;
    public static int help_center_header = 2131887220;
    public static int help_center_not_find_title = 2131887221;
    public static int help_center_screen_header = 2131887222;
    public static int help_center_search_empty_search_result = 2131887223;
    public static int help_center_search_hint = 2131887224;
    public static int help_center_troubleshooting_link = 2131887225;
    public static int helpful_popup = 2131887226;
    public static int hide_bottom_view_on_scroll_behavior = 2131887227;
    public static int home_location_created = 2131887228;
    public static int home_location_reset = 2131887229;
    public static int home_travel_packages_section_cta = 2131887230;
    public static int home_travel_packages_section_ginie = 2131887231;
    public static int home_travel_packages_section_subtitle = 2131887232;
    public static int home_travel_packages_section_title = 2131887233;
    /**
     * The name ends in "format", but this class stores only the id. Any placeholder count or
     * argument types live in the string resource, and nothing here checks that callers pass
     * matching arguments.
     */
    public static int hours_start_end_format = 2131887234;
    public static int huawei_alert_dialog_button = 2131887235;
    public static int huawei_alert_dialog_description = 2131887236;
    public static int huawei_alert_dialog_title = 2131887237;
    public static int huawei_alert_message = 2131887238;
    public static int ia_ad_identifier = 2131887239;
    public static int ia_skip_rewarded_dialog_close_button = 2131887240;
    public static int ia_skip_rewarded_dialog_keep_watching = 2131887241;
    public static int ia_skip_rewarded_dialog_sub_title = 2131887242;
    public static int ia_skip_rewarded_dialog_title = 2131887243;
    public static int ia_str_video_error = 2131887244;
    public static int ia_video_app_info_text = 2131887245;
    public static int ia_video_before_skip_format = 2131887246;
    public static int ia_video_install_now_text = 2131887247;
    public static int ia_video_instant_install_text = 2131887248;
    public static int ia_video_skip_text = 2131887249;
    /**
     * A shorter name that is a prefix of a longer one sorts first. So ic_flip_24 takes 2131887250,
     * and ic_flip_24_horizontally and ic_flip_24_vertically follow at 2131887251 and 2131887252.
     */
    public static int ic_flip_24 = 2131887250;
    public static int ic_flip_24_horizontally = 2131887251;
    public static int ic_flip_24_vertically = 2131887252;
    public static int ic_rotate_left_24 = 2131887253;
    public static int ic_rotate_right_24 = 2131887254;
    public static int icon_content_description = 2131887255;
    public static int idfm_karos_carpool_name = 2131887256;
    public static int idfm_klaxit_carpool_name = 2131887257;
    public static int imperial_distance_large_frac = 2131887258;
    public static int imperial_distance_large_frac_abbrev = 2131887259;
    public static int in_app_popups_section_title = 2131887260;
    public static int in_progress = 2131887261;
    public static int inappropriate_report_dialog_description = 2131887262;
    public static int inappropriate_report_dialog_title = 2131887263;
    public static int incident_fire = 2131887264;
    public static int incident_medical = 2131887265;
    public static int incident_security = 2131887266;
    public static int incident_title = 2131887267;
    /**
     * This is a single word, so it sorts between incident_title and initializing_activity by plain
     * character comparison. Its value, 2131887268, follows directly from that position.
     */
    public static int indeterminate = 2131887268;
    public static int initializing_activity = 2131887269;
    public static int instagram_base_url = 2131887270;
    public static int instagram_cytadex_username = 2131887271;
    public static int intercity_cta = 2131887272;
    public static int intercity_directions_banner_body1 = 2131887273;
    public static int intercity_directions_banner_body2 = 2131887274;
    public static int intercity_directions_banner_title1 = 2131887275;
    public static int intercity_directions_banner_title2 = 2131887276;
    public static int internet_connection_error_message = 2131887277;
    public static int internet_connection_error_title = 2131887278;
    public static int invalid_email_error = 2131887279;
    public static int invalid_name_error = 2131887280;
    public static int invalid_phone_error = 2131887281;
    public static int item_view_role_description = 2131887282;
    public static int itinerary_activity_title = 2131887283;
    public static int itinerary_earlier = 2131887284;
    public static int itinerary_header = 2131887285;
    public static int itinerary_later = 2131887286;
    public static int itinerary_more_trip_options = 2131887287;
    public static int itinerary_no_group_activity_title = 2131887288;
    public static int itinerary_no_group_from_title = 2131887289;
    public static int itinerary_no_group_to_title = 2131887290;
    public static int itinerary_no_group_view_times = 2131887291;
    public static int itinerary_start_end_times = 2131887292;
    public static int itinerary_train_assistance_button = 2131887293;
    public static int itinerary_train_assistance_chatbot_title = 2131887294;
    public static int lang_id = 2131887295;
    public static int lang_name = 2131887296;
    /**
     * last, last_available_transit and last_refresh are consecutive because a bare name sorts
     * before any longer name that extends it. Renaming any of the three can reorder them and shift
     * their values.
     */
    public static int last = 2131887297;
    public static int last_available_transit = 2131887298;
    public static int last_refresh = 2131887299;
    public static int least_transfers = 2131887300;
    public static int least_walking = 2131887301;
    public static int less_details = 2131887302;
    public static int lets_go_button = 2131887303;
    public static int lets_go_message = 2131887304;
    public static int lets_go_title = 2131887305;
    public static int line_added_favorite = 2131887306;
    public static int line_alert_explanation_genie = 2131887307;
    public static int line_alert_label = 2131887308;
    public static int line_alert_tab_title = 2131887309;
    public static int line_alerts_explanation = 2131887310;
    public static int line_all_label = 2131887311;
    public static int line_category_report_dialog_list_title = 2131887312;
    public static int line_change_direction = 2131887313;
    public static int line_change_time = 2131887314;
    public static int line_cleanliness_hint = 2131887315;
    public static int line_crowdedness_hint = 2131887316;
    public static int line_detail_activity_title = 2131887317;
    public static int line_detail_empty_options_selected_time = 2131887318;
    public static int line_detail_operation_hours = 2131887319;
    public static int line_detail_upcoming = 2131887320;
    public static int line_didnt_stop_hint = 2131887321;
    public static int line_didnt_stop_label = 2131887322;
    public static int line_didnt_stop_title = 2131887323;
    public static int line_driver_rank_hint = 2131887324;
    public static int line_driver_rank_title = 2131887325;
    public static int line_favorites_label = 2131887326;
    public static int line_incident_hint = 2131887327;
    public static int line_my_lines_label = 2131887328;
    public static int line_nearby_station = 2131887329;
    public static int line_not_found_additional_info = 2131887330;
    public static int line_not_found_description = 2131887331;
    public static int line_not_found_hint = 2131887332;
    public static int line_not_found_label = 2131887333;
    public static int line_not_found_search_location_button = 2131887334;
    public static int line_not_found_title = 2131887335;
    public static int line_out_of_service_label = 2131887336;
    public static int line_out_of_service_title = 2131887337;
    public static int line_platform_change_hint = 2131887338;
    public static int line_platform_change_title = 2131887339;
    public static int line_removed_favorite = 2131887340;
    public static int line_report_data = 2131887341;
    public static int line_report_title = 2131887342;
    public static int line_reports_title = 2131887343;
    public static int line_reports_view = 2131887344;
    public static int line_route_change_label = 2131887345;
    public static int line_route_change_title = 2131887346;
    public static int line_schedule_activity_title = 2131887347;
    public static int line_schedule_departure_station = 2131887348;
    public static int line_schedule_destination_header = 2131887349;
    public static int line_schedule_destination_option_all = 2131887350;
    public static int line_schedule_every_min_range = 2131887351;
    public static int line_schedule_incorrect_label = 2131887352;
    public static int line_schedule_incorrect_title = 2131887353;
    public static int line_schedule_other_options = 2131887354;
    public static int line_search_by_agency_hint = 2131887355;
    public static int line_search_by_transit_hint = 2131887356;
    public static int line_search_hint = 2131887357;
    public static int line_service_alerts_selection_activity_title = 2131887358;
    public static int line_sticky_button = 2131887359;
    public static int line_tab_full_schedule = 2131887360;
    public static int line_tab_search_empty_state = 2131887361;
    public static int line_tab_search_empty_state_button = 2131887362;
    public static int line_tab_station_details = 2131887363;
    public static int line_temperature_boiling = 2131887364;
    public static int line_temperature_cool = 2131887365;
    public static int line_temperature_freezing = 2131887366;
    public static int line_temperature_good = 2131887367;
    public static int line_temperature_hint = 2131887368;
    public static int line_temperature_title = 2131887369;
    public static int line_temperature_warm = 2131887370;
    /**
     * The live_arrival_update_ fields run from 2131887371 through 2131887385. Then
     * live_arrival_updates_ names follow, because '_' after "update" sorts before 's'.
     */
    public static int live_arrival_update_already_on = 2131887371;
    public static int live_arrival_update_cancel_message = 2131887372;
    public static int live_arrival_update_cancel_no = 2131887373;
    public static int live_arrival_update_cancel_success = 2131887374;
    public static int live_arrival_update_cancel_title = 2131887375;
    public static int live_arrival_update_cancel_yes = 2131887376;
    public static int live_arrival_update_future_smart_card_title = 2131887377;
    public static int live_arrival_update_genie = 2131887378;
    public static int live_arrival_update_missing_icon = 2131887379;
    public static int live_arrival_update_select_line_title = 2131887380;
    public static int live_arrival_update_smart_card_title = 2131887381;
    public static int live_arrival_update_switch_message = 2131887382;
    public static int live_arrival_update_switch_no = 2131887383;
    public static int live_arrival_update_switch_title = 2131887384;
    public static int live_arrival_update_switch_yes = 2131887385;
    public static int live_arrival_updates_button_new = 2131887386;
    public static int live_arrival_updates_card_genie = 2131887387;
    public static int live_arrival_updates_remove = 2131887388;
    public static int live_directions_benefit_popup_benefit_1 = 2131887389;
    public static int live_directions_benefit_popup_benefit_2 = 2131887390;
    public static int live_directions_benefit_popup_benefit_plus = 2131887391;
    public static int live_directions_benefit_popup_subtitle = 2131887392;
    public static int live_directions_benefit_popup_title = 2131887393;
    /**
     * The off and on variants are two independent ids, not one resource with a parameter. Code
     * that toggles between them must pick the field itself; adding 1 to 2131887394 reaches the
     * "on" entry only because of the current ordering.
     */
    public static int live_directions_stop_alerts_off = 2131887394;
    public static int live_directions_stop_alerts_on = 2131887395;
    public static int live_location_agency_unavailable = 2131887396;
    public static int live_location_button = 2131887397;
    public static int live_location_genie = 2131887398;
    public static int live_location_info_next_stop = 2131887399;
    /**
     * The singular and plural forms are separate fields with adjacent ids, 2131887400 and
     * 2131887401. Passing one where the other is meant still resolves a valid string, so a mix-up
     * shows only in the displayed text and raises no error.
     */
    public static int live_location_info_stop_away = 2131887400;
    public static int live_location_info_stops_away = 2131887401;
    public static int live_location_line_canceled = 2131887402;
    public static int live_location_line_temporarily_unavailable = 2131887403;
    public static int live_location_location_estimated = 2131887404;
    public static int live_location_location_updated = 2131887405;
    public static int live_location_more_info_data_explanation = 2131887406;
    public static int live_location_more_info_data_title = 2131887407;
    public static int live_location_no_result_popup_message = 2131887408;
    public static int live_location_no_result_popup_title = 2131887409;
    public static int live_location_no_results = 2131887410;
    public static int live_location_off_route = 2131887411;
    public static int live_location_off_route_genie = 2131887412;
    public static int live_location_select_station_subtitle = 2131887413;
    public static int live_location_select_station_title = 2131887414;
    public static int live_location_status_no_line_live_location = 2131887415;
    public static int live_location_status_not_departed = 2131887416;
    public static int live_location_status_recent = 2131887417;
    public static int live_location_title = 2131887418;
    public static int live_notification_destination_arrived_subtitle = 2131887419;
    public static int live_notification_destination_arrived_title = 2131887420;
    public static int live_notification_destination_imminent_subtitle = 2131887421;
    public static int live_notification_destination_imminent_title = 2131887422;
    public static int live_notification_destination_near_subtitle = 2131887423;
    public static int live_notification_destination_near_title = 2131887424;
    public static int live_notification_walk_rt = 2131887425;
    public static int live_notification_walk_rt_arrives_at = 2131887426;
    public static int live_notification_walk_rt_now_leaves = 2131887427;
    public static int loading = 2131887428;
    public static int loading_data = 2131887429;
    public static int loading_stations_message = 2131887430;
    public static int loading_stations_title = 2131887431;
    public static int locating = 2131887432;
    public static int location_address_hint = 2131887433;
    public static int location_inaccurate_message = 2131887434;
    public static int location_not_accurate_button = 2131887435;
    public static int location_not_accurate_message1 = 2131887436;
    public static int location_not_accurate_title = 2131887437;
    public static int location_out_of_metro_bounds_message = 2131887438;
    public static int location_rational_live_navigation_message = 2131887439;
    public static int location_rational_live_navigation_title = 2131887440;
    public static int location_rational_map_follow_message = 2131887441;
    public static int location_rational_map_follow_title = 2131887442;
    public static int location_rational_negative_button = 2131887443;
    public static int location_rational_positive_button = 2131887444;
    public static int location_rational_search_location_message = 2131887445;
    public static int location_rational_search_location_title = 2131887446;
    public static int location_rational_start_itinerary_navigation_message = 2131887447;
    public static int location_rational_start_itinerary_navigation_message_new = 2131887448;
    public static int location_rational_start_itinerary_navigation_not_permitted_message = 2131887449;
    public static int location_rational_start_itinerary_navigation_title = 2131887450;
    public static int location_rational_start_line_navigation_message = 2131887451;
    public static int location_rational_start_line_navigation_not_permitted_message = 2131887452;
    public static int location_rational_start_line_navigation_title = 2131887453;
    public static int location_service_disabled_button = 2131887454;
    public static int location_service_disabled_message = 2131887455;
    public static int location_service_disabled_title = 2131887456;
    public static int location_services_disabled_action = 2131887457;
    public static int location_services_disabled_message = 2131887458;
    public static int location_services_not_permitted_message = 2131887459;
    public static int location_services_unavailable_message = 2131887460;
    public static int login_onboarding_phone_input_button = 2131887461;
    public static int login_onboarding_phone_input_hint = 2131887462;
    public static int login_onboarding_phone_input_legal = 2131887463;
    public static int login_onboarding_phone_input_title = 2131887464;
    public static int login_onboarding_phone_personal_details_email_hint = 2131887465;
    public static int login_onboarding_phone_personal_details_external_id_hint = 2131887466;
    public static int login_onboarding_phone_personal_details_message = 2131887467;
    public static int login_onboarding_phone_personal_details_success = 2131887468;
    public static int login_onboarding_phone_personal_details_success_title = 2131887469;
    public static int login_onboarding_phone_verification_hint = 2131887470;
    public static int login_onboarding_phone_verification_no_code_timer = 2131887471;
    public static int login_onboarding_phone_verification_resent = 2131887472;
    public static int login_onboarding_phone_verification_title = 2131887473;
    public static int login_suggestion_message = 2131887474;
    public static int login_suggestion_ok_button = 2131887475;
    public static int login_suggestion_title = 2131887476;
    /**
     * Sorting is by character code, so "m3_" names come before "m3c_" names: '_' is 0x5F and 'c'
     * is 0x63. That is why m3_sys_motion_easing_standard_decelerate gets 2131887493 and
     * m3c_bottom_sheet_collapse_description gets the next value, 2131887494.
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
     * "map_" sorts after every "m3c_" name because '3' (0x33) precedes 'a' (0x61). The map
     * settings strings therefore start right after m3c_wide_navigation_rail_pane_title, at
     * 2131887560.
     */
    public static int map_nearby_stations = 2131887560;
    public static int map_nearby_stations_view = 2131887561;
    public static int map_settings_popup_layer_cars_space = 2131887562;
    public static int map_settings_popup_layer_dockless_bicycles_space = 2131887563;
    public static int map_settings_popup_layer_electric_scooters_space = 2131887564;
    /**
     * This is the last and highest id: 2131887565 = 0x7F1205CD, entry 0x05CD = 1485. Entries 1098
     * through 1485 give 1485 - 1098 + 1 = 388 fields, one per value, with no gaps and no
     * duplicates. Because every value is distinct, an id maps back to exactly one field name here.
     */
    public static int map_settings_popup_layer_kick_scooters_space = 2131887565;
}
