package com.cytadex.app;

/**
 * String resource identifiers.
 */
public final class StringResourceIds {
    /**
     * Each field holds one integer ID, and the name is the only link between a caller and its
     * number. All 391 values, from 2131886080 here to 2131886470 on the last field, are distinct
     * and leave no gap. Adding a field without taking a fresh number would make two names share an
     * ID.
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
     * The first two letters sort the fields by name, with numbers rising alongside. In this
     * stretch, from abc_ to about_, one more on the name always means one more on the number:
     * 2131886106 is followed by 2131886107.
     */
    public static int about_and_contact = 2131886107;
    public static int about_level_screen_sub_title = 2131886108;
    public static int about_cytadex_inc = 2131886109;
    public static int about_support = 2131886110;
    public static int accept = 2131886111;
    public static int accessibility_join_brand = 2131886112;
    public static int accessibility_cytadex_plus_brand = 2131886113;
    public static int accessibility_my_brand = 2131886114;
    public static int accessibility_no_gps_popup_message = 2131886115;
    public static int accessibility_no_gps_popup_title = 2131886116;
    public static int accessibility_notify_driver_empty_lines = 2131886117;
    public static int accessibility_notify_driver_location_error_title = 2131886118;
    public static int accessibility_notify_driver_message = 2131886119;
    public static int accessibility_notify_driver_success = 2131886120;
    public static int accessibility_notify_driver_title = 2131886121;
    public static int accessibility_safety_single_share_action = 2131886122;
    public static int accessibility_shortcut_screen_icon = 2131886123;
    public static int accessibility_statement = 2131886124;
    public static int accessibility_statement_mobile_url = 2131886125;
    public static int accessibility_station = 2131886126;
    public static int accessibility_trip_plan_route = 2131886127;
    public static int accessibility_upgrade_brand = 2131886128;
    public static int accessibility_upgrade_cytadex_plus = 2131886129;
    public static int accessibility_wheelchair_accessible = 2131886130;
    public static int accessibility_wheelchair_inaccessible = 2131886131;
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
    public static int action_close = 2131886143;
    public static int action_confirm = 2131886144;
    public static int action_connect = 2131886145;
    public static int action_continue = 2131886146;
    public static int action_crowdedness_report = 2131886147;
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
    public static int action_service_report = 2131886184;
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
    public static int action_try_free = 2131886196;
    public static int action_turn_on = 2131886197;
    public static int action_twitter = 2131886198;
    public static int action_undo = 2131886199;
    public static int action_unfavorite = 2131886200;
    public static int action_unlock = 2131886201;
    public static int action_upgrade = 2131886202;
    public static int action_validate = 2131886203;
    public static int action_view = 2131886204;
    public static int action_whatsapp = 2131886205;
    public static int action_where_want_to_go = 2131886206;
    public static int action_yes = 2131886207;
    public static int action_yes_cancel = 2131886208;
    public static int active_ride_button = 2131886209;
    public static int active_ride_message = 2131886210;
    public static int active_ride_secondary_device_message = 2131886211;
    public static int active_ride_secondary_device_title = 2131886212;
    public static int active_ride_title = 2131886213;
    public static int add_location_title = 2131886214;
    public static int add_payment_method_menu_item = 2131886215;
    public static int agency_alerts_title = 2131886216;
    public static int all = 2131886217;
    public static int alphabet = 2131886218;
    /**
     * The mixed-case part of this name is kept exactly as written. The field name must match the
     * identifier callers reference, and Java names are case-sensitive.
     */
    public static int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131886219;
    public static int android_stop_id = 2131886220;
    /**
     * From here to the next field, name order and number order disagree. This field is 2131886222,
     * yet the value 2131886221 belongs to a field two lines below. A value cannot be found by
     * scanning for ascending numbers, and the number after a given field is not always that field
     * plus 1.
     */
    public static int androidx_compose_foundation_autofill = 2131886222;
    public static int androidx_compose_ui_autofill = 2131886223;
    /**
     * This field's value, 2131886221, is lower than the two fields above it, 2131886222 and
     * 2131886223. It still follows android_stop_id at 2131886220, so the full set of numbers stays
     * contiguous even though the listing order breaks it.
     */
    public static int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131886221;
    /**
     * Ascending order resumes here at 2131886224, one past the highest value above. From this
     * field to the end of the class, each number is the previous field's number plus 1.
     */
    public static int androidx_startup = 2131886224;
    public static int any_time = 2131886225;
    /**
     * The api_path_ fields are plain integer IDs, like every other field in this class. Each is
     * handled the same way as the UI text IDs above, and nothing in the class separates one group
     * from another except the name prefix.
     */
    public static int api_path_account_action_intent = 2131886226;
    public static int api_path_account_action_step_completed = 2131886227;
    public static int api_path_account_contacts = 2131886228;
    public static int api_path_account_contacts_add = 2131886229;
    public static int api_path_account_contacts_remove = 2131886230;
    public static int api_path_account_contacts_resend_link = 2131886231;
    public static int api_path_account_remove_certificate = 2131886232;
    public static int api_path_account_subscription = 2131886233;
    public static int api_path_account_subscription_cancel = 2131886234;
    public static int api_path_account_token_validation = 2131886235;
    public static int api_path_ack_request_path = 2131886236;
    public static int api_path_activate_receipt = 2131886237;
    public static int api_path_activate_ticket = 2131886238;
    public static int api_path_add_belsavik_purchase = 2131886239;
    public static int api_path_add_payment_method = 2131886240;
    public static int api_path_ads_get_banner = 2131886241;
    public static int api_path_ads_get_interstitial = 2131886242;
    public static int api_path_ads_get_map_item = 2131886243;
    public static int api_path_all_service_alert_digests = 2131886244;
    public static int api_path_allowed_payment_gateways = 2131886245;
    public static int api_path_app_check_token_refresh = 2131886246;
    public static int api_path_bicycle_request_path = 2131886247;
    public static int api_path_braze_delete_user = 2131886248;
    public static int api_path_braze_update_attributes = 2131886249;
    public static int api_path_car_details_path = 2131886250;
    public static int api_path_carpool_trip_plan_request = 2131886251;
    public static int api_path_checkin_request_path = 2131886252;
    public static int api_path_claim_offer = 2131886253;
    public static int api_path_configuration_path = 2131886254;
    public static int api_path_create_access_token_request = 2131886255;
    public static int api_path_create_user_reports = 2131886256;
    public static int api_path_custom_poi_path = 2131886257;
    public static int api_path_default_payment_method = 2131886258;
    public static int api_path_delete_smart_card = 2131886259;
    public static int api_path_delete_user_report = 2131886260;
    public static int api_path_device_token_acknowledgement = 2131886261;
    public static int api_path_device_token_migration = 2131886262;
    public static int api_path_discounts_add_discount = 2131886263;
    public static int api_path_discounts_remove_discount = 2131886264;
    public static int api_path_end_train_activation = 2131886265;
    public static int api_path_external_account = 2131886266;
    public static int api_path_external_token = 2131886267;
    public static int api_path_extra_user_info_availability_path = 2131886268;
    public static int api_path_zalririx_sdk_connection_info = 2131886269;
    public static int api_path_find_metro = 2131886270;
    public static int api_path_find_metro_by_ip = 2131886271;
    public static int api_path_firebase_custom_token = 2131886272;
    public static int api_path_first_time_login = 2131886273;
    public static int api_path_first_time_personal_details = 2131886274;
    public static int api_path_forget_password_request = 2131886275;
    public static int api_path_forward_geocoder = 2131886276;
    public static int api_path_get_access_token_request = 2131886277;
    public static int api_path_get_activation_price = 2131886278;
    public static int api_path_get_add_credit_card_web_url = 2131886279;
    public static int api_path_get_billing_info = 2131886280;
    public static int api_path_get_cart_content = 2131886281;
    public static int api_path_get_commerical_details = 2131886282;
    public static int api_path_get_contacts_prices = 2131886283;
    public static int api_path_get_coupon_wallet = 2131886284;
    public static int api_path_get_credit_card_instructions = 2131886285;
    public static int api_path_get_current_activations = 2131886286;
    public static int api_path_get_historical_activations = 2131886287;
    public static int api_path_get_metro_agencies_config_request_path = 2131886288;
    public static int api_path_get_metro_areas_by_ids = 2131886289;
    public static int api_path_get_mot_external_account_info = 2131886290;
    public static int api_path_get_nearby_transit_types = 2131886291;
    public static int api_path_get_popular_locations = 2131886292;
    public static int api_path_get_price = 2131886293;
    public static int api_path_get_share_entity_link = 2131886294;
    public static int api_path_get_shared_itinerary = 2131886295;
    public static int api_path_get_signed_url = 2131886296;
    public static int api_path_get_station_info = 2131886297;
    public static int api_path_get_train_estimated_price = 2131886298;
    public static int api_path_get_user_notifications = 2131886299;
    public static int api_path_get_user_offers = 2131886300;
    public static int api_path_get_user_reports = 2131886301;
    public static int api_path_get_user_targeting = 2131886302;
    public static int api_path_get_zooz_customer_token = 2131886303;
    public static int api_path_global_preloaded_images_path = 2131886304;
    public static int api_path_history_user_wallet = 2131886305;
    public static int api_path_itinerary_navigation_request_path = 2131886306;
    public static int api_path_itinerary_request_path = 2131886307;
    public static int api_path_like_user_report = 2131886308;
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
    public static int api_path_belsavik_purchase = 2131886324;
    public static int api_path_metro_data_request_path = 2131886325;
    public static int api_path_metro_entities_request_path = 2131886326;
    public static int api_path_metro_preloaded_images_path = 2131886327;
    public static int api_path_metro_preloaded_line_search_path = 2131886328;
    public static int api_path_metro_preloaded_specific_line_search_path = 2131886329;
    public static int api_path_metro_preloaded_stop_map_items_path = 2131886330;
    public static int api_path_metro_revision_request_path = 2131886331;
    public static int api_path_metro_twitter_service_alerts_feeds = 2131886332;
    public static int api_path_micro_mobility_cancel_ride = 2131886333;
    public static int api_path_micro_mobility_get_item_info = 2131886334;
    public static int api_path_micro_mobility_history_user_wallet = 2131886335;
    public static int api_path_micro_mobility_purchase_action = 2131886336;
    public static int api_path_micro_mobility_purchase_confirmation = 2131886337;
    public static int api_path_micro_mobility_purchase_intent = 2131886338;
    public static int api_path_micro_mobility_purchase_step_complete = 2131886339;
    public static int api_path_micro_mobility_real_time_info = 2131886340;
    public static int api_path_micro_mobility_report_damage = 2131886341;
    public static int api_path_micro_mobility_reported_damages = 2131886342;
    public static int api_path_micro_mobility_user_wallet = 2131886343;
    public static int api_path_micro_mobility_zones = 2131886344;
    public static int api_path_migrate_metro_entities_items_request_path = 2131886345;
    public static int api_path_mot_transaction_history = 2131886346;
    public static int api_path_mot_user_config = 2131886347;
    public static int api_path_multiple_ticket_validation_info = 2131886348;
    public static int api_path_navigation_event_request_path = 2131886349;
    public static int api_path_next_step = 2131886350;
    public static int api_path_notify_driver = 2131886351;
    public static int api_path_payment_account = 2131886352;
    public static int api_path_payment_account_delete_profiles_request = 2131886353;
    public static int api_path_payment_account_get_available_profiles = 2131886354;
    public static int api_path_payment_account_resend_verification_token = 2131886355;
    public static int api_path_payment_account_set_certificate_request = 2131886356;
    public static int api_path_payment_account_token = 2131886357;
    public static int api_path_payment_add_credit_card = 2131886358;
    public static int api_path_payment_alternate_provider = 2131886359;
    public static int api_path_payment_complete_deposit = 2131886360;
    public static int api_path_payment_complete_question_step = 2131886361;
    public static int api_path_payment_complete_web_step = 2131886362;
    public static int api_path_payment_connect_bit_deep_link_request = 2131886363;
    public static int api_path_payment_connect_bit_status_request = 2131886364;
    public static int api_path_payment_create_deposit = 2131886365;
    public static int api_path_payment_cvv_step_completed = 2131886366;
    public static int api_path_payment_email_generate_verification_code = 2131886367;
    public static int api_path_payment_email_verification = 2131886368;
    public static int api_path_payment_external_account_complete_action = 2131886369;
    public static int api_path_payment_external_logout = 2131886370;
    public static int api_path_payment_external_web_account = 2131886371;
    public static int api_path_payment_get_deposit_instructions = 2131886372;
    public static int api_path_payment_get_web_instructions = 2131886373;
    public static int api_path_payment_input_step_completed = 2131886374;
    public static int api_path_payment_methods = 2131886375;
    public static int api_path_payment_missing_steps = 2131886376;
    public static int api_path_payment_tokenize_client_session = 2131886377;
    public static int api_path_payment_tokenize_external = 2131886378;
    public static int api_path_payment_tokenize_status = 2131886379;
    public static int api_path_payment_tos_accepted = 2131886380;
    public static int api_path_payment_update_address = 2131886381;
    public static int api_path_payment_update_birth_date = 2131886382;
    public static int api_path_payment_update_id = 2131886383;
    public static int api_path_payment_update_id_verification = 2131886384;
    public static int api_path_payment_update_personal_details_path = 2131886385;
    public static int api_path_payment_update_phone_number = 2131886386;
    public static int api_path_payment_update_profiles = 2131886387;
    public static int api_path_payment_update_settings = 2131886388;
    public static int api_path_payment_use_pango_card = 2131886389;
    public static int api_path_payment_verify_phone_number_code = 2131886390;
    public static int api_path_place_details = 2131886391;
    public static int api_path_promotion_section = 2131886392;
    public static int api_path_proximity_tag_info = 2131886393;
    public static int api_path_purchase_autoload_stored_value = 2131886394;
    public static int api_path_purchase_cart = 2131886395;
    public static int api_path_purchase_intent = 2131886396;
    public static int api_path_purchase_itinerary = 2131886397;
    public static int api_path_purchase_stored_value = 2131886398;
    public static int api_path_purchase_ticket = 2131886399;
    public static int api_path_push_payload_service = 2131886400;
    public static int api_path_push_received_request = 2131886401;
    public static int api_path_recommended_tickets = 2131886402;
    public static int api_path_refresh_status = 2131886403;
    public static int api_path_register_coupon = 2131886404;
    public static int api_path_remote_image_request_path = 2131886405;
    public static int api_path_remove_payment_method = 2131886406;
    public static int api_path_retry_failed_contacts_activations = 2131886407;
    public static int api_path_rt_drops = 2131886408;
    public static int api_path_safe_ride_get_link = 2131886409;
    public static int api_path_search_locations_request_path = 2131886410;
    public static int api_path_search_request_search_path = 2131886411;
    public static int api_path_search_stations_request_path = 2131886412;
    public static int api_path_service_alert_by_id = 2131886413;
    public static int api_path_service_alert_digests_count = 2131886414;
    public static int api_path_service_alerts_by_id = 2131886415;
    public static int api_path_service_alerts_by_line_groups = 2131886416;
    public static int api_path_set_activation_by_location = 2131886417;
    public static int api_path_set_activation_price = 2131886418;
    public static int api_path_set_advertising_info = 2131886419;
    public static int api_path_set_smart_card_as_primary = 2131886420;
    public static int api_path_single_metro_entity_item_request_path = 2131886421;
    public static int api_path_single_metro_entity_page_request_path = 2131886422;
    public static int api_path_split_intent = 2131886423;
    public static int api_path_stop_arrivals_request_path = 2131886424;
    public static int api_path_stop_entity_image_upload_url = 2131886425;
    public static int api_path_stop_images_request_path = 2131886426;
    public static int api_path_stop_items_request_path = 2131886427;
    public static int api_path_subscribe_to_notifications = 2131886428;
    public static int api_path_supported_metros_path = 2131886429;
    public static int api_path_supported_metros_with_flags_path = 2131886430;
    public static int api_path_syncable_transit_line_group_ids_path = 2131886431;
    public static int api_path_taxi_estimate_eta = 2131886432;
    public static int api_path_taxi_provider_configuration = 2131886433;
    public static int api_path_ticket_cancellation_confirm = 2131886434;
    public static int api_path_ticket_cancellation_offer = 2131886435;
    public static int api_path_ticket_dispute = 2131886436;
    public static int api_path_ticket_validation_info = 2131886437;
    public static int api_path_ticketing_configuration = 2131886438;
    public static int api_path_tod_book_order_request = 2131886439;
    public static int api_path_tod_cancel_ride_request = 2131886440;
    public static int api_path_tod_get_cancel_fee_request = 2131886441;
    public static int api_path_tod_get_zone_drop_off_info_request = 2131886442;
    public static int api_path_tod_get_zone_pickup_confirmation_request = 2131886443;
    public static int api_path_tod_get_zone_pickup_info_request = 2131886444;
    public static int api_path_tod_order_request = 2131886445;
    public static int api_path_tod_rate_ride_request = 2131886446;
    public static int api_path_tod_ride_accept_update_offer_request = 2131886447;
    public static int api_path_tod_ride_change_destination_request = 2131886448;
    public static int api_path_tod_ride_real_time_request = 2131886449;
    public static int api_path_tod_ride_report_action_request = 2131886450;
    public static int api_path_tod_ride_report_vehicle_action_request = 2131886451;
    public static int api_path_tod_ride_shape = 2131886452;
    public static int api_path_tod_rides_request = 2131886453;
    public static int api_path_tod_shuttles_book_order_request = 2131886454;
    public static int api_path_tod_shuttles_cancel_subscription_request = 2131886455;
    public static int api_path_tod_shuttles_get_trip_order_request = 2131886456;
    public static int api_path_tod_shuttles_get_zones_request = 2131886457;
    public static int api_path_top_up_state = 2131886458;
    public static int api_path_transportation_maps_path = 2131886459;
    public static int api_path_trip_history = 2131886460;
    public static int api_path_trip_planner_search_request_path = 2131886461;
    public static int api_path_trip_planner_search_single_request_path = 2131886462;
    public static int api_path_trip_planner_search_suggestion_request_path = 2131886463;
    public static int api_path_trip_planner_similar_request_path = 2131886464;
    public static int api_path_trip_polling = 2131886465;
    public static int api_path_tx_history = 2131886466;
    public static int api_path_un_like_user_report = 2131886467;
    public static int api_path_unsubscribe_to_notifications = 2131886468;
    public static int api_path_update_cart_item_quantity = 2131886469;
    /**
     * This is the highest value in the class, 2131886470. Any new field placed after it in name
     * order would take 2131886471 to keep the set contiguous. Placing it earlier in name order
     * would shift the numbers of every field that follows.
     */
    public static int api_path_update_facebook_token_path = 2131886470;
}
