/*
 * Maps 1231 names to int values, one per public static field of a single final class, with no
 * methods, so other code reads a field by name and hands the number on to whatever interprets it.
 * The fields are not final, so none is a compile-time constant: each read fetches the current
 * value at run time, the first read of any field initializes the class and assigns all of them,
 * and none can serve as a switch case label. Field names appear in sorted order, and values mostly
 * rise with them in runs of consecutive numbers broken by gaps. The lowest value, 2131886080, is
 * on the first field and the highest, 2131890155, on the last, a span of 4075.
 */
package app.ids2;

/**
 * Being final, the class cannot be subclassed, so no subclass can hide one of these fields behind
 * its own. Java still supplies an implicit public no-argument constructor because none is written,
 * but an instance carries nothing, since every member is static. Read fields through the class
 * name: StringIds.action_ok yields 2131886169.
 */
public final class StringIds {
    /**
     * Opens a run of 27 abc_ fields holding 2131886080 through 2131886106 with no gap, so inside
     * this run a field's value is 2131886080 plus its position counted from zero. abc_capital_off,
     * at position 6, holds 2131886086. Each number is a written-out literal rather than one
     * derived from position, so inserting or removing a field here shifts no neighbouring value.
     */
    public static int abc_action_bar_home_description = 2131886080;
    /**
     * The values lie just under Java's int maximum of 2147483647, leaving 15593492 of headroom
     * above the highest one. Adding two fields therefore overflows: 2131886080 plus 2131886081 is
     * 4263772161, which wraps to -31195135. Subtracting one field from another stays small and
     * correct, because no two values here differ by more than 4075.
     */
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
     * The opening run ends here. accept holds 2131886111, five above the 2131886106 on the field
     * before, so 2131886107 through 2131886110 belong to no field in this class. Code that steps
     * from one value to the next by adding 1 would reach numbers with no field.
     */
    public static int accept = 2131886111;
    public static int accessibility_shortcut_screen_icon = 2131886123;
    /**
     * The two wheelchair fields are adjacent, 2131886130 and 2131886131, while
     * accessibility_shortcut_screen_icon above holds 2131886123. Because the accessible and
     * inaccessible values differ by only 1, a test that compares against a range of values instead
     * of one exact value could accept either.
     */
    public static int accessibility_wheelchair_accessible = 2131886130;
    public static int accessibility_wheelchair_inaccessible = 2131886131;
    /**
     * The 73 action_ fields run from 2131886132 to 2131886208, a span of 77 values with four left
     * unused: 2131886147, 2131886184, 2131886196 and 2131886206. Each unused value falls between
     * two neighbouring fields. For example, action_continue holds 2131886146 and action_discard
     * holds 2131886148.
     */
    public static int action_add = 2131886132;
    public static int action_add_image = 2131886133;
    public static int action_add_pathway = 2131886134;
    public static int action_allow = 2131886135;
    public static int action_back = 2131886136;
    public static int action_call = 2131886137;
    public static int action_cancel = 2131886138;
    public static int action_change = 2131886139;
    public static int action_choose = 2131886140;
    public static int action_choose_station = 2131886141;
    public static int action_clear = 2131886142;
    /**
     * action_close (2131886143) and the plain close field further down (2131886656) have similar
     * names but values 513 apart, so an int compared against one never matches the other. The same
     * holds for action_cancel and cancel, 2131886138 against 2131886582.
     */
    public static int action_close = 2131886143;
    public static int action_confirm = 2131886144;
    public static int action_connect = 2131886145;
    public static int action_continue = 2131886146;
    public static int action_discard = 2131886148;
    public static int action_dismiss = 2131886149;
    public static int action_done = 2131886150;
    public static int action_edit = 2131886151;
    public static int action_edit_station = 2131886152;
    public static int action_facebook = 2131886153;
    public static int action_favorite = 2131886154;
    public static int action_favorite_line_options = 2131886155;
    public static int action_feedback = 2131886156;
    public static int action_install = 2131886157;
    public static int action_join = 2131886158;
    public static int action_keep_editing = 2131886159;
    public static int action_learn_more = 2131886160;
    public static int action_login = 2131886161;
    public static int action_mail = 2131886162;
    public static int action_map = 2131886163;
    public static int action_more = 2131886164;
    public static int action_more_gmb_special_use = 2131886165;
    public static int action_next = 2131886166;
    public static int action_no = 2131886167;
    public static int action_no_keep = 2131886168;
    /**
     * action_ok holds 2131886169 and the plain ok field holds 2131887916, 1747 apart. Code
     * choosing between them must name the exact field it means; nothing links the two numbers.
     */
    public static int action_ok = 2131886169;
    public static int action_open = 2131886170;
    public static int action_order = 2131886171;
    public static int action_rate_us = 2131886172;
    public static int action_read = 2131886173;
    public static int action_read_more = 2131886174;
    public static int action_refresh = 2131886175;
    public static int action_report = 2131886176;
    public static int action_reserve = 2131886177;
    public static int action_reset = 2131886178;
    public static int action_retry = 2131886179;
    public static int action_save = 2131886180;
    public static int action_schedule = 2131886181;
    public static int action_search = 2131886182;
    public static int action_select_photo = 2131886183;
    public static int action_set = 2131886185;
    public static int action_set_location = 2131886186;
    public static int action_share = 2131886187;
    public static int action_show_all = 2131886188;
    public static int action_sign_in = 2131886189;
    public static int action_sms = 2131886190;
    public static int action_spread_the_love = 2131886191;
    public static int action_submit = 2131886192;
    public static int action_switch = 2131886193;
    public static int action_tap_here_capital = 2131886194;
    public static int action_try_again = 2131886195;
    public static int action_turn_on = 2131886197;
    public static int action_twitter = 2131886198;
    public static int action_undo = 2131886199;
    public static int action_unfavorite = 2131886200;
    public static int action_unlock = 2131886201;
    public static int action_upgrade = 2131886202;
    public static int action_validate = 2131886203;
    public static int action_view = 2131886204;
    public static int action_whatsapp = 2131886205;
    /**
     * action_yes holds 2131886207, while the plain yes field near the end holds 2131890154, 3947
     * higher. A check written against one of them ignores the other, just as with the ok and close
     * pairs.
     */
    public static int action_yes = 2131886207;
    public static int action_yes_cancel = 2131886208;
    public static int add_location_title = 2131886214;
    public static int all = 2131886217;
    public static int alphabet = 2131886218;
    /**
     * Names keep the mixed case they are declared with, and Java field names are case-sensitive.
     * This field must be written as android_credentials_TYPE_PASSWORD_CREDENTIAL, and an
     * all-lowercase spelling would not compile. android_ sorts before androidx_ because the
     * underscore comes before the letter x in character order.
     */
    public static int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131886219;
    public static int android_stop_id = 2131886220;
    public static int androidx_compose_foundation_autofill = 2131886222;
    public static int androidx_compose_ui_autofill = 2131886223;
    /**
     * Declaration order and value order part here. This field follows androidx_compose_ui_autofill
     * (2131886223) yet holds 2131886221, below both that field and
     * androidx_compose_foundation_autofill (2131886222). Code that walks the fields in declared
     * order therefore cannot assume each value exceeds the last. A binary search by value over
     * that order could miss entries.
     */
    public static int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131886221;
    public static int androidx_startup = 2131886224;
    /**
     * The 72 api_path_ fields span 2131886244 to 2131886484, a range of 241 values, 169 of which
     * name no field here. Unlike the opening run, no value can be worked out from a neighbour.
     * api_path_migrate_metro_entities_items_request_path holds 2131886345, and the next field,
     * api_path_place_details, holds 2131886391, 46 higher.
     */
    public static int api_path_all_service_alert_digests = 2131886244;
    public static int api_path_app_check_token_refresh = 2131886246;
    public static int api_path_bicycle_request_path = 2131886247;
    public static int api_path_car_details_path = 2131886250;
    public static int api_path_configuration_path = 2131886254;
    public static int api_path_custom_poi_path = 2131886257;
    public static int api_path_device_token_acknowledgement = 2131886261;
    public static int api_path_device_token_migration = 2131886262;
    public static int api_path_extra_user_info_availability_path = 2131886268;
    public static int api_path_find_metro = 2131886270;
    public static int api_path_find_metro_by_ip = 2131886271;
    public static int api_path_firebase_custom_token = 2131886272;
    public static int api_path_forward_geocoder = 2131886276;
    public static int api_path_get_commerical_details = 2131886282;
    public static int api_path_get_metro_agencies_config_request_path = 2131886288;
    public static int api_path_get_popular_locations = 2131886292;
    public static int api_path_get_signed_url = 2131886296;
    public static int api_path_global_preloaded_images_path = 2131886304;
    public static int api_path_line_arrivals_request_path = 2131886309;
    public static int api_path_line_group_trips_no_cache_request_path = 2131886310;
    public static int api_path_line_group_trips_request_path = 2131886311;
    public static int api_path_location_for_place_id = 2131886312;
    public static int api_path_map_items_bicycle_repair = 2131886313;
    public static int api_path_map_items_bicycle_stations = 2131886314;
    public static int api_path_map_items_car_sharing = 2131886315;
    public static int api_path_map_items_commercials = 2131886316;
    public static int api_path_map_items_direct_ads = 2131886317;
    public static int api_path_map_items_dockless_bicycles = 2131886318;
    public static int api_path_map_items_dockless_cars = 2131886319;
    public static int api_path_map_items_dockless_electric_mopeds = 2131886320;
    public static int api_path_map_items_dockless_electric_scooters = 2131886321;
    public static int api_path_map_items_dockless_kick_scooters = 2131886322;
    public static int api_path_map_items_parking_lots = 2131886323;
    public static int api_path_metro_data_request_path = 2131886325;
    public static int api_path_metro_entities_request_path = 2131886326;
    public static int api_path_metro_preloaded_images_path = 2131886327;
    public static int api_path_metro_preloaded_line_search_path = 2131886328;
    public static int api_path_metro_preloaded_specific_line_search_path = 2131886329;
    public static int api_path_metro_revision_request_path = 2131886331;
    public static int api_path_metro_twitter_service_alerts_feeds = 2131886332;
    public static int api_path_migrate_metro_entities_items_request_path = 2131886345;
    /**
     * api_path_place_details ends the 46-value jump noted above. From here to
     * api_path_set_advertising_info the steps are 9, 1, 4, 5, 2, 1, 1, 1 and 3, so each value has
     * to be read from its own field and never computed.
     */
    public static int api_path_place_details = 2131886391;
    public static int api_path_push_payload_service = 2131886400;
    public static int api_path_push_received_request = 2131886401;
    public static int api_path_remote_image_request_path = 2131886405;
    public static int api_path_search_locations_request_path = 2131886410;
    public static int api_path_search_stations_request_path = 2131886412;
    public static int api_path_service_alert_by_id = 2131886413;
    public static int api_path_service_alert_digests_count = 2131886414;
    public static int api_path_service_alerts_by_id = 2131886415;
    public static int api_path_service_alerts_by_line_groups = 2131886416;
    public static int api_path_set_advertising_info = 2131886419;
    public static int api_path_single_metro_entity_item_request_path = 2131886421;
    public static int api_path_single_metro_entity_page_request_path = 2131886422;
    public static int api_path_stop_arrivals_request_path = 2131886424;
    public static int api_path_stop_entity_image_upload_url = 2131886425;
    public static int api_path_stop_items_request_path = 2131886427;
    public static int api_path_supported_metros_path = 2131886429;
    public static int api_path_supported_metros_with_flags_path = 2131886430;
    public static int api_path_trip_planner_search_request_path = 2131886461;
    public static int api_path_trip_planner_search_single_request_path = 2131886462;
    public static int api_path_trip_planner_search_suggestion_request_path = 2131886463;
    public static int api_path_trip_planner_similar_request_path = 2131886464;
    public static int api_path_update_facebook_token_path = 2131886470;
    public static int api_path_update_phone_number_path = 2131886472;
    public static int api_path_update_user_locale_request_path = 2131886473;
    public static int api_path_user_bucket_migration = 2131886475;
    public static int api_path_verification_entity_image_upload_url = 2131886477;
    public static int api_path_verify_phone_number_code_path = 2131886478;
    public static int api_path_walking_polyline_request_path = 2131886479;
    public static int api_path_weather_path = 2131886481;
    public static int api_path_web_url_velocia = 2131886484;
    /**
     * Four fields in a row, 2131886488 to 2131886491. Within each pair the _message field holds
     * the lower value and the _title field the next one up, matching the name order, since
     * "message" sorts before "title". For example, the _manually_message field holds 2131886488
     * and the _manually_title field 2131886489.
     */
    public static int app_is_not_supported_please_download_cytadex_manually_message = 2131886488;
    public static int app_is_not_supported_please_download_cytadex_manually_title = 2131886489;
    public static int app_is_not_supported_please_download_cytadex_message = 2131886490;
    public static int app_is_not_supported_please_download_cytadex_title = 2131886491;
    public static int appbar_scrolling_view_behavior = 2131886495;
    public static int arrive = 2131886502;
    /**
     * The four behavior_ fields hold 2131886516 through 2131886519 with no gap.
     * bottom_sheet_behavior, further down at 2131886543, is a separate field and not part of this
     * run, because its name does not start with behavior_.
     */
    public static int behavior_my_bottom_sheet = 2131886516;
    public static int behavior_scroll_aware_fab = 2131886517;
    public static int behavior_snackbar_aware = 2131886518;
    public static int behavior_translate_scroll_aware_fab = 2131886519;
    /**
     * Six bike_station_ fields occupy 2131886522 through 2131886527 consecutively.
     * bike_station_available_label and bike_station_empty_label, 2131886522 and 2131886524, are
     * two apart only because bike_station_button sorts between them.
     */
    public static int bike_station_available_label = 2131886522;
    public static int bike_station_button = 2131886523;
    public static int bike_station_empty_label = 2131886524;
    public static int bike_station_free_docks_label = 2131886525;
    public static int bike_station_info_unavailable_error = 2131886526;
    public static int bike_station_time_label = 2131886527;
    public static int blablacardaily_name = 2131886529;
    public static int blablalines_name = 2131886530;
    public static int bottom_sheet_behavior = 2131886543;
    /**
     * bottom_sheet_behavior (2131886543) and the bottomsheet_ fields that follow (2131886544 to
     * 2131886547) differ only by an underscore in the name. The underscore version sorts first
     * because the underscore character comes before the letter s.
     */
    public static int bottomsheet_action_collapse = 2131886544;
    public static int bottomsheet_action_expand = 2131886545;
    public static int bottomsheet_action_expand_halfway = 2131886546;
    public static int bottomsheet_drag_handle_content_description = 2131886547;
    public static int buy = 2131886572;
    public static int buy_ticket = 2131886573;
    /**
     * Seven call_notification_ fields hold 2131886574 through 2131886580 without a gap, followed
     * at once by calories (2131886581) and cancel (2131886582). That gives nine consecutive values
     * across three different prefixes.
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
    /**
     * The three carbon_push_rate_ fields hold 2131886587, 2131886588 and 2131886589. The carpool_
     * fields below then step unevenly: 2131886597, 2131886599, 2131886605, 2131886608 and
     * 2131886612, then four consecutive values from 2131886615 to 2131886618.
     */
    public static int carbon_push_rate_bad = 2131886587;
    public static int carbon_push_rate_didnt_go = 2131886588;
    public static int carbon_push_rate_good = 2131886589;
    public static int carpool_driver_nearby = 2131886597;
    public static int carpool_dropoff_label = 2131886599;
    public static int carpool_instantly_bookable = 2131886605;
    public static int carpool_pickup_label = 2131886608;
    public static int carpool_suggest_ride_section_action = 2131886612;
    public static int carpool_waze_dialog_action = 2131886615;
    public static int carpool_waze_dialog_message = 2131886616;
    public static int carpool_waze_dialog_title = 2131886617;
    public static int carpool_waze_driver = 2131886618;
    /**
     * Seven carsharing_order_ fields fill 2131886619 through 2131886625 with no gap. The next
     * field, change_metro_switch_genie, jumps to 2131886631, leaving 2131886626 to 2131886630
     * unused.
     */
    public static int carsharing_order_car_type = 2131886619;
    public static int carsharing_order_interior_label = 2131886620;
    public static int carsharing_order_rate_drive_label = 2131886621;
    public static int carsharing_order_rate_park_label = 2131886622;
    public static int carsharing_order_reserve_button = 2131886623;
    public static int carsharing_order_title = 2131886624;
    public static int carsharing_order_transmission_label = 2131886625;
    public static int change_metro_switch_genie = 2131886631;
    /**
     * The three character_counter_ fields hold 2131886635 to 2131886637, and the choose_ fields
     * that follow hold 2131886640 to 2131886644. This leaves 2131886638 and 2131886639 unused
     * between the two groups.
     */
    public static int character_counter_content_description = 2131886635;
    public static int character_counter_overflowed_content_description = 2131886636;
    public static int character_counter_pattern = 2131886637;
    public static int choose_location = 2131886640;
    public static int choose_location_button = 2131886641;
    public static int choose_location_instruction = 2131886642;
    public static int choose_location_message = 2131886643;
    public static int choose_map = 2131886644;
    public static int ciligo_carpool_name = 2131886647;
    public static int clear_text_end_icon_content_description = 2131886655;
    public static int close = 2131886656;
    public static int close_drawer = 2131886657;
    public static int close_sheet = 2131886658;
    /**
     * Eleven fields with a common prefix start here at 2131886661 and end at 2131886671. The 23
     * fields after them continue without a break from 2131886672 to 2131886694, so the numbering
     * runs on by 1 across the change of prefix, 34 values in all.
     */
    public static int com_braze_api_key = 2131886661;
    public static int com_braze_custom_endpoint = 2131886662;
    public static int com_braze_feed_connection_error_title = 2131886663;
    public static int com_braze_feed_empty = 2131886664;
    public static int com_braze_image_is_read_tag_key = 2131886665;
    public static int com_braze_image_lru_cache_image_url_key = 2131886666;
    public static int com_braze_image_resize_tag_key = 2131886667;
    public static int com_braze_inappmessage_close_content_description = 2131886668;
    public static int com_braze_inappmessage_icon_content_description = 2131886669;
    public static int com_braze_inappmessage_image_content_description = 2131886670;
    public static int com_braze_inline_image_push_notification_header_divider_symbol = 2131886671;
    public static int com_facebook_device_auth_instructions = 2131886672;
    public static int com_facebook_image_download_unknown_error = 2131886673;
    public static int com_facebook_internet_permission_error_message = 2131886674;
    public static int com_facebook_internet_permission_error_title = 2131886675;
    public static int com_facebook_like_button_liked = 2131886676;
    public static int com_facebook_like_button_not_liked = 2131886677;
    public static int com_facebook_loading = 2131886678;
    public static int com_facebook_loginview_cancel_action = 2131886679;
    public static int com_facebook_loginview_log_in_button = 2131886680;
    public static int com_facebook_loginview_log_in_button_continue = 2131886681;
    public static int com_facebook_loginview_log_in_button_long = 2131886682;
    public static int com_facebook_loginview_log_out_action = 2131886683;
    public static int com_facebook_loginview_log_out_button = 2131886684;
    public static int com_facebook_loginview_logged_in_as = 2131886685;
    public static int com_facebook_loginview_logged_in_using_facebook = 2131886686;
    public static int com_facebook_send_button_text = 2131886687;
    public static int com_facebook_share_button_text = 2131886688;
    public static int com_facebook_smart_device_instructions = 2131886689;
    public static int com_facebook_smart_device_instructions_or = 2131886690;
    public static int com_facebook_smart_login_confirmation_cancel = 2131886691;
    public static int com_facebook_smart_login_confirmation_continue_as = 2131886692;
    public static int com_facebook_smart_login_confirmation_title = 2131886693;
    public static int com_facebook_tooltip_default = 2131886694;
    /**
     * The widest gap so far comes before this field: 2131886804 against 2131886694 on the field
     * above, 110 apart, leaving 109 values with no field here. The eighteen common_ fields from
     * here through common_signin_button_text_long then run consecutively to 2131886821.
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
    public static int copy_toast_msg = 2131886839;
    /**
     * The 13 credit_card_ fields span 2131886843 to 2131886858, sixteen values. Three are unused:
     * 2131886848 and 2131886849, between the expiration label and the holder id error, and
     * 2131886856, between the number hint and the postal code error.
     */
    public static int credit_card_country_code_error = 2131886843;
    public static int credit_card_country_code_label = 2131886844;
    public static int credit_card_details_error = 2131886845;
    public static int credit_card_details_label = 2131886846;
    public static int credit_card_expiration_label = 2131886847;
    public static int credit_card_holder_id_error = 2131886850;
    public static int credit_card_holder_name_error = 2131886851;
    public static int credit_card_holder_name_label = 2131886852;
    public static int credit_card_input_cvv_hint = 2131886853;
    public static int credit_card_input_date_hint = 2131886854;
    public static int credit_card_input_number_hint = 2131886855;
    public static int credit_card_postal_code_error = 2131886857;
    public static int credit_card_postal_code_label = 2131886858;
    public static int crop_image_menu_crop = 2131886859;
    /**
     * Ten crowdedness_ fields span 2131886860 to 2131886870, with only 2131886869 unused. The gap
     * falls between crowdedness_line_usually_standing_only at 2131886868 and crowdedness_packed at
     * 2131886870.
     */
    public static int crowdedness_empty = 2131886860;
    public static int crowdedness_full = 2131886861;
    public static int crowdedness_half_full = 2131886862;
    public static int crowdedness_line_available_seats = 2131886863;
    public static int crowdedness_line_crowded = 2131886864;
    public static int crowdedness_line_standing_only = 2131886865;
    public static int crowdedness_line_usually_available_seats = 2131886866;
    public static int crowdedness_line_usually_crowded = 2131886867;
    public static int crowdedness_line_usually_standing_only = 2131886868;
    public static int crowdedness_packed = 2131886870;
    public static int current_location = 2131886872;
    public static int cvv_error = 2131886873;
    public static int dashboard_search_box_genie = 2131886888;
    /**
     * date_today (2131886897) and date_tomorrow (2131886898) are separate from the plain today and
     * tomorrow fields near the end (2131889559 and 2131889560). Each pair is 2662 apart, so code
     * matching one spelling does not match the other.
     */
    public static int date_today = 2131886897;
    public static int date_tomorrow = 2131886898;
    public static int default_error_message = 2131886899;
    public static int default_popup_window_title = 2131886900;
    public static int delete = 2131886902;
    public static int depart = 2131886906;
    public static int developer_options = 2131886907;
    /**
     * Twenty direction_ fields fill 2131886909 through 2131886928 consecutively, ordered by name
     * and not by compass bearing. The four cardinal points fall at 2131886913 (east), 2131886918
     * (north), 2131886923 (south) and 2131886928 (west), so adding or subtracting a fixed step
     * does not turn from one heading to the next.
     */
    public static int direction_circle_clockwise = 2131886909;
    public static int direction_circle_counter_clockwise = 2131886910;
    public static int direction_continue = 2131886911;
    public static int direction_depart = 2131886912;
    public static int direction_east = 2131886913;
    public static int direction_elevator = 2131886914;
    public static int direction_hard_left = 2131886915;
    public static int direction_hard_right = 2131886916;
    public static int direction_left = 2131886917;
    public static int direction_north = 2131886918;
    public static int direction_northeast = 2131886919;
    public static int direction_right = 2131886920;
    public static int direction_slightly_left = 2131886921;
    public static int direction_slightly_right = 2131886922;
    public static int direction_south = 2131886923;
    public static int direction_southeast = 2131886924;
    public static int direction_southwest = 2131886925;
    public static int direction_uturn_left = 2131886926;
    public static int direction_uturn_right = 2131886927;
    public static int direction_west = 2131886928;
    public static int discount_badge = 2131886931;
    public static int done = 2131886932;
    public static int dont_show_again = 2131886933;
    public static int dropdown_menu = 2131886935;
    public static int duration_label = 2131886936;
    public static int edit_location_permission_message = 2131886937;
    public static int edit_location_title = 2131886938;
    public static int email_error = 2131886943;
    public static int email_example = 2131886944;
    public static int entire_trip_duration_format = 2131886951;
    public static int error_a11y_label = 2131886952;
    public static int error_icon_content_description = 2131886953;
    public static int exposed_dropdown_menu_content_description = 2131886958;
    public static int fab_transformation_scrim_behavior = 2131886960;
    public static int fab_transformation_sheet_behavior = 2131886961;
    /**
     * The three fallback_menu_item_ fields hold 2131887015 to 2131887017. They sit 54 above
     * fab_transformation_sheet_behavior's 2131886961, so nothing between those values is declared
     * here.
     */
    public static int fallback_menu_item_copy_link = 2131887015;
    public static int fallback_menu_item_open_in_browser = 2131887016;
    public static int fallback_menu_item_share_link = 2131887017;
    public static int fastest = 2131887018;
    public static int favorite_routes_save_genie = 2131887047;
    public static int favorite_routes_sr_genie = 2131887048;
    public static int fcm_fallback_notification_channel_label = 2131887060;
    public static int find_map = 2131887155;
    public static int flex_time_genie = 2131887160;
    /**
     * Seven format_ fields hold 2131887163 through 2131887169 with no gap. format_dash
     * (2131887164) and format_pipe (2131887169) differ from the string_list_delimiter_ fields
     * further down, which hold 2131889073 to 2131889076, so the two groups never share a value.
     */
    public static int format_counter = 2131887163;
    public static int format_dash = 2131887164;
    public static int format_forward_slash = 2131887165;
    public static int format_last_digits = 2131887166;
    public static int format_number = 2131887167;
    public static int format_percentage = 2131887168;
    public static int format_pipe = 2131887169;
    public static int frequent_line_info_genie = 2131887187;
    public static int general_error_description = 2131887195;
    public static int general_error_title = 2131887196;
    /**
     * Six genie_ fields hold 2131887198 to 2131887203 consecutively. Other fields whose names end
     * in _genie, such as flex_time_genie (2131887160) or route_view_genie (2131888785), are
     * scattered elsewhere by name order, not gathered in this run.
     */
    public static int genie_line_view_1 = 2131887198;
    public static int genie_notification_center_menu = 2131887199;
    public static int genie_report_line = 2131887200;
    public static int genie_suggested_route_1 = 2131887201;
    public static int genie_suggested_route_alternatives = 2131887202;
    public static int genie_tripplan_show_map = 2131887203;
    public static int got_it = 2131887211;
    public static int gtfs_initialize_message = 2131887214;
    public static int gtfs_initialize_step_1 = 2131887215;
    public static int gtfs_initialize_step_2 = 2131887216;
    public static int hide_bottom_view_on_scroll_behavior = 2131887227;
    public static int home_travel_packages_section_ginie = 2131887231;
    public static int huawei_alert_dialog_button = 2131887235;
    public static int huawei_alert_dialog_description = 2131887236;
    public static int huawei_alert_dialog_title = 2131887237;
    public static int huawei_alert_message = 2131887238;
    /**
     * Five ic_ fields hold 2131887250 through 2131887254. The three after them,
     * icon_content_description and the two _carpool_name fields, continue the count to 2131887257,
     * and the two imperial_distance_ fields carry it on to 2131887259.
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
    public static int in_progress = 2131887261;
    public static int indeterminate = 2131887268;
    public static int initializing_activity = 2131887269;
    public static int invalid_email_error = 2131887279;
    public static int invalid_name_error = 2131887280;
    public static int invalid_phone_error = 2131887281;
    public static int item_view_role_description = 2131887282;
    public static int lang_id = 2131887295;
    public static int lang_name = 2131887296;
    public static int least_transfers = 2131887300;
    public static int least_walking = 2131887301;
    public static int less_details = 2131887302;
    public static int line_alert_explanation_genie = 2131887307;
    public static int line_detail_upcoming = 2131887320;
    public static int line_not_found_hint = 2131887332;
    public static int line_not_found_label = 2131887333;
    public static int line_not_found_title = 2131887335;
    public static int line_search_by_agency_hint = 2131887355;
    public static int line_search_by_transit_hint = 2131887356;
    public static int line_search_hint = 2131887357;
    public static int line_tab_search_empty_state = 2131887361;
    public static int line_tab_search_empty_state_button = 2131887362;
    public static int live_arrival_update_genie = 2131887378;
    public static int live_arrival_updates_card_genie = 2131887387;
    public static int live_location_genie = 2131887398;
    public static int live_location_line_canceled = 2131887402;
    public static int live_location_off_route_genie = 2131887412;
    /**
     * Six live_notification_ fields hold 2131887419 to 2131887424, with subtitle and title
     * alternating. Each _subtitle is exactly one below its _title, because the word subtitle sorts
     * before title. For example, the arrived pair is 2131887419 and 2131887420.
     */
    public static int live_notification_destination_arrived_subtitle = 2131887419;
    public static int live_notification_destination_arrived_title = 2131887420;
    public static int live_notification_destination_imminent_subtitle = 2131887421;
    public static int live_notification_destination_imminent_title = 2131887422;
    public static int live_notification_destination_near_subtitle = 2131887423;
    public static int live_notification_destination_near_title = 2131887424;
    public static int loading = 2131887428;
    public static int loading_data = 2131887429;
    public static int locating = 2131887432;
    public static int location_inaccurate_message = 2131887434;
    /**
     * The six location_rational_ fields hold 2131887441 to 2131887446 without a gap. The four
     * location_services_ fields below form their own run, 2131887457 to 2131887460.
     */
    public static int location_rational_map_follow_message = 2131887441;
    public static int location_rational_map_follow_title = 2131887442;
    public static int location_rational_negative_button = 2131887443;
    public static int location_rational_positive_button = 2131887444;
    public static int location_rational_search_location_message = 2131887445;
    public static int location_rational_search_location_title = 2131887446;
    public static int location_services_disabled_action = 2131887457;
    public static int location_services_disabled_message = 2131887458;
    public static int location_services_not_permitted_message = 2131887459;
    public static int location_services_unavailable_message = 2131887460;
    /**
     * The 17 m3_ fields (2131887477 to 2131887493) are followed at once by the 66 m3c_ fields
     * (2131887494 to 2131887559), giving 83 consecutive values. Within that run, position gives
     * the value: m3c_date_input_headline, sixth of the m3c_ fields, holds 2131887494 plus 5, that
     * is 2131887499.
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
    /**
     * m3c_time_picker_am (2131887541) and m3c_time_picker_pm (2131887553) are twelve apart. The
     * ten hour and minute fields sort between "am" and "pm", so am and pm are not neighbours even
     * though they form a pair.
     */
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
    public static int map_tapped_location = 2131887571;
    /**
     * Twenty-two material_ fields hold 2131887580 to 2131887601 with no gap. The run starts nine
     * above map_tapped_location's 2131887571, so 2131887572 to 2131887579 name no field.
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
    public static int maybe_later = 2131887604;
    /**
     * metric_distance_large_frac (2131887606) and its _abbrev partner (2131887607) stand far from
     * the imperial_distance_ pair at 2131887258 and 2131887259, 348 lower. The two systems share
     * no values, so code picking a unit must name its field directly.
     */
    public static int metric_distance_large_frac = 2131887606;
    public static int metric_distance_large_frac_abbrev = 2131887607;
    public static int metro_updated_title = 2131887620;
    public static int metro_updating_message = 2131887621;
    public static int min = 2131887654;
    public static int minutes_span_active_zero = 2131887657;
    public static int minutes_span_passive_zero = 2131887658;
    public static int mobicoop_carpool_name = 2131887659;
    public static int month = 2131887660;
    /**
     * more_details (2131887710) and less_details (2131887302) are 408 apart. A toggle between them
     * cannot reach one by adding or subtracting a fixed step from the other.
     */
    public static int more_details = 2131887710;
    /**
     * Sixty-six mtrl_ fields fill 2131887733 through 2131887798 consecutively, after a gap of 23
     * from more_details at 2131887710. Within the run, the 39 mtrl_picker_ fields occupy
     * 2131887750 to 2131887788 and the eight mtrl_switch_ fields 2131887789 to 2131887796.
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
     * name (2131887836) sits 38 above mtrl_timepicker_confirm's 2131887798, the last mtrl_ field.
     * The nav_ and navigation_ fields after it resume at 2131887842, skipping 2131887837 to
     * 2131887841.
     */
    public static int name = 2131887836;
    public static int nav_rail_collapsed_a11y_label = 2131887842;
    public static int nav_rail_expanded_a11y_label = 2131887843;
    public static int navigate = 2131887844;
    public static int navigation_menu = 2131887845;
    public static int nearby_device_type_tablet = 2131887846;
    public static int nearby_primary_genie = 2131887847;
    public static int network_unavailable_message = 2131887849;
    public static int new_badge = 2131887851;
    public static int no = 2131887859;
    public static int no_network_description = 2131887865;
    public static int no_network_title = 2131887866;
    public static int no_price = 2131887867;
    public static int no_thanks = 2131887870;
    public static int no_time = 2131887871;
    public static int not_now_button = 2131887872;
    public static int not_selected = 2131887873;
    /**
     * Sixteen notification_channel_ fields hold 2131887877 to 2131887892, as eight pairs. Within
     * each pair the _description field is one below the _name field: the carpool pair is
     * 2131887877 and 2131887878, and the surveys pair 2131887891 and 2131887892.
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
    public static int now = 2131887896;
    public static int number_of_number = 2131887897;
    public static int offline_section_name = 2131887913;
    public static int offline_trip_plan_destination_hint = 2131887914;
    public static int offline_trip_plan_origin_hint = 2131887915;
    /**
     * ok (2131887916) is followed by open_file_chooser at 2131887981, 65 higher. No field here
     * takes the values between them.
     */
    public static int ok = 2131887916;
    public static int open_file_chooser = 2131887981;
    public static int open_network_settings = 2131887983;
    public static int open_street_map_contributors = 2131887984;
    public static int open_street_map_copyright_link = 2131887985;
    public static int open_street_map_link_name = 2131887986;
    public static int optional = 2131887988;
    public static int padam_carpool_name = 2131887991;
    /**
     * From password (2131887993) to pathway_map_info_window_exit (2131888004), twelve fields run
     * consecutively. The run crosses from 2131887999 to 2131888000 at pathway_guidance_entrance to
     * pathway_guidance_exit, so a decimal roll-over does not mark a break.
     */
    public static int password = 2131887993;
    public static int password_toggle_content_description = 2131887994;
    public static int path_password_eye = 2131887995;
    public static int path_password_eye_mask_strike_through = 2131887996;
    public static int path_password_eye_mask_visible = 2131887997;
    public static int path_password_strike_through = 2131887998;
    public static int pathway_guidance_entrance = 2131887999;
    public static int pathway_guidance_exit = 2131888000;
    public static int pathway_guidance_platform = 2131888001;
    public static int pathway_map_info_window_entrance = 2131888002;
    public static int pathway_map_info_window_entrance_exit = 2131888003;
    public static int pathway_map_info_window_exit = 2131888004;
    /**
     * The 22 payment_ fields span 2131888034 to 2131888555, a range of 522 values. The jump from
     * payment_country_error (2131888055) to payment_registration_country_label (2131888412) is
     * 357, the largest step inside this group.
     */
    public static int payment_billing_address = 2131888034;
    public static int payment_city = 2131888052;
    public static int payment_city_error = 2131888053;
    public static int payment_country_error = 2131888055;
    public static int payment_registration_country_label = 2131888412;
    public static int payment_registration_credit_card_id = 2131888413;
    public static int payment_registration_credit_card_optional_id = 2131888414;
    public static int payment_registration_enter_credit_card_invalid_expiration = 2131888422;
    public static int payment_registration_enter_zip_code_error = 2131888445;
    public static int payment_registration_enter_zip_code_hint = 2131888446;
    public static int payment_registrations_enter_credit_card_cvv = 2131888476;
    public static int payment_state = 2131888496;
    public static int payment_state_error = 2131888497;
    public static int payment_street_line_1 = 2131888511;
    public static int payment_street_line_1_error = 2131888512;
    public static int payment_street_line_2 = 2131888513;
    /**
     * The six payment_validation_ fields hold 2131888550 to 2131888555. Itinerary, lines and stops
     * each appear as a _connected_genie field directly below a _first_use_genie field, because
     * "connected" sorts before "first".
     */
    public static int payment_validation_itinerary_connected_genie = 2131888550;
    public static int payment_validation_itinerary_first_use_genie = 2131888551;
    public static int payment_validation_lines_connected_genie = 2131888552;
    public static int payment_validation_lines_first_use_genie = 2131888553;
    public static int payment_validation_stops_connected_genie = 2131888554;
    public static int payment_validation_stops_first_use_genie = 2131888555;
    /**
     * From permission_popup_notifications_allow_button (2131888586) to platform_short
     * (2131888612), 27 fields run with no gap. That run includes the fourteen pickup_drop_off_
     * fields at 2131888595 to 2131888608.
     */
    public static int permission_popup_notifications_allow_button = 2131888586;
    public static int permission_popup_notifications_notnow_button = 2131888587;
    public static int permission_popup_notifications_positive_subtitle = 2131888588;
    public static int permission_popup_notifications_positive_title = 2131888589;
    public static int personalized_genie = 2131888590;
    public static int phone_example = 2131888591;
    public static int pick_image_camera = 2131888592;
    public static int pick_image_chooser_title = 2131888593;
    public static int pick_image_gallery = 2131888594;
    public static int pickup_drop_off_bottom_sheet_cta_call = 2131888595;
    public static int pickup_drop_off_bottom_sheet_cta_open_url = 2131888596;
    public static int pickup_drop_off_bottom_sheet_drop_off_contact_agency = 2131888597;
    public static int pickup_drop_off_bottom_sheet_drop_off_contact_driver = 2131888598;
    public static int pickup_drop_off_bottom_sheet_header = 2131888599;
    public static int pickup_drop_off_bottom_sheet_no_details = 2131888600;
    public static int pickup_drop_off_bottom_sheet_pickup_contact_agency = 2131888601;
    public static int pickup_drop_off_bottom_sheet_pickup_contact_driver = 2131888602;
    public static int pickup_drop_off_contact_agency = 2131888603;
    public static int pickup_drop_off_contact_driver = 2131888604;
    public static int pickup_drop_off_drop_off_only = 2131888605;
    public static int pickup_drop_off_phone_details = 2131888606;
    public static int pickup_drop_off_pickup_only = 2131888607;
    public static int pickup_drop_off_website_details = 2131888608;
    public static int place_autocomplete_clear_button = 2131888609;
    public static int place_autocomplete_search_hint = 2131888610;
    public static int platform_number = 2131888611;
    public static int platform_short = 2131888612;
    /**
     * popup_bike_station (2131888624) and its _lower partner (2131888625) come first. The twenty
     * popup_dockless_ fields then hold 2131888628 to 2131888647. Each _lower field is one above
     * its base field, as with popup_dockless_bike at 2131888629 and popup_dockless_bike_lower at
     * 2131888630.
     */
    public static int popup_bike_station = 2131888624;
    public static int popup_bike_station_lower = 2131888625;
    public static int popup_dockless_battery_label = 2131888628;
    public static int popup_dockless_bike = 2131888629;
    public static int popup_dockless_bike_lower = 2131888630;
    public static int popup_dockless_car = 2131888631;
    public static int popup_dockless_car_lower = 2131888632;
    public static int popup_dockless_directions_button = 2131888633;
    public static int popup_dockless_download_app_button = 2131888634;
    public static int popup_dockless_ebike = 2131888635;
    public static int popup_dockless_ebike_lower = 2131888636;
    public static int popup_dockless_emoped = 2131888637;
    public static int popup_dockless_emoped_lower = 2131888638;
    public static int popup_dockless_escooter = 2131888639;
    public static int popup_dockless_escooter_lower = 2131888640;
    public static int popup_dockless_num_of_helmets_label = 2131888641;
    public static int popup_dockless_num_of_seats_label = 2131888642;
    public static int popup_dockless_open_app_button = 2131888643;
    public static int popup_dockless_price_label = 2131888644;
    public static int popup_dockless_scooter = 2131888645;
    public static int popup_dockless_scooter_lower = 2131888646;
    public static int popup_dockless_walking_label = 2131888647;
    public static int popup_remove_description = 2131888652;
    public static int popup_update = 2131888654;
    /**
     * position_end (2131888655) sits one below position_start (2131888656), and range_end
     * (2131888730) one below range_start (2131888731). In both pairs the end field comes first,
     * because "end" sorts before "start".
     */
    public static int position_end = 2131888655;
    public static int position_start = 2131888656;
    public static int privacy_text = 2131888659;
    public static int privacy_url = 2131888664;
    /**
     * quantity (2131888715) and quantity_w_parameter (2131888716) are adjacent. The longer name
     * sorts after the shorter one it begins with, so the shorter name always comes first.
     */
    public static int quantity = 2131888715;
    public static int quantity_w_parameter = 2131888716;
    public static int range_end = 2131888730;
    public static int range_start = 2131888731;
    public static int refresh = 2131888732;
    public static int remove = 2131888743;
    public static int report_disclaimer = 2131888757;
    public static int reports_email = 2131888759;
    public static int reports_message_hint = 2131888760;
    public static int reports_submit = 2131888761;
    public static int reports_thank_you = 2131888762;
    public static int request_send_error_message = 2131888764;
    public static int required = 2131888765;
    public static int required_fields_error = 2131888766;
    public static int reservation_label = 2131888771;
    public static int resolve_google_services_unavailability = 2131888773;
    public static int response_read_error_message = 2131888774;
    public static int retry_connect = 2131888778;
    public static int route_view_genie = 2131888785;
    public static int save = 2131888824;
    public static int scan_code = 2131888825;
    public static int schedule_view_every_min_range_linebreak = 2131888826;
    public static int search_for = 2131888829;
    public static int search_intermediate_stop_genie = 2131888830;
    public static int search_intermediate_stop_placeholder = 2131888831;
    public static int search_line_option = 2131888832;
    public static int search_lines_empty_state_message = 2131888833;
    public static int search_lines_tab_hint = 2131888834;
    public static int search_location_empty_state = 2131888836;
    public static int search_location_example_section_header = 2131888837;
    public static int search_locations_genie = 2131888838;
    public static int search_locations_section_title = 2131888839;
    public static int search_locations_tab = 2131888840;
    public static int search_locations_tab_hint = 2131888841;
    public static int search_map = 2131888842;
    public static int search_menu_title = 2131888843;
    public static int search_more_results = 2131888845;
    public static int search_promoted_locations_section_title = 2131888846;
    public static int search_recent_reset = 2131888847;
    public static int search_recent_section_title = 2131888848;
    public static int search_stop_empty_state = 2131888849;
    public static int search_stops_section_title = 2131888850;
    public static int searchbar_scrolling_view_behavior = 2131888851;
    public static int searchview_clear_text_content_description = 2131888852;
    public static int searchview_navigation_content_description = 2131888853;
    public static int selected = 2131888855;
    public static int send = 2131888856;
    public static int send_email_chooser_hint = 2131888857;
    public static int send_mail_chooser = 2131888858;
    public static int server_busy_error_message = 2131888859;
    /**
     * Ten server_path_ fields hold 2131888862 to 2131888871 consecutively. The two tvm fields,
     * 2131888869 and 2131888870, are separate values, so code switching between them must name
     * each field.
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
    public static int server_path_weather_server = 2131888871;
    public static int service_alert_line_status = 2131888878;
    public static int service_alert_time_range_header = 2131888880;
    /**
     * The five service_alerts_status_ fields hold 2131888890 to 2131888894.
     * service_alert_line_status (2131888878) and service_alert_time_range_header (2131888880) are
     * in a separate prefix without the s and sort ahead of them.
     */
    public static int service_alerts_status_additional = 2131888890;
    public static int service_alerts_status_canceled = 2131888891;
    public static int service_alerts_status_changed = 2131888892;
    public static int service_alerts_status_regular = 2131888893;
    public static int service_alerts_status_unknown = 2131888894;
    public static int set_date = 2131888900;
    public static int set_month = 2131888901;
    public static int settings = 2131888902;
    /**
     * The twelve settings_accessibility_ fields span 2131888903 to 2131888915. Only 2131888907 is
     * unused, between the _mm_title field at 2131888906 and the _preferences_header field at
     * 2131888908.
     */
    public static int settings_accessibility = 2131888903;
    public static int settings_accessibility_mm_confirm = 2131888904;
    public static int settings_accessibility_mm_subtitle = 2131888905;
    public static int settings_accessibility_mm_title = 2131888906;
    public static int settings_accessibility_preferences_header = 2131888908;
    public static int settings_accessibility_routes_confirm = 2131888909;
    public static int settings_accessibility_routes_subtitle = 2131888910;
    public static int settings_accessibility_routes_title = 2131888911;
    public static int settings_accessibility_services_header = 2131888912;
    public static int settings_accessibility_train_assistance_subtitle = 2131888913;
    public static int settings_accessibility_train_assistance_success = 2131888914;
    public static int settings_accessibility_train_assistance_title = 2131888915;
    public static int share_with = 2131888960;
    /**
     * Ten shortcut_screen_ fields fill 2131888961 to 2131888970. For each of directions, lines and
     * stations, the bare field comes first, then _subtitle, then _title, each one higher than the
     * last.
     */
    public static int shortcut_screen_directions = 2131888961;
    public static int shortcut_screen_directions_subtitle = 2131888962;
    public static int shortcut_screen_directions_title = 2131888963;
    public static int shortcut_screen_genie = 2131888964;
    public static int shortcut_screen_lines = 2131888965;
    public static int shortcut_screen_lines_subtitle = 2131888966;
    public static int shortcut_screen_lines_title = 2131888967;
    public static int shortcut_screen_stations = 2131888968;
    public static int shortcut_screen_stations_subtitle = 2131888969;
    public static int shortcut_screen_stations_title = 2131888970;
    public static int show_less = 2131888972;
    public static int show_map = 2131888973;
    public static int show_more = 2131888974;
    public static int side_sheet_accessibility_pane_title = 2131888975;
    public static int side_sheet_behavior = 2131888976;
    public static int skip = 2131888977;
    public static int slider_indication = 2131888978;
    public static int sliding_button_voice_over_activate = 2131888979;
    public static int sliding_button_voice_over_dectivate = 2131888980;
    public static int sliding_button_voice_over_state_off = 2131888981;
    public static int sliding_button_voice_over_state_on = 2131888982;
    public static int smart_component_recently_viewed_trip_genie = 2131888991;
    public static int snackbar_pane_title = 2131888994;
    /**
     * state_empty (2131889000), state_off (2131889001) and state_on (2131889002) are consecutive,
     * so on is off plus 1. Any test of a field against one of these must still compare exact
     * values, since the three differ by only 1 or 2.
     */
    public static int state_empty = 2131889000;
    public static int state_off = 2131889001;
    public static int state_on = 2131889002;
    public static int station_schedule_state_canceled = 2131889013;
    public static int station_schedule_state_delayed = 2131889014;
    public static int station_schedule_state_early = 2131889015;
    public static int station_schedule_state_on_time = 2131889016;
    public static int station_type_title = 2131889017;
    /**
     * From status_bar_notification_info_overflow (2131889037) through stop_action_unfavorite
     * (2131889043), seven fields run without a gap, including the four std_ fields at 2131889038
     * to 2131889041.
     */
    public static int status_bar_notification_info_overflow = 2131889037;
    public static int std_extra_button = 2131889038;
    public static int std_negative_button = 2131889039;
    public static int std_neutral_button = 2131889040;
    public static int std_positive_button = 2131889041;
    public static int stop_action_favorite = 2131889042;
    public static int stop_action_unfavorite = 2131889043;
    public static int stop_option_schedules = 2131889065;
    public static int stop_search_by_transit_hint = 2131889069;
    public static int stop_search_hint = 2131889070;
    public static int string_list_delimiter_arrow_left = 2131889073;
    public static int string_list_delimiter_arrow_right = 2131889074;
    public static int string_list_delimiter_dot = 2131889075;
    public static int string_list_delimiter_pipe = 2131889076;
    public static int subscription_banner_cta_upgrade = 2131889090;
    /**
     * The suggested_routes_ fields step unevenly: 2131889183, 2131889186, 2131889193, 2131889196
     * and 2131889198. None can be derived from another.
     */
    public static int suggested_routes_bike_view_more_button = 2131889183;
    public static int suggested_routes_depart = 2131889186;
    public static int suggested_routes_more_button = 2131889193;
    public static int suggested_routes_rental_bike_view_more_button = 2131889196;
    public static int suggested_routes_show_more = 2131889198;
    public static int switch_role = 2131889222;
    public static int tab = 2131889223;
    public static int tap_to_view = 2131889230;
    public static int template_percent = 2131889235;
    public static int terms_of_service_link = 2131889240;
    public static int terms_of_use_url = 2131889241;
    public static int ticket_plural = 2131889289;
    public static int ticket_single = 2131889296;
    /**
     * The 22 time_display_ fields start a run of 33 consecutive values, 2131889337 to 2131889369.
     * It goes on through time_filter_, time_picker_ and time_range and ends at
     * to_specific_destination.
     */
    public static int time_display_every = 2131889337;
    public static int time_display_every_min_range = 2131889338;
    public static int time_display_expanded_explanation = 2131889339;
    public static int time_display_expanded_explanation_title = 2131889340;
    public static int time_display_expanded_explanation_url = 2131889341;
    public static int time_display_expanded_relevant = 2131889342;
    public static int time_display_expanded_updated = 2131889343;
    public static int time_display_expanded_voiceover_arrivals_title = 2131889344;
    public static int time_display_expanded_voiceover_relevant = 2131889345;
    public static int time_display_genie = 2131889346;
    public static int time_display_scheduled_time = 2131889347;
    public static int time_display_subtitle_deviated = 2131889348;
    public static int time_display_subtitle_high = 2131889349;
    public static int time_display_subtitle_historical_time = 2131889350;
    public static int time_display_subtitle_low = 2131889351;
    public static int time_display_subtitle_medium = 2131889352;
    public static int time_display_subtitle_no_rt = 2131889353;
    public static int time_display_subtitle_official_time = 2131889354;
    public static int time_display_subtitle_traffic = 2131889355;
    public static int time_display_voiceover_arrives = 2131889356;
    public static int time_display_voiceover_arrives_at = 2131889357;
    public static int time_display_voiceover_arrives_in = 2131889358;
    public static int time_filter_last = 2131889359;
    public static int time_filter_next = 2131889360;
    public static int time_picker_arrive_by = 2131889361;
    public static int time_picker_depart_at = 2131889362;
    public static int time_picker_last = 2131889363;
    public static int time_picker_leave_now = 2131889364;
    public static int time_picker_select_current = 2131889365;
    public static int time_picker_select_different_time = 2131889366;
    public static int time_picker_select_time = 2131889367;
    public static int time_range = 2131889368;
    public static int to_specific_destination = 2131889369;
    /**
     * today holds 2131889559, 190 above to_specific_destination's 2131889369, so the 189 values
     * between them name no field here. tomorrow follows at 2131889560.
     */
    public static int today = 2131889559;
    public static int tomorrow = 2131889560;
    public static int tooltip_description = 2131889561;
    public static int tooltip_label = 2131889562;
    public static int total_label = 2131889563;
    /**
     * transfer_plural (2131889566) sits below transfer_single (2131889567), because plural sorts
     * before single. ticket_plural (2131889289) and ticket_single (2131889296) share that order
     * but are seven apart.
     */
    public static int transfer_label = 2131889565;
    public static int transfer_plural = 2131889566;
    public static int transfer_single = 2131889567;
    /**
     * Eighty-one transit_type_ fields hold 2131889569 through 2131889649 with no gap.
     * transit_type_default_bus is 2131889582, thirteen above the start, because thirteen names
     * sort ahead of it.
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
    /**
     * transit_type_maglev (2131889602) and transit_type_maglev_maglev (2131889603) are distinct
     * fields with adjacent values. The shorter name sorts first, as with every pair where one name
     * begins with the other.
     */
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
     * The trip_plan_ fields (2131889651 to 2131889667) come before the tripplan_ fields (from
     * 2131889685), because the underscore sorts ahead of the letter p. A new field must follow
     * that rule to keep the sorted order.
     */
    public static int trip_plan_current_location_hint_short = 2131889651;
    public static int trip_plan_preference_bike = 2131889659;
    public static int trip_plan_preference_car = 2131889660;
    public static int trip_plan_preference_moped = 2131889662;
    public static int trip_plan_preference_personal_car = 2131889663;
    public static int trip_plan_preference_scooter = 2131889664;
    public static int trip_plan_preferences_set_genie = 2131889667;
    public static int tripplan_itinerary_alt_route_divide_label = 2131889685;
    public static int tripplan_itinerary_arrive = 2131889690;
    public static int tripplan_itinerary_bar_locating = 2131889693;
    public static int tripplan_itinerary_end_trip = 2131889706;
    public static int tripplan_itinerary_notification_battery = 2131889725;
    public static int tripplan_itinerary_stops_count_text_android = 2131889750;
    public static int tripplan_itinerary_transfer_line_info = 2131889754;
    public static int tripplan_preference_accessibility_subtitle = 2131889761;
    public static int tripplan_preference_accessibility_title = 2131889762;
    public static int tripplan_preference_accessible = 2131889763;
    public static int tripplan_preference_slow_walk = 2131889766;
    public static int tripplan_prefernces_walk_options_max_set_subtitle = 2131889767;
    public static int tripplan_prefernces_walk_options_slow_set_subtitle = 2131889768;
    public static int tripplan_prefernces_walk_options_subtitle = 2131889769;
    public static int tripplan_prefernces_walk_options_title = 2131889770;
    /**
     * Eight tripplan_sort_ fields span 2131889772 to 2131889780, with 2131889776 unused. The gap
     * falls between the _earliest_departure field at 2131889775 and the next field at 2131889777.
     */
    public static int tripplan_sort_cheapest = 2131889772;
    public static int tripplan_sort_duration = 2131889773;
    public static int tripplan_sort_earliest_arrival = 2131889774;
    public static int tripplan_sort_earliest_departure = 2131889775;
    public static int tripplan_sort_least_trasnfers = 2131889777;
    public static int tripplan_sort_least_walking = 2131889778;
    public static int tripplan_sort_lowest_co2 = 2131889779;
    public static int tripplan_sort_recommended = 2131889780;
    public static int twitter_updates_message = 2131889789;
    public static int unexpected_interlocutor_message = 2131889792;
    public static int unexpected_interlocutor_open_browser = 2131889793;
    public static int unexpected_interlocutor_return_url = 2131889794;
    public static int unexpected_interlocutor_title = 2131889795;
    /**
     * From unicode_black_star (2131889796) to unknown_address (2131889839), 44 fields run
     * consecutively: nine unit_ fields at 2131889797 to 2131889805, then 32 units_ fields at
     * 2131889806 to 2131889837. unit_ precedes units_ because the underscore sorts before s.
     */
    public static int unicode_black_star = 2131889796;
    public static int unit_days_very_short = 2131889797;
    public static int unit_days_very_short_and_compact = 2131889798;
    public static int unit_hours_very_short = 2131889799;
    /**
     * unit_minutes_span_one (2131889800) and unit_minutes_span_other (2131889801) are adjacent.
     * Elsewhere in this run, singular and plural pairs such as units_mile and units_miles
     * (2131889822 and 2131889823) or units_stop and units_stops (2131889832 and 2131889833) sit
     * one apart, singular first.
     */
    public static int unit_minutes_span_one = 2131889800;
    public static int unit_minutes_span_other = 2131889801;
    public static int unit_minutes_very_short = 2131889802;
    public static int unit_second = 2131889803;
    public static int unit_seconds = 2131889804;
    public static int unit_weeks_very_short = 2131889805;
    public static int units_days_hours = 2131889806;
    public static int units_days_hours_minuts_seconds_abv = 2131889807;
    public static int units_distance_left = 2131889808;
    public static int units_grams_short = 2131889809;
    public static int units_hour = 2131889810;
    public static int units_hours_min = 2131889811;
    public static int units_hours_minuts_seconds_abv = 2131889812;
    public static int units_kilograms_short = 2131889813;
    public static int units_kilometer = 2131889814;
    public static int units_kilometers = 2131889815;
    public static int units_kilometers_frac = 2131889816;
    public static int units_kilometers_frac_short = 2131889817;
    public static int units_kilometers_short = 2131889818;
    public static int units_meter = 2131889819;
    public static int units_meters = 2131889820;
    public static int units_meters_short = 2131889821;
    public static int units_mile = 2131889822;
    public static int units_miles = 2131889823;
    public static int units_miles_frac = 2131889824;
    public static int units_miles_frac_short = 2131889825;
    public static int units_miles_short = 2131889826;
    public static int units_min = 2131889827;
    public static int units_ounces_short = 2131889828;
    public static int units_passenger = 2131889829;
    public static int units_passengers = 2131889830;
    public static int units_pounds_short = 2131889831;
    public static int units_stop = 2131889832;
    public static int units_stops = 2131889833;
    public static int units_time_na = 2131889834;
    public static int units_yard = 2131889835;
    public static int units_yards = 2131889836;
    public static int units_yards_short = 2131889837;
    public static int unknown = 2131889838;
    public static int unknown_address = 2131889839;
    public static int update_now = 2131889845;
    public static int upgrade_available_message = 2131889846;
    public static int upgrade_install_message = 2131889847;
    public static int user_far_from_station = 2131889854;
    public static int user_gps_accuracy_low = 2131889855;
    public static int user_gps_off = 2131889856;
    /**
     * The 28 voice_over_ fields spread over 2131889880 to 2131889958, 79 values, so most
     * neighbours are not adjacent. All of them precede the voiceover_ fields because the
     * underscore sorts before the letter o.
     */
    public static int voice_over_checked = 2131889880;
    public static int voice_over_close_button = 2131889881;
    public static int voice_over_collapse = 2131889882;
    public static int voice_over_expand = 2131889885;
    public static int voice_over_home_line_arrival_time = 2131889891;
    public static int voice_over_home_line_canceled_arrival_time = 2131889892;
    public static int voice_over_line = 2131889899;
    public static int voice_over_line_not_active = 2131889900;
    public static int voice_over_lineview_station_name = 2131889906;
    public static int voice_over_map = 2131889911;
    public static int voice_over_next_canceled_arrival_time = 2131889914;
    public static int voice_over_next_day = 2131889915;
    public static int voice_over_options = 2131889920;
    public static int voice_over_previous_day = 2131889922;
    public static int voice_over_schedule_view_every_min_range = 2131889923;
    public static int voice_over_search_copy = 2131889924;
    public static int voice_over_station_img = 2131889927;
    public static int voice_over_station_img_hint = 2131889928;
    public static int voice_over_station_img_unavailable = 2131889929;
    public static int voice_over_stationview_line_due = 2131889931;
    public static int voice_over_stationview_line_no_rt = 2131889932;
    public static int voice_over_stationview_line_rt = 2131889933;
    public static int voice_over_switch_directions = 2131889945;
    public static int voice_over_towards = 2131889947;
    public static int voice_over_tripplan_datepicker = 2131889951;
    public static int voice_over_tripplan_datepicker_future = 2131889952;
    public static int voice_over_tripplan_from = 2131889953;
    public static int voice_over_tripplan_to = 2131889958;
    /**
     * The 51 voiceover_ fields span 2131889963 to 2131890065, 103 values. The last six,
     * voiceover_units_day_hint through voiceover_units_minutes_hint, are consecutive at 2131890060
     * to 2131890065.
     */
    public static int voiceover_add = 2131889963;
    public static int voiceover_add_favorites_section = 2131889964;
    public static int voiceover_add_intermediate_stop = 2131889965;
    public static int voiceover_area_code = 2131889967;
    public static int voiceover_camera_station_image_hint = 2131889969;
    public static int voiceover_crowdedness_update = 2131889979;
    public static int voiceover_date = 2131889980;
    public static int voiceover_departure_time = 2131889981;
    public static int voiceover_discount_price = 2131889982;
    public static int voiceover_enter_cardholder_id_hint = 2131889984;
    public static int voiceover_enter_cardholder_name_hint = 2131889985;
    public static int voiceover_enter_cardholder_optional_id_hint = 2131889986;
    public static int voiceover_enter_city_hint = 2131889987;
    public static int voiceover_enter_country_code_hint = 2131889989;
    public static int voiceover_enter_credit_card_cvv = 2131889990;
    public static int voiceover_enter_credit_card_expiration = 2131889991;
    public static int voiceover_enter_credit_card_number = 2131889992;
    public static int voiceover_enter_phone_hint = 2131889994;
    public static int voiceover_enter_postal_code_hint = 2131889995;
    public static int voiceover_enter_street_hint = 2131889996;
    public static int voiceover_enter_zip_hint = 2131889997;
    public static int voiceover_favorites_add = 2131890004;
    public static int voiceover_favorites_line = 2131890005;
    public static int voiceover_favorites_station = 2131890006;
    /**
     * The three voiceover_flashlight_ fields are consecutive: hint 2131890007, off 2131890008, on
     * 2131890009. As with state_off and state_on, on is off plus 1.
     */
    public static int voiceover_flashlight_hint = 2131890007;
    public static int voiceover_flashlight_off = 2131890008;
    public static int voiceover_flashlight_on = 2131890009;
    public static int voiceover_line_crowdedness = 2131890013;
    public static int voiceover_more_preferences_hint = 2131890016;
    public static int voiceover_next_line_nfc_supported = 2131890021;
    public static int voiceover_next_line_wheelchair_accessible = 2131890022;
    public static int voiceover_next_line_wheelchair_inaccessible = 2131890023;
    public static int voiceover_number_passengers_price_for_each = 2131890024;
    public static int voiceover_one_outof_another = 2131890025;
    public static int voiceover_options_available = 2131890026;
    public static int voiceover_passenger_total = 2131890027;
    public static int voiceover_pin_code_hint = 2131890031;
    public static int voiceover_platform_crowdedness = 2131890032;
    public static int voiceover_qr_code_image = 2131890033;
    public static int voiceover_remove_intermediate_stop = 2131890035;
    public static int voiceover_selected = 2131890038;
    public static int voiceover_station_crowdedness = 2131890041;
    public static int voiceover_subtract = 2131890044;
    public static int voiceover_suggested_routes_fare = 2131890045;
    public static int voiceover_time = 2131890047;
    public static int voiceover_units_day_hint = 2131890060;
    public static int voiceover_units_days_hint = 2131890061;
    public static int voiceover_units_hour_hint = 2131890062;
    public static int voiceover_units_hours_hint = 2131890063;
    public static int voiceover_units_minute_hint = 2131890064;
    public static int voiceover_units_minutes_hint = 2131890065;
    /**
     * walk_direction_format (2131890068) and the ten walk_options_ fields (2131890069 to
     * 2131890078) form eleven consecutive values. walking_route_summary then resumes at
     * 2131890080, leaving 2131890079 unused.
     */
    public static int walk_direction_format = 2131890068;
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
     * This field holds 2131890137, 57 above walking_route_summary's 2131890080, and year follows
     * at 2131890150, 13 higher. The values between them belong to no field here.
     */
    public static int waze_carpool_name = 2131890137;
    /**
     * The last six fields, year through yesterday, are consecutive at 2131890150 to 2131890155,
     * and yesterday's value is the highest here. Against the lowest, 2131886080, that is a range
     * of 4076 values holding 1231 fields, so 2845 numbers in the range name no field in this
     * class.
     */
    public static int year = 2131890150;
    public static int year_month_picker_negative_button = 2131890151;
    public static int year_month_picker_positive_button = 2131890152;
    public static int year_month_picker_title = 2131890153;
    public static int yes = 2131890154;
    public static int yesterday = 2131890155;
}
