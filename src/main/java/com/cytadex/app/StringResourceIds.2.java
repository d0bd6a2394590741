package com.cytadex.app;

/**
 * Holds public static int constants that map string resource names to their numeric resource IDs.
 */
public final class StringResourceIds {

    /**
     * Every field is static but not final, so Java does not inline these values into callers as
     * compile-time constants. Each use reads the field at run time, and any code that assigns one
     * changes what every later reader sees. Each value is an Android resource ID, not the text
     * itself. The string for a name, such as an api_path entry, is only available after its ID is
     * resolved through Resources or Context.getString. The values rise by exactly one per field,
     * from 2131886471 here to 2131886794 on the last field, so the 324 fields hold 324 distinct
     * IDs with no gaps or repeats. In hex, 2131886471 is 0x7F120187 and 2131886794 is 0x7F1202CA.
     * All fields share the top 16 bits, 0x7F12, and only the low 16-bit entry part varies, from
     * 0x0187 to 0x02CA. Under Android's 0xPPTTEEEE ID layout, the 0x7F package byte is the one
     * used for an app's own resources.
     */
    public static int api_path_update_payment_method_token = 2131886471;
    public static int api_path_update_phone_number_path = 2131886472;
    public static int api_path_update_user_locale_request_path = 2131886473;
    public static int api_path_user_account_information = 2131886474;
    public static int api_path_user_bucket_migration = 2131886475;
    public static int api_path_user_wallet = 2131886476;
    public static int api_path_verification_entity_image_upload_url = 2131886477;
    public static int api_path_verify_phone_number_code_path = 2131886478;
    public static int api_path_walking_polyline_request_path = 2131886479;
    public static int api_path_wallet_ui_configuration = 2131886480;
    public static int api_path_weather_path = 2131886481;
    public static int api_path_web_pages_path = 2131886482;
    public static int api_path_web_ticket_details = 2131886483;
    public static int api_path_web_url_velocia = 2131886484;
    public static int api_path_webshop_instructions = 2131886485;
    public static int api_path_zooz_set_cc = 2131886486;
    public static int api_path_zooz_set_cc_workaround_api = 2131886487;
    public static int app_is_not_supported_please_download_cytadex_manually_message = 2131886488;
    public static int app_is_not_supported_please_download_cytadex_manually_title = 2131886489;
    public static int app_is_not_supported_please_download_cytadex_message = 2131886490;
    public static int app_is_not_supported_please_download_cytadex_title = 2131886491;
    public static int app_name = 2131886492;
    public static int app_shortcuts_feedback_long = 2131886493;
    public static int app_shortcuts_feedback_short = 2131886494;
    public static int appbar_scrolling_view_behavior = 2131886495;
    public static int appsflyer_data_sharing_accept = 2131886496;
    public static int appsflyer_data_sharing_cookie_link = 2131886497;
    public static int appsflyer_data_sharing_message = 2131886498;
    public static int appsflyer_data_sharing_privacy_link = 2131886499;
    public static int appsflyer_data_sharing_refuse = 2131886500;
    public static int appsflyer_data_sharing_title = 2131886501;
    public static int arrive = 2131886502;
    public static int asset_statements = 2131886503;
    public static int ataf = 2131886504;
    public static int ataf_dashboard_tickets_section_title = 2131886505;
    public static int ataf_phone_number = 2131886506;
    public static int ataf_terms_of_use_action = 2131886507;
    public static int ataf_ticketing_message = 2131886508;
    public static int ataf_ticketing_screen_title = 2131886509;
    public static int ataf_ticketing_title = 2131886510;
    public static int back_to_school_mot_banner_subtitle = 2131886511;
    public static int back_to_school_mot_banner_title = 2131886512;
    public static int back_to_school_mot_screen_package_subtitle = 2131886513;
    public static int back_to_school_mot_screen_package_title = 2131886514;
    public static int back_to_school_mot_screen_subtitle = 2131886515;
    public static int behavior_my_bottom_sheet = 2131886516;
    public static int behavior_scroll_aware_fab = 2131886517;
    public static int behavior_snackbar_aware = 2131886518;
    public static int behavior_translate_scroll_aware_fab = 2131886519;
    public static int bike_reservation_no_bikes = 2131886520;
    public static int bike_route_activity_title = 2131886521;
    public static int bike_station_available_label = 2131886522;
    public static int bike_station_button = 2131886523;
    public static int bike_station_empty_label = 2131886524;
    public static int bike_station_free_docks_label = 2131886525;
    public static int bike_station_info_unavailable_error = 2131886526;
    public static int bike_station_time_label = 2131886527;
    public static int bike_summary_header = 2131886528;
    public static int blablacardaily_name = 2131886529;
    public static int blablalines_name = 2131886530;
    public static int ble_corrupt_data_error_message = 2131886531;
    public static int ble_corrupt_data_error_title = 2131886532;
    public static int ble_general_error_message = 2131886533;
    public static int ble_general_error_title = 2131886534;
    public static int ble_in_progress = 2131886535;
    public static int ble_no_validator_error_message = 2131886536;
    public static int ble_no_validator_error_title = 2131886537;
    public static int ble_not_activated_error_message = 2131886538;
    public static int ble_not_activated_error_title = 2131886539;
    public static int ble_permission_refused_message = 2131886540;
    public static int ble_permission_refused_title = 2131886541;
    public static int ble_validation_progress = 2131886542;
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
    public static int bus_italia_tod_section_item_subtitle = 2131886569;
    public static int bus_italia_tod_section_item_title = 2131886570;
    public static int bus_italia_tod_section_title = 2131886571;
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
    public static int carbon_popup_rate_bad = 2131886583;
    public static int carbon_popup_rate_didnt_go = 2131886584;
    public static int carbon_popup_rate_good = 2131886585;
    public static int carbon_popup_rate_submit = 2131886586;
    public static int carbon_push_rate_bad = 2131886587;
    public static int carbon_push_rate_didnt_go = 2131886588;
    public static int carbon_push_rate_good = 2131886589;
    public static int carpool_all_suggested_rides_activity_title = 2131886590;
    public static int carpool_booking_driver_no_name = 2131886591;
    public static int carpool_booking_no_specific_driver = 2131886592;
    public static int carpool_booking_pickup_when_from = 2131886593;
    public static int carpool_booking_provider_header = 2131886594;
    public static int carpool_dashboard_daily_ride_not_available = 2131886595;
    public static int carpool_download_partner_app = 2131886596;
    public static int carpool_driver_nearby = 2131886597;
    public static int carpool_drivers_car_make = 2131886598;
    public static int carpool_dropoff_label = 2131886599;
    public static int carpool_first_free_ride = 2131886600;
    public static int carpool_free_ride = 2131886601;
    public static int carpool_goto_provider_dialog_action = 2131886602;
    public static int carpool_goto_provider_dialog_message = 2131886603;
    public static int carpool_goto_provider_dialog_title = 2131886604;
    public static int carpool_instantly_bookable = 2131886605;
    public static int carpool_no_rides = 2131886606;
    public static int carpool_number_of_rides = 2131886607;
    public static int carpool_pickup_label = 2131886608;
    public static int carpool_pickup_soon = 2131886609;
    public static int carpool_pickup_soon_from = 2131886610;
    public static int carpool_ride_with = 2131886611;
    public static int carpool_suggest_ride_section_action = 2131886612;
    public static int carpool_walk_from_dropoff = 2131886613;
    public static int carpool_walk_to_pickup = 2131886614;
    public static int carpool_waze_dialog_action = 2131886615;
    public static int carpool_waze_dialog_message = 2131886616;
    public static int carpool_waze_dialog_title = 2131886617;
    public static int carpool_waze_driver = 2131886618;
    public static int carsharing_order_car_type = 2131886619;
    public static int carsharing_order_interior_label = 2131886620;
    public static int carsharing_order_rate_drive_label = 2131886621;
    public static int carsharing_order_rate_park_label = 2131886622;
    public static int carsharing_order_reserve_button = 2131886623;
    public static int carsharing_order_title = 2131886624;
    public static int carsharing_order_transmission_label = 2131886625;
    public static int change_metro_area_to = 2131886626;
    public static int change_metro_dialog_message = 2131886627;
    public static int change_metro_dialog_title = 2131886628;
    public static int change_metro_stay_button = 2131886629;
    public static int change_metro_switch_button = 2131886630;
    public static int change_metro_switch_genie = 2131886631;
    public static int change_metro_title = 2131886632;
    public static int change_payment_method_menu_item = 2131886633;
    public static int changing_metro_wait_message = 2131886634;
    public static int character_counter_content_description = 2131886635;
    public static int character_counter_overflowed_content_description = 2131886636;
    public static int character_counter_pattern = 2131886637;
    public static int chatbot_title = 2131886638;
    public static int choose_departure_station = 2131886639;
    public static int choose_location = 2131886640;
    public static int choose_location_button = 2131886641;
    public static int choose_location_instruction = 2131886642;
    public static int choose_location_message = 2131886643;
    public static int choose_map = 2131886644;
    public static int choose_map_from_here = 2131886645;
    public static int choose_map_to_here = 2131886646;
    public static int ciligo_carpool_name = 2131886647;
    public static int class_choice_first = 2131886648;
    public static int class_choice_second = 2131886649;
    public static int cleanliness_clean = 2131886650;
    public static int cleanliness_dirty = 2131886651;
    public static int cleanliness_filthy = 2131886652;
    public static int cleanliness_spotless = 2131886653;
    public static int cleanliness_title = 2131886654;
    public static int clear_text_end_icon_content_description = 2131886655;
    public static int close = 2131886656;
    public static int close_drawer = 2131886657;
    public static int close_sheet = 2131886658;
    /**
     * The com_google_firebase_crashlytics names come before the com_braze names, even though they
     * sort after them alphabetically, and the IDs still rise by one across the boundary. Position
     * in this class follows the ID, not the name, so reordering fields by name breaks the one-step
     * sequence described above.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886659;
    public static int com_google_firebase_crashlytics_version_control_info = 2131886660;
    /**
     * This field holds only the resource ID, 2131886661, not a key. The text it names is reached
     * only by resolving that ID.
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
    public static int com_belsavik_justride_sdk_a_few_seconds = 2131886695;
    public static int com_belsavik_justride_sdk_activation_disclaimer_default_title = 2131886696;
    public static int com_belsavik_justride_sdk_back = 2131886697;
    public static int com_belsavik_justride_sdk_barcode_image_view_hint = 2131886698;
    public static int com_belsavik_justride_sdk_cancel = 2131886699;
    public static int com_belsavik_justride_sdk_details = 2131886700;
    public static int com_belsavik_justride_sdk_dismiss = 2131886701;
    public static int com_belsavik_justride_sdk_error = 2131886702;
    public static int com_belsavik_justride_sdk_failed_loading_barcode_hint_format = 2131886703;
    public static int com_belsavik_justride_sdk_failed_loading_barcode_message_format = 2131886704;
    public static int com_belsavik_justride_sdk_get_ticket_face_error = 2131886705;
    public static int com_belsavik_justride_sdk_reload = 2131886706;
    public static int com_belsavik_justride_sdk_terms = 2131886707;
    public static int com_belsavik_justride_sdk_ticket_action_error = 2131886708;
    public static int com_belsavik_justride_sdk_ticket_actions = 2131886709;
    public static int com_belsavik_justride_sdk_ticket_activate_button = 2131886710;
    public static int com_belsavik_justride_sdk_ticket_activated_at = 2131886711;
    public static int com_belsavik_justride_sdk_ticket_activation_disclaimer_button = 2131886712;
    public static int com_belsavik_justride_sdk_ticket_activation_error = 2131886713;
    public static int com_belsavik_justride_sdk_ticket_effective_duration_disclaimer = 2131886714;
    public static int com_belsavik_justride_sdk_ticket_expires_in_less_than_an_hour = 2131886715;
    public static int com_belsavik_justride_sdk_ticket_expires_in_n_days_or_hours = 2131886716;
    public static int com_belsavik_justride_sdk_ticket_face_hint = 2131886717;
    public static int com_belsavik_justride_sdk_ticket_info_activated_header = 2131886718;
    public static int com_belsavik_justride_sdk_ticket_info_activation_ends_header = 2131886719;
    public static int com_belsavik_justride_sdk_ticket_info_close_button = 2131886720;
    public static int com_belsavik_justride_sdk_ticket_info_expired_header = 2131886721;
    public static int com_belsavik_justride_sdk_ticket_info_fare_type_header = 2131886722;
    public static int com_belsavik_justride_sdk_ticket_info_loading_error = 2131886723;
    public static int com_belsavik_justride_sdk_ticket_info_price_header = 2131886724;
    public static int com_belsavik_justride_sdk_ticket_info_purchased_header = 2131886725;
    public static int com_belsavik_justride_sdk_ticket_info_refunded_header = 2131886726;
    public static int com_belsavik_justride_sdk_ticket_info_tab_info = 2131886727;
    public static int com_belsavik_justride_sdk_ticket_info_tab_regulations = 2131886728;
    public static int com_belsavik_justride_sdk_ticket_info_ticket_number_header = 2131886729;
    public static int com_belsavik_justride_sdk_ticket_info_title = 2131886730;
    public static int com_belsavik_justride_sdk_ticket_info_usage_expiry_header = 2131886731;
    public static int com_belsavik_justride_sdk_ticket_info_used_header = 2131886732;
    public static int com_belsavik_justride_sdk_ticket_info_valid_from_header = 2131886733;
    public static int com_belsavik_justride_sdk_ticket_info_valid_to_header = 2131886734;
    public static int com_belsavik_justride_sdk_ticket_loading_error = 2131886735;
    public static int com_belsavik_justride_sdk_ticket_loading_ticket = 2131886736;
    public static int com_belsavik_justride_sdk_ticket_multi_rider_caption = 2131886737;
    public static int com_belsavik_justride_sdk_ticket_show_barcode = 2131886738;
    public static int com_belsavik_justride_sdk_ticket_show_colour_bars = 2131886739;
    public static int com_belsavik_justride_sdk_ticket_status_before_valid_header = 2131886740;
    public static int com_belsavik_justride_sdk_ticket_status_before_valid_sub_header = 2131886741;
    public static int com_belsavik_justride_sdk_ticket_status_cancelled_header = 2131886742;
    public static int com_belsavik_justride_sdk_ticket_status_cancelled_sub_header = 2131886743;
    public static int com_belsavik_justride_sdk_ticket_status_expired_header = 2131886744;
    public static int com_belsavik_justride_sdk_ticket_status_expired_sub_header = 2131886745;
    public static int com_belsavik_justride_sdk_ticket_status_live_header = 2131886746;
    public static int com_belsavik_justride_sdk_ticket_status_live_sub_header = 2131886747;
    public static int com_belsavik_justride_sdk_ticket_status_refunded_header = 2131886748;
    public static int com_belsavik_justride_sdk_ticket_status_refunded_sub_header = 2131886749;
    public static int com_belsavik_justride_sdk_ticket_status_used_header = 2131886750;
    public static int com_belsavik_justride_sdk_ticket_status_used_sub_header = 2131886751;
    public static int com_belsavik_justride_sdk_ticket_title = 2131886752;
    public static int com_belsavik_justride_sdk_ticket_use_it_or_lose_it_disclaimer_future_date = 2131886753;
    public static int com_belsavik_justride_sdk_ticket_use_it_or_lose_it_disclaimer_today = 2131886754;
    public static int com_belsavik_justride_sdk_ticket_warning_activate_before_boarding = 2131886755;
    public static int com_belsavik_justride_sdk_ticket_warning_unavailable_header = 2131886756;
    public static int com_belsavik_justride_sdk_ticket_warning_unavailable_header_short = 2131886757;
    public static int com_belsavik_justride_sdk_ticket_warning_valid_from_n = 2131886758;
    public static int com_belsavik_justride_sdk_universal_ticket_close_button = 2131886759;
    public static int com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_purchased_date = 2131886760;
    public static int com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_route_no_zones = 2131886761;
    public static int com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_route_zones = 2131886762;
    public static int com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_ticket_id = 2131886763;
    public static int com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_trip_info_no_route = 2131886764;
    public static int com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_trip_info_route = 2131886765;
    /**
     * Java names are case-sensitive, so the upper-case suffixes CANCELED, EXPIRED, LIVE, REFUNDED
     * and USED make fields separate from the lower-case validity_title_canceled,
     * validity_title_expired and similar names further down. Each has its own ID, 2131886766
     * through 2131886770 for this group.
     */
    public static int com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_validity_CANCELED = 2131886766;
    public static int com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_validity_EXPIRED = 2131886767;
    public static int com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_validity_LIVE = 2131886768;
    public static int com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_validity_REFUNDED = 2131886769;
    public static int com_belsavik_justride_sdk_universal_ticket_details_accessibility_label_validity_USED = 2131886770;
    public static int com_belsavik_justride_sdk_universal_ticket_details_activated = 2131886771;
    public static int com_belsavik_justride_sdk_universal_ticket_details_activation_ends = 2131886772;
    public static int com_belsavik_justride_sdk_universal_ticket_details_payment_card_info = 2131886773;
    public static int com_belsavik_justride_sdk_universal_ticket_details_ticket_id_title = 2131886774;
    public static int com_belsavik_justride_sdk_universal_ticket_details_ticket_payment_title = 2131886775;
    public static int com_belsavik_justride_sdk_universal_ticket_details_ticket_trip_title = 2131886776;
    public static int com_belsavik_justride_sdk_universal_ticket_details_ticket_validity_title = 2131886777;
    public static int com_belsavik_justride_sdk_universal_ticket_details_time_left = 2131886778;
    public static int com_belsavik_justride_sdk_universal_ticket_details_trip_product_label_with_composite = 2131886779;
    public static int com_belsavik_justride_sdk_universal_ticket_details_validity_title_canceled = 2131886780;
    public static int com_belsavik_justride_sdk_universal_ticket_details_validity_title_expired = 2131886781;
    public static int com_belsavik_justride_sdk_universal_ticket_details_validity_title_refunded = 2131886782;
    public static int com_belsavik_justride_sdk_universal_ticket_details_validity_title_used = 2131886783;
    public static int com_belsavik_justride_sdk_universal_ticket_error_message = 2131886784;
    public static int com_belsavik_justride_sdk_universal_ticket_face_load_error_message = 2131886785;
    public static int com_belsavik_justride_sdk_universal_ticket_multi_barcode_button_accessibility_label = 2131886786;
    public static int com_belsavik_justride_sdk_universal_ticket_multi_rider_info_text = 2131886787;
    public static int com_belsavik_justride_sdk_universal_ticket_multi_rider_next_ticket_button_accessibility_label = 2131886788;
    public static int com_belsavik_justride_sdk_universal_ticket_multi_rider_previous_ticket_button_accessibility_label = 2131886789;
    public static int com_belsavik_justride_sdk_universal_ticket_recent_activation_indicator_text = 2131886790;
    public static int com_belsavik_justride_sdk_universal_ticket_user_blocked_device_error_message = 2131886791;
    public static int com_belsavik_justride_sdk_universal_ticket_user_logged_in_error_message = 2131886792;
    public static int com_belsavik_justride_sdk_universal_ticket_user_logged_out_error_message = 2131886793;
    /**
     * This is the highest ID in the class: 2131886471 + 323 = 2131886794. Nothing here checks that
     * values are unique. If one field is given the same number as another, both names resolve to
     * the same resource, and a lookup cannot tell which name was meant.
     */
    public static int com_belsavik_justride_sdk_universal_ticket_user_session_expired_message = 2131886794;

}
