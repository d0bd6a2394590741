/*
 * Maps string resource names to int IDs, using only public static fields of one final class with
 * no methods. Nearly all fields get an integer literal, and reading down the file the literals
 * rise by one from 2131886080 to 2131890158. One short run of androidx entries is ordered
 * differently, and the last three fields copy their value from R.string. No field is final, so
 * none is a compile-time constant. The first read of any field initializes the class and runs
 * every assignment in textual order, and any code may reassign a field later. Callers just read a
 * field by its name.
 */
package com.cytadex.app;

/**
 * String resource identifiers.
 */
@SuppressWarnings("unused")
public final class StringResourceIds {
    /**
     * Lowest literal in the table. The highest is zuzu_widget_title at 2131890158, and 2131890158
     * - 2131886080 = 4078, so the literal values span 4079 consecutive numbers. A number below
     * 2131886080 or above 2131890158 can only match one of the three fields at the end, whose
     * values are not literals.
     */
    public static int abc_action_bar_home_description = 2131886080;
    /**
     * One above the first entry. Within "abc_action_bar_" the next letters are 'h' and 'u', and
     * 'h' comes first, so this name follows abc_action_bar_home_description and takes 2131886081.
     * Name order and value order agree through this opening block.
     */
    public static int abc_action_bar_up_description = 2131886081;
    /**
     * Value 2131886082, two above the first field. To find a field's place in the run, subtract
     * 2131886080: 2131886082 - 2131886080 = 2, so this is the third field.
     */
    public static int abc_action_menu_overflow_description = 2131886082;
    public static int abc_action_mode_done = 2131886083;
    /**
     * Sorts ahead of abc_activitychooserview_choose_application because the names split at the
     * character after "abc_activity". Here '_' (code 95) is lower than 'c' (code 99). So this name
     * gets 2131886084 and the run-together name gets 2131886085.
     */
    public static int abc_activity_chooser_view_see_all = 2131886084;
    public static int abc_activitychooserview_choose_application = 2131886085;
    /**
     * abc_capital_off (2131886086) comes before abc_capital_on (2131886087) because "of" sorts
     * ahead of "on" ('f' before 'n'). The order says nothing about which state either string
     * stands for.
     */
    public static int abc_capital_off = 2131886086;
    public static int abc_capital_on = 2131886087;
    /**
     * Start of nine abc_menu_ entries, alt through sym, with values 2131886088 through 2131886096.
     * Their order is that of the key names, so ctrl (2131886089) comes before delete (2131886090).
     */
    public static int abc_menu_alt_shortcut_label = 2131886088;
    public static int abc_menu_ctrl_shortcut_label = 2131886089;
    public static int abc_menu_delete_shortcut_label = 2131886090;
    public static int abc_menu_enter_shortcut_label = 2131886091;
    public static int abc_menu_function_shortcut_label = 2131886092;
    public static int abc_menu_meta_shortcut_label = 2131886093;
    public static int abc_menu_shift_shortcut_label = 2131886094;
    public static int abc_menu_space_shortcut_label = 2131886095;
    public static int abc_menu_sym_shortcut_label = 2131886096;
    /**
     * abc_prepend_shortcut_label follows the abc_menu_ entries because 'p' sorts after 'm'. It
     * takes 2131886097, one past the last menu label at 2131886096.
     */
    public static int abc_prepend_shortcut_label = 2131886097;
    /**
     * Start of the search entries. abc_search_hint is 2131886098, and the five
     * abc_searchview_description_ entries take 2131886099 through 2131886103. "abc_search_" sorts
     * before "abc_searchv" because '_' is lower than 'v'.
     */
    public static int abc_search_hint = 2131886098;
    public static int abc_searchview_description_clear = 2131886099;
    public static int abc_searchview_description_query = 2131886100;
    public static int abc_searchview_description_search = 2131886101;
    public static int abc_searchview_description_submit = 2131886102;
    public static int abc_searchview_description_voice = 2131886103;
    public static int abc_shareactionprovider_share_with = 2131886104;
    public static int abc_shareactionprovider_share_with_application = 2131886105;
    /**
     * Last abc_ entry. 2131886106 = 2131886080 + 26, so the abc_ block holds 27 fields.
     * about_and_contact picks up at 2131886107.
     */
    public static int abc_toolbar_collapse_description = 2131886106;
    /**
     * Start of four about_ fields, 2131886107 through 2131886110. about_cytadex_inc sits at
     * 2131886109, between about_level_screen_sub_title and about_support, and the file places it
     * by that value. Look these fields up by name rather than by position.
     */
    public static int about_and_contact = 2131886107;
    public static int about_level_screen_sub_title = 2131886108;
    public static int about_cytadex_inc = 2131886109;
    public static int about_support = 2131886110;
    /**
     * "accept" sorts before "accessibility" because, after the shared "acce", 'p' sorts ahead of
     * 's'. So it takes 2131886111, between the about_ and accessibility_ blocks.
     */
    public static int accept = 2131886111;
    /**
     * First of 20 accessibility_ fields, 2131886112 through 2131886131.
     * accessibility_cytadex_plus_brand holds 2131886113 and sits between this entry and
     * accessibility_my_brand; the file places it by that value.
     */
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
    /**
     * Like every field here, this holds only an int naming a resource. The text behind that
     * resource is kept outside this class, so changing that text never calls for an edit here.
     */
    public static int accessibility_statement_mobile_url = 2131886125;
    public static int accessibility_station = 2131886126;
    public static int accessibility_trip_plan_route = 2131886127;
    public static int accessibility_upgrade_brand = 2131886128;
    public static int accessibility_upgrade_cytadex_plus = 2131886129;
    /**
     * The two wheelchair entries take 2131886130 and 2131886131. "accessible" sorts ahead of
     * "inaccessible" because 'a' comes before 'i'. The last accessibility_ value is therefore
     * 2131886131.
     */
    public static int accessibility_wheelchair_accessible = 2131886130;
    public static int accessibility_wheelchair_inaccessible = 2131886131;
    /**
     * First of 77 action_ fields, 2131886132 through 2131886208 (2131886208 - 2131886132 + 1 =
     * 77). None of them is final, so a switch cannot use one as a case label. Such code has to
     * compare with if/else instead.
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
    /**
     * action_choose (2131886140) is a prefix of action_choose_station, so it sorts first and
     * action_choose_station takes 2131886141. The same prefix-first rule orders action_more and
     * action_more_gmb_special_use, and action_yes and action_yes_cancel.
     */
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
    /**
     * The longer name follows its prefix action_more (2131886164). Its 2131886165 leaves
     * action_next at 2131886166.
     */
    public static int action_more_gmb_special_use = 2131886165;
    public static int action_next = 2131886166;
    /**
     * action_no (2131886167) and action_no_keep (2131886168) come before action_ok (2131886169),
     * since "action_n" sorts ahead of "action_o" whatever follows.
     */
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
    /**
     * action_tap_here_capital is 2131886194. Mixed lowercase words keep the plain letter order:
     * "tap" < "try" < "turn" < "twitter" gives 2131886194 through 2131886198.
     */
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
    /**
     * The last two action_ entries, 2131886207 and 2131886208. action_yes_cancel follows
     * action_yes because a name sorts after any name that is a prefix of it.
     */
    public static int action_yes = 2131886207;
    public static int action_yes_cancel = 2131886208;
    /**
     * Five active_ride_ fields, 2131886209 through 2131886213. "active" sorts after "action"
     * because 'v' follows 'o' at the sixth letter.
     */
    public static int active_ride_button = 2131886209;
    public static int active_ride_message = 2131886210;
    public static int active_ride_secondary_device_message = 2131886211;
    public static int active_ride_secondary_device_title = 2131886212;
    public static int active_ride_title = 2131886213;
    public static int add_location_title = 2131886214;
    public static int add_payment_method_menu_item = 2131886215;
    public static int agency_alerts_title = 2131886216;
    /**
     * all (2131886217) and alphabet (2131886218) follow agency_alerts_title. "al" sorts after
     * "ag", and "all" before "alp" ('l' before 'p').
     */
    public static int all = 2131886217;
    public static int alphabet = 2131886218;
    /**
     * The uppercase suffix comes after a lowercase prefix that already fixes the order.
     * "android_c" sorts ahead of "android_s", so this field holds 2131886219 and android_stop_id
     * holds 2131886220.
     */
    public static int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131886219;
    public static int android_stop_id = 2131886220;
    /**
     * From here through androidx_startup, declaration order and numeric order differ. Reading
     * down, the values are 2131886222, 2131886223, 2131886221, 2131886224. The names are in order
     * ("androidx_com" before "androidx_cre" since 'o' comes before 'r'), but the numbers are not.
     * Code that assumes values rise in declaration order would misplace
     * androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL.
     */
    public static int androidx_compose_foundation_autofill = 2131886222;
    public static int androidx_compose_ui_autofill = 2131886223;
    /**
     * Holds 2131886221, the one number between android_stop_id (2131886220) and
     * androidx_compose_foundation_autofill (2131886222). So 2131886220 through 2131886224 are all
     * used once, even though this line comes third among the androidx_ fields.
     */
    public static int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131886221;
    /**
     * androidx_startup at 2131886224 restores the one-per-line rise. From here on, name order and
     * value order agree again.
     */
    public static int androidx_startup = 2131886224;
    /**
     * "any" sorts after "androidx" because 'y' follows 'd' at the third letter. So any_time takes
     * 2131886225, just before the long api_path_ block.
     */
    public static int any_time = 2131886225;
    /**
     * First of 262 api_path_ fields with literal values, 2131886226 through 2131886487 (2131886487
     * - 2131886226 + 1 = 262). A 263rd, api_path_get_offers, is declared at the end of the class
     * and takes its value from R.string instead.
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
    /**
     * api_path_ack_request_path (2131886236) sorts after every api_path_account_ field because
     * "ack" beats "acc" only at 'k' versus 'c', and 'c' comes first.
     */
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
    /**
     * api_path_bicycle_request_path takes 2131886247. The two fields after it share a prefix and
     * follow the plain letter order: "delete_user" sorts before "update_attributes".
     */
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
    /**
     * api_path_zalririx_sdk_connection_info holds 2131886269 and sits between
     * api_path_extra_user_info_availability_path (2131886268) and api_path_find_metro
     * (2131886270). Its place follows its value, not its name. Re-sorting these lines by name
     * would change no values, but it would break the rising order of the literals.
     */
    public static int api_path_zalririx_sdk_connection_info = 2131886269;
    public static int api_path_find_metro = 2131886270;
    public static int api_path_find_metro_by_ip = 2131886271;
    public static int api_path_firebase_custom_token = 2131886272;
    public static int api_path_first_time_login = 2131886273;
    public static int api_path_first_time_personal_details = 2131886274;
    /**
     * api_path_forget_password_request is 2131886275 and api_path_forward_geocoder is 2131886276.
     * "forg" sorts before "forw" because 'g' comes before 'w'.
     */
    public static int api_path_forget_password_request = 2131886275;
    public static int api_path_forward_geocoder = 2131886276;
    /**
     * Start of the api_path_get_ run, 2131886277 (access_token_request) through 2131886303
     * (zooz_customer_token). That is 27 fields with consecutive values.
     */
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
    /**
     * api_path_get_nearby_transit_types (2131886291) and api_path_get_popular_locations
     * (2131886292) are consecutive numbers. api_path_get_offers would sort between them by name,
     * but it gets no literal here; it is declared at the end of the class.
     */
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
    /**
     * "no_cache_request_path" sorts before "request_path" ('n' before 'r'). So the uncached
     * variant holds 2131886310 and api_path_line_group_trips_request_path holds 2131886311.
     */
    public static int api_path_line_group_trips_no_cache_request_path = 2131886310;
    public static int api_path_line_group_trips_request_path = 2131886311;
    public static int api_path_location_for_place_id = 2131886312;
    /**
     * Eleven api_path_map_items_ fields, 2131886313 (bicycle_repair) through 2131886323
     * (parking_lots). The five dockless_ ones run 2131886318 to 2131886322 in the order bicycles,
     * cars, electric_mopeds, electric_scooters, kick_scooters.
     */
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
    /**
     * api_path_belsavik_purchase holds 2131886324, between api_path_map_items_parking_lots
     * (2131886323) and api_path_metro_data_request_path (2131886325). Like the other odd-named
     * entries, it is placed by value, so its neighbours are not its alphabetical neighbours.
     */
    public static int api_path_belsavik_purchase = 2131886324;
    public static int api_path_metro_data_request_path = 2131886325;
    public static int api_path_metro_entities_request_path = 2131886326;
    public static int api_path_metro_preloaded_images_path = 2131886327;
    public static int api_path_metro_preloaded_line_search_path = 2131886328;
    public static int api_path_metro_preloaded_specific_line_search_path = 2131886329;
    public static int api_path_metro_preloaded_stop_map_items_path = 2131886330;
    public static int api_path_metro_revision_request_path = 2131886331;
    public static int api_path_metro_twitter_service_alerts_feeds = 2131886332;
    /**
     * Twelve api_path_micro_mobility_ fields, 2131886333 through 2131886344. The four purchase_
     * entries run action, confirmation, intent, step_complete, which is letter order.
     */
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
    /**
     * Start of the api_path_payment_ fields, 2131886352 through 2131886390, 39 in all.
     * api_path_payment_account (2131886352) precedes its own sub-entries because it is their
     * prefix.
     */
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
    /**
     * api_path_purchase_autoload_stored_value takes 2131886394. The six api_path_purchase_ fields
     * end at api_path_purchase_ticket, 2131886399.
     */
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
    /**
     * Nineteen api_path_tod_ fields, 2131886439 through 2131886457. The last four, tod_shuttles_*,
     * follow tod_rides_request because "tod_s" sorts after "tod_r".
     */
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
    /**
     * Four api_path_trip_planner_ fields, 2131886461 through 2131886464. "search_request" <
     * "search_single" < "search_suggestion" < "similar" by letter order.
     */
    public static int api_path_trip_planner_search_request_path = 2131886461;
    public static int api_path_trip_planner_search_single_request_path = 2131886462;
    public static int api_path_trip_planner_search_suggestion_request_path = 2131886463;
    public static int api_path_trip_planner_similar_request_path = 2131886464;
    public static int api_path_trip_polling = 2131886465;
    public static int api_path_tx_history = 2131886466;
    /**
     * api_path_un_like_user_report (2131886467) sorts before api_path_unsubscribe_to_notifications
     * (2131886468) because '_' (95) is lower than 's' (115).
     */
    public static int api_path_un_like_user_report = 2131886467;
    public static int api_path_unsubscribe_to_notifications = 2131886468;
    public static int api_path_update_cart_item_quantity = 2131886469;
    public static int api_path_update_facebook_token_path = 2131886470;

    /**
     * Holds public static int constants that map string resource names to their numeric resource IDs.
     */

    public static int api_path_update_payment_method_token = 2131886471;
    /**
     * Holds 2131886472. The Javadoc block above sits between 2131886470
     * (api_path_update_facebook_token_path) and 2131886471 (api_path_update_payment_method_token)
     * and adds no gap to the sequence.
     */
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
    /**
     * The last two literal api_path_ fields, 2131886486 and 2131886487. The longer name follows
     * its prefix, which ends the 262-field run.
     */
    public static int api_path_zooz_set_cc = 2131886486;
    public static int api_path_zooz_set_cc_workaround_api = 2131886487;
    /**
     * Four app_is_not_supported_ fields, 2131886488 through 2131886491. "cytadex_manually_" sorts
     * before "cytadex_message" because 'a' comes before 'e' after "cytadex_m".
     */
    public static int app_is_not_supported_please_download_cytadex_manually_message = 2131886488;
    public static int app_is_not_supported_please_download_cytadex_manually_title = 2131886489;
    public static int app_is_not_supported_please_download_cytadex_message = 2131886490;
    public static int app_is_not_supported_please_download_cytadex_title = 2131886491;
    /**
     * app_name is 2131886492, just after the app_is_ entries ("app_is" before "app_na" since 'i'
     * comes before 'n').
     */
    public static int app_name = 2131886492;
    public static int app_shortcuts_feedback_long = 2131886493;
    public static int app_shortcuts_feedback_short = 2131886494;
    /**
     * appbar_scrolling_view_behavior (2131886495) comes after all app_ names because '_' (95) is
     * lower than 'b' (98).
     */
    public static int appbar_scrolling_view_behavior = 2131886495;
    public static int appsflyer_data_sharing_accept = 2131886496;
    public static int appsflyer_data_sharing_cookie_link = 2131886497;
    public static int appsflyer_data_sharing_message = 2131886498;
    public static int appsflyer_data_sharing_privacy_link = 2131886499;
    public static int appsflyer_data_sharing_refuse = 2131886500;
    public static int appsflyer_data_sharing_title = 2131886501;
    /**
     * arrive (2131886502) and asset_statements (2131886503) follow the appsflyer_ block. "ap" <
     * "ar" < "as" by the second letter.
     */
    public static int arrive = 2131886502;
    public static int asset_statements = 2131886503;
    /**
     * ataf (2131886504) is a prefix of the six ataf_ names after it, so it comes first. The ataf_
     * entries take 2131886505 through 2131886510.
     */
    public static int ataf = 2131886504;
    public static int ataf_dashboard_tickets_section_title = 2131886505;
    public static int ataf_phone_number = 2131886506;
    public static int ataf_terms_of_use_action = 2131886507;
    public static int ataf_ticketing_message = 2131886508;
    public static int ataf_ticketing_screen_title = 2131886509;
    public static int ataf_ticketing_title = 2131886510;
    /**
     * Five back_to_school_mot_ fields, 2131886511 through 2131886515. The banner_ pair comes
     * before the screen_ triple ('b' before 's').
     */
    public static int back_to_school_mot_banner_subtitle = 2131886511;
    public static int back_to_school_mot_banner_title = 2131886512;
    public static int back_to_school_mot_screen_package_subtitle = 2131886513;
    public static int back_to_school_mot_screen_package_title = 2131886514;
    public static int back_to_school_mot_screen_subtitle = 2131886515;
    /**
     * Four behavior_ fields, 2131886516 through 2131886519. "behavior_translate_scroll_aware_fab"
     * sorts last because 't' follows the 'm', 's' and 's' that start the other three suffixes.
     */
    public static int behavior_my_bottom_sheet = 2131886516;
    public static int behavior_scroll_aware_fab = 2131886517;
    public static int behavior_snackbar_aware = 2131886518;
    public static int behavior_translate_scroll_aware_fab = 2131886519;
    /**
     * Nine bike_ fields, 2131886520 through 2131886528. bike_reservation_no_bikes comes before
     * bike_route_activity_title because "re" sorts ahead of "ro".
     */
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
    /**
     * Twelve ble_ fields, 2131886531 through 2131886542. They follow the bla-prefixed entries
     * because 'e' comes after 'a' at the third letter.
     */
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
    /**
     * bottom_sheet_behavior (2131886543) sorts before the four bottomsheet_ fields (2131886544 to
     * 2131886547) because '_' is lower than 's' after "bottom".
     */
    public static int bottom_sheet_behavior = 2131886543;
    public static int bottomsheet_action_collapse = 2131886544;
    public static int bottomsheet_action_expand = 2131886545;
    public static int bottomsheet_action_expand_halfway = 2131886546;
    public static int bottomsheet_drag_handle_content_description = 2131886547;
    /**
     * Start of 21 btn_ fields, 2131886548 through 2131886568. The ten btn_impression_details_
     * entries take 2131886551 to 2131886560 in letter order of their last word.
     */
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
    /**
     * buy (2131886572) comes before buy_ticket (2131886573) by the prefix rule.
     */
    public static int buy = 2131886572;
    public static int buy_ticket = 2131886573;
    /**
     * Seven call_notification_ fields, 2131886574 through 2131886580. answer_action comes before
     * answer_video_action because 'a' comes before 'v'.
     */
    public static int call_notification_answer_action = 2131886574;
    public static int call_notification_answer_video_action = 2131886575;
    public static int call_notification_decline_action = 2131886576;
    public static int call_notification_hang_up_action = 2131886577;
    public static int call_notification_incoming_text = 2131886578;
    public static int call_notification_ongoing_text = 2131886579;
    public static int call_notification_screening_text = 2131886580;
    /**
     * calories (2131886581) and cancel (2131886582): "cal" sorts ahead of "can" because 'l' comes
     * before 'n'.
     */
    public static int calories = 2131886581;
    public static int cancel = 2131886582;
    /**
     * Seven carbon_ fields. The four carbon_popup_ entries (2131886583 to 2131886586) come before
     * the three carbon_push_ entries (2131886587 to 2131886589) because "po" sorts ahead of "pu".
     */
    public static int carbon_popup_rate_bad = 2131886583;
    public static int carbon_popup_rate_didnt_go = 2131886584;
    public static int carbon_popup_rate_good = 2131886585;
    public static int carbon_popup_rate_submit = 2131886586;
    public static int carbon_push_rate_bad = 2131886587;
    public static int carbon_push_rate_didnt_go = 2131886588;
    public static int carbon_push_rate_good = 2131886589;
    /**
     * Start of 29 carpool_ fields, 2131886590 through 2131886618. carpool_pickup_soon (2131886609)
     * precedes carpool_pickup_soon_from (2131886610) by the prefix rule.
     */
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
    /**
     * Seven carsharing_order_ fields, 2131886619 through 2131886625. They follow carpool_ because
     * "cars" sorts after "carp" ('s' after 'p').
     */
    public static int carsharing_order_car_type = 2131886619;
    public static int carsharing_order_interior_label = 2131886620;
    public static int carsharing_order_rate_drive_label = 2131886621;
    public static int carsharing_order_rate_park_label = 2131886622;
    public static int carsharing_order_reserve_button = 2131886623;
    public static int carsharing_order_title = 2131886624;
    public static int carsharing_order_transmission_label = 2131886625;
    /**
     * Eight change_ fields, 2131886626 through 2131886633, then changing_metro_wait_message at
     * 2131886634. "change" and "changing" split at the fifth letter, where 'e' comes before 'i'.
     */
    public static int change_metro_area_to = 2131886626;
    public static int change_metro_dialog_message = 2131886627;
    public static int change_metro_dialog_title = 2131886628;
    public static int change_metro_stay_button = 2131886629;
    public static int change_metro_switch_button = 2131886630;
    public static int change_metro_switch_genie = 2131886631;
    public static int change_metro_title = 2131886632;
    public static int change_payment_method_menu_item = 2131886633;
    public static int changing_metro_wait_message = 2131886634;
    /**
     * Three character_counter_ fields, 2131886635 through 2131886637. content_description comes
     * before overflowed_content_description, and that comes before pattern ('c' < 'o' < 'p').
     */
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
    /**
     * close (2131886656) is the prefix of close_drawer (2131886657) and close_sheet (2131886658),
     * so it leads.
     */
    public static int close = 2131886656;
    public static int close_drawer = 2131886657;
    public static int close_sheet = 2131886658;
    /**
     * First of 145 com_ fields, 2131886659 through 2131886803. By current names they are not in
     * one alphabetical order. These two sit ahead of com_braze_ entries, and com_belsavik_ entries
     * follow com_facebook_ ones. Their position tracks their values.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886659;
    public static int com_google_firebase_crashlytics_version_control_info = 2131886660;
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
     * First of 109 com_belsavik_justride_sdk_ fields, 2131886695 through 2131886803. Inside this
     * run the names do follow letter order, so com_belsavik_justride_sdk_a_few_seconds is the
     * smallest.
     */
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
     * The five validity_ suffixes are uppercase: CANCELED, EXPIRED, LIVE, REFUNDED, USED. They
     * compare only with each other, so their letter order gives 2131886766 through 2131886770.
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
    /**
     * Four validity_title_ entries in lowercase, 2131886780 through 2131886783. "canceled" <
     * "expired" < "refunded" < "used" gives the same relative order as the uppercase set.
     */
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
    public static int com_belsavik_justride_sdk_universal_ticket_user_session_expired_message = 2131886794;


    /**
     * com_belsavik_justride_sdk_visval_hint holds 2131886795. It follows the universal_ entries
     * because 'v' comes after 'u', and it continues right after 2131886794 despite the two blank
     * lines above.
     */
    public static int com_belsavik_justride_sdk_visval_hint = 2131886795;
    /**
     * Eight wallet_ticket_status_ fields, 2131886796 through 2131886803. "canceled_on_xx" comes
     * before "cancelled" because "cancel" is followed by 'e' in the first and by 'l' in the
     * second, and 'e' comes first.
     */
    public static int com_belsavik_justride_sdk_wallet_ticket_status_canceled_on_xx = 2131886796;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_cancelled = 2131886797;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_expired = 2131886798;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_expired_on_xx = 2131886799;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_refunded = 2131886800;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_refunded_on_xx = 2131886801;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_used = 2131886802;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_used_on_xx = 2131886803;
    /**
     * Start of 18 common_ fields, 2131886804 through 2131886821. They follow all com_ names
     * because "com_" sorts before "comm" ('_' is lower than 'm').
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
     * Five community_ fields, 2131886822 through 2131886826. "community" sorts after "common"
     * because 'u' follows 'o' at the fifth letter.
     */
    public static int community_attribution_taken_by = 2131886822;
    public static int community_homescreen_action_button = 2131886823;
    public static int community_homescreen_header = 2131886824;
    public static int community_homescreen_promo_link = 2131886825;
    public static int community_homescreen_title = 2131886826;
    public static int commute_hours_only = 2131886827;
    /**
     * Four compare_on_map_ fields, 2131886828 through 2131886831. view_itinerary comes before
     * view_routes, and zoom_end before zoom_start.
     */
    public static int compare_on_map_view_itinerary = 2131886828;
    public static int compare_on_map_view_routes = 2131886829;
    public static int compare_on_map_zoom_end = 2131886830;
    public static int compare_on_map_zoom_start = 2131886831;
    /**
     * Three connect fields, 2131886832 through 2131886834. connect_to_driver_ comes before
     * connect_with_us because 't' comes before 'w'.
     */
    public static int connect_to_driver_already_notified_error_message = 2131886832;
    public static int connect_to_driver_already_notified_error_title = 2131886833;
    public static int connect_with_us = 2131886834;
    public static int consent_screen_new_users_subtitle = 2131886835;
    public static int consent_screen_permission_hint = 2131886836;
    public static int consent_screen_start = 2131886837;
    public static int copy = 2131886838;
    public static int copy_toast_msg = 2131886839;
    public static int couldnt_find_stations_message = 2131886840;
    public static int couldnt_find_stations_title = 2131886841;
    public static int create_report = 2131886842;
    /**
     * Sixteen credit_card_ fields, 2131886843 through 2131886858. The three credit_card_input_
     * hints (2131886853 to 2131886855) are ordered cvv, date, number.
     */
    public static int credit_card_country_code_error = 2131886843;
    public static int credit_card_country_code_label = 2131886844;
    public static int credit_card_details_error = 2131886845;
    public static int credit_card_details_label = 2131886846;
    public static int credit_card_expiration_label = 2131886847;
    public static int credit_card_expiration_with_latest_digits = 2131886848;
    public static int credit_card_expired = 2131886849;
    public static int credit_card_holder_id_error = 2131886850;
    public static int credit_card_holder_name_error = 2131886851;
    public static int credit_card_holder_name_label = 2131886852;
    public static int credit_card_input_cvv_hint = 2131886853;
    public static int credit_card_input_date_hint = 2131886854;
    public static int credit_card_input_number_hint = 2131886855;
    public static int credit_card_menu_item_exp_format = 2131886856;
    public static int credit_card_postal_code_error = 2131886857;
    public static int credit_card_postal_code_label = 2131886858;
    public static int crop_image_menu_crop = 2131886859;
    /**
     * Twelve crowdedness_ fields, 2131886860 through 2131886871. The six crowdedness_line_ entries
     * take 2131886863 to 2131886868 in letter order of their suffixes.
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
    public static int crowdedness_on_route = 2131886869;
    public static int crowdedness_packed = 2131886870;
    public static int crowdedness_title = 2131886871;
    public static int current_location = 2131886872;
    public static int cvv_error = 2131886873;
    public static int cycle_center_email_body = 2131886874;
    public static int cycle_center_email_body_details = 2131886875;
    public static int cycle_center_email_header = 2131886876;
    /**
     * Twenty dashboard_ fields, 2131886877 through 2131886896. The dashboard_top_up_ entries close
     * the run at 2131886891 to 2131886896.
     */
    public static int dashboard_current_trip_title = 2131886877;
    public static int dashboard_favorite_routes_title = 2131886878;
    public static int dashboard_favorite_stations = 2131886879;
    public static int dashboard_favorites_carpool_ride_title = 2131886880;
    public static int dashboard_favorites_home = 2131886881;
    public static int dashboard_favorites_title = 2131886882;
    public static int dashboard_favorites_work = 2131886883;
    public static int dashboard_menu_delete = 2131886884;
    public static int dashboard_recent_trip_empty_state = 2131886885;
    public static int dashboard_recent_trip_title = 2131886886;
    public static int dashboard_save_directions_button = 2131886887;
    public static int dashboard_search_box_genie = 2131886888;
    public static int dashboard_search_box_hint = 2131886889;
    public static int dashboard_tap_to_edit = 2131886890;
    public static int dashboard_top_up_balance_label = 2131886891;
    public static int dashboard_top_up_cta_banner = 2131886892;
    public static int dashboard_top_up_cta_text = 2131886893;
    public static int dashboard_top_up_pending_label = 2131886894;
    public static int dashboard_top_up_section_title = 2131886895;
    public static int dashboard_top_up_text = 2131886896;
    public static int date_today = 2131886897;
    public static int date_tomorrow = 2131886898;
    public static int default_error_message = 2131886899;
    public static int default_popup_window_title = 2131886900;
    public static int default_web_client_id = 2131886901;
    public static int delete = 2131886902;
    public static int delete_report = 2131886903;
    public static int delete_report_description = 2131886904;
    public static int delivery_schedule = 2131886905;
    public static int depart = 2131886906;
    public static int developer_options = 2131886907;
    public static int direct_pix_payment = 2131886908;
    /**
     * Twenty direction_ fields, 2131886909 through 2131886928, in name order and not by compass
     * bearing. For example, direction_east is 2131886913 while direction_north is 2131886918.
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
    /**
     * directions_no_gps (2131886929) follows every direction_ name because '_' is lower than 's'
     * after "direction". directions_no_gps_no_action takes 2131886930.
     */
    public static int directions_no_gps = 2131886929;
    public static int directions_no_gps_no_action = 2131886930;
    public static int discount_badge = 2131886931;
    public static int done = 2131886932;
    public static int dont_show_again = 2131886933;
    public static int downloading = 2131886934;
    public static int dropdown_menu = 2131886935;
    public static int duration_label = 2131886936;
    /**
     * Six edit_ fields, 2131886937 through 2131886942. edit_location_ comes before
     * edit_station_button, which comes before edit_stop_.
     */
    public static int edit_location_permission_message = 2131886937;
    public static int edit_location_title = 2131886938;
    public static int edit_station_button = 2131886939;
    public static int edit_stop_add_photo_button = 2131886940;
    public static int edit_stop_add_photo_subtitle = 2131886941;
    public static int edit_stop_add_photo_title = 2131886942;
    public static int email_error = 2131886943;
    public static int email_example = 2131886944;
    public static int email_section_title = 2131886945;
    public static int employers_employees_dashboard_header = 2131886946;
    public static int employers_employees_my_account_dashboard_sub = 2131886947;
    public static int employers_employees_my_account_dashboard_title = 2131886948;
    public static int empty_location_search_history = 2131886949;
    public static int enter_location_label = 2131886950;
    public static int entire_trip_duration_format = 2131886951;
    public static int error_a11y_label = 2131886952;
    public static int error_icon_content_description = 2131886953;
    /**
     * Three exit_app_confirm_ fields: no (2131886954), title (2131886955), yes (2131886956).
     * Letter order puts the title between the two answers.
     */
    public static int exit_app_confirm_no = 2131886954;
    public static int exit_app_confirm_title = 2131886955;
    public static int exit_app_confirm_yes = 2131886956;
    public static int expand_button_title = 2131886957;
    public static int exposed_dropdown_menu_content_description = 2131886958;
    public static int fab_pay = 2131886959;
    public static int fab_transformation_scrim_behavior = 2131886960;
    public static int fab_transformation_sheet_behavior = 2131886961;
    public static int facebook_invite_applink_url = 2131886962;
    public static int facebook_invite_preview_image_url = 2131886963;
    public static int facebook_page_browser_url = 2131886964;
    /**
     * Three facility_condition_ fields, 2131886965 through 2131886967: elevator, escalator,
     * platform.
     */
    public static int facility_condition_elevator = 2131886965;
    public static int facility_condition_escalator = 2131886966;
    public static int facility_condition_platform = 2131886967;
    public static int failed_download_map = 2131886968;
    public static int failed_to_change_metro = 2131886969;
    /**
     * First of 45 zalririx_ fields, 2131886970 through 2131887014. They sit between
     * failed_to_change_metro (2131886969) and fallback_menu_item_copy_link (2131887015) because of
     * their values. By name alone they would come last in the file.
     */
    public static int zalririx_before_creditcheck_creditcheck_cta = 2131886970;
    public static int zalririx_before_creditcheck_message = 2131886971;
    public static int zalririx_before_creditcheck_title = 2131886972;
    public static int zalririx_error_end_ride_button = 2131886973;
    public static int zalririx_failed_creditcheck_message = 2131886974;
    public static int zalririx_failed_creditcheck_title = 2131886975;
    public static int zalririx_gps_auto_stop_continue_cta = 2131886976;
    public static int zalririx_gps_auto_stop_message = 2131886977;
    public static int zalririx_gps_auto_stop_stop_cta = 2131886978;
    public static int zalririx_gps_auto_stop_title = 2131886979;
    /**
     * be_out_detected_push (2131886980 and 2131886981) comes before be_out_preformed_push
     * (2131886982 and 2131886983) because 'd' comes before 'p'. Within each pair, message comes
     * before title.
     */
    public static int zalririx_gps_be_out_detected_push_android_message = 2131886980;
    public static int zalririx_gps_be_out_detected_push_android_title = 2131886981;
    public static int zalririx_gps_be_out_preformed_push_android_message = 2131886982;
    public static int zalririx_gps_be_out_preformed_push_android_title = 2131886983;
    public static int zalririx_journey_ongoing_push_message = 2131886984;
    public static int zalririx_journey_ongoing_push_title = 2131886985;
    public static int zalririx_location_outdated_message = 2131886986;
    public static int zalririx_location_outdated_title = 2131886987;
    public static int zalririx_onboarding_swipe_cta = 2131886988;
    public static int zalririx_onboarding_swipe_footer = 2131886989;
    /**
     * The three reason pairs run 2131886990 through 2131886995. The digit fixes the pair, and
     * subtitle comes before title within it, so reason2_subtitle is 2131886992.
     */
    public static int zalririx_onboarding_swipe_reason1_subtitle = 2131886990;
    public static int zalririx_onboarding_swipe_reason1_title = 2131886991;
    public static int zalririx_onboarding_swipe_reason2_subtitle = 2131886992;
    public static int zalririx_onboarding_swipe_reason2_title = 2131886993;
    public static int zalririx_onboarding_swipe_reason3_subtitle = 2131886994;
    public static int zalririx_onboarding_swipe_reason3_title = 2131886995;
    public static int zalririx_onboarding_swipe_title = 2131886996;
    public static int zalririx_power_saving_enabled_message = 2131886997;
    public static int zalririx_power_saving_enabled_title = 2131886998;
    public static int zalririx_sdk_auto_checkout_msg = 2131886999;
    public static int zalririx_sdk_auto_checkout_warning_msg = 2131887000;
    public static int zalririx_sdk_notification_message = 2131887001;
    public static int zalririx_sdk_notification_title = 2131887002;
    public static int zalririx_tab = 2131887003;
    public static int zalririx_thank_you_message = 2131887004;
    public static int zalririx_ticket_details_class_title = 2131887005;
    public static int zalririx_ticket_details_dob_title = 2131887006;
    public static int zalririx_ticket_details_fare_title = 2131887007;
    public static int zalririx_ticket_details_passenger_name_title = 2131887008;
    public static int zalririx_ticket_details_title = 2131887009;
    public static int zalririx_unavailable_qr_popup_message = 2131887010;
    public static int zalririx_unavailable_qr_popup_title = 2131887011;
    public static int zalririx_update_push_page_button = 2131887012;
    public static int zalririx_update_push_page_message = 2131887013;
    public static int zalririx_update_push_page_title = 2131887014;
    /**
     * Three fallback_menu_item_ fields, 2131887015 through 2131887017: copy_link, open_in_browser,
     * share_link. Reading values in order, the zalririx_ run ends at 2131887014 and this picks up
     * at 2131887015.
     */
    public static int fallback_menu_item_copy_link = 2131887015;
    public static int fallback_menu_item_open_in_browser = 2131887016;
    public static int fallback_menu_item_share_link = 2131887017;
    public static int fastest = 2131887018;
    /**
     * Start of 41 favorite_ fields, 2131887019 through 2131887059. favorite_location_ (2131887033
     * to 2131887036) sorts before favorite_route_added_ because 'l' comes before 'r'.
     */
    public static int favorite_empty_state_button = 2131887019;
    public static int favorite_home_label = 2131887020;
    public static int favorite_home_title = 2131887021;
    public static int favorite_line_choose_station_header = 2131887022;
    public static int favorite_line_empty_state_message = 2131887023;
    public static int favorite_line_empty_state_popup_message = 2131887024;
    public static int favorite_line_empty_state_popup_title = 2131887025;
    public static int favorite_line_no_station_message = 2131887026;
    public static int favorite_line_popup_subtitle = 2131887027;
    public static int favorite_line_popup_title = 2131887028;
    public static int favorite_line_station_popup_message = 2131887029;
    public static int favorite_line_station_popup_title = 2131887030;
    public static int favorite_line_tab_gmb = 2131887031;
    public static int favorite_line_tab_no_station_header = 2131887032;
    public static int favorite_location_added = 2131887033;
    public static int favorite_location_push_subtitle = 2131887034;
    public static int favorite_location_push_title = 2131887035;
    public static int favorite_location_removed = 2131887036;
    /**
     * favorite_route_added_success_ (2131887037 and 2131887038) sorts before the favorite_routes_
     * entries (2131887039 onward) because '_' is lower than 's'.
     */
    public static int favorite_route_added_success_message = 2131887037;
    public static int favorite_route_added_success_title = 2131887038;
    public static int favorite_routes_limit_error_message = 2131887039;
    public static int favorite_routes_limit_error_title = 2131887040;
    public static int favorite_routes_name_from = 2131887041;
    public static int favorite_routes_name_title = 2131887042;
    public static int favorite_routes_name_to = 2131887043;
    public static int favorite_routes_new_name = 2131887044;
    public static int favorite_routes_new_name_success = 2131887045;
    public static int favorite_routes_removed = 2131887046;
    public static int favorite_routes_save_genie = 2131887047;
    public static int favorite_routes_sr_genie = 2131887048;
    public static int favorite_routes_temporarily_unavailable_error_cta = 2131887049;
    public static int favorite_routes_temporarily_unavailable_error_message = 2131887050;
    public static int favorite_routes_temporarily_unavailable_error_title = 2131887051;
    public static int favorite_save_line_button = 2131887052;
    public static int favorite_save_location_button = 2131887053;
    public static int favorite_saved_text = 2131887054;
    public static int favorite_station_empty_state_message = 2131887055;
    public static int favorite_station_empty_state_popup_new_message = 2131887056;
    public static int favorite_station_empty_state_popup_new_title = 2131887057;
    public static int favorite_work_label = 2131887058;
    public static int favorite_work_title = 2131887059;
    public static int fcm_fallback_notification_channel_label = 2131887060;
    /**
     * First of 90 feedback_form_ fields, 2131887061 through 2131887150. This is the largest group
     * between the com_ block and the payment_ block.
     */
    public static int feedback_form_accessibility = 2131887061;
    public static int feedback_form_bug = 2131887062;
    public static int feedback_form_dockless = 2131887063;
    public static int feedback_form_email = 2131887064;
    public static int feedback_form_fares = 2131887065;
    public static int feedback_form_feature_accessibility = 2131887066;
    public static int feedback_form_feature_notification = 2131887067;
    public static int feedback_form_feature_other = 2131887068;
    public static int feedback_form_feature_title = 2131887069;
    public static int feedback_form_feature_ux = 2131887070;
    public static int feedback_form_gdpr = 2131887071;
    public static int feedback_form_general_feedback = 2131887072;
    public static int feedback_form_improvements_accessibility = 2131887073;
    public static int feedback_form_improvements_notifications = 2131887074;
    public static int feedback_form_improvements_notifications_sub = 2131887075;
    public static int feedback_form_improvements_poi = 2131887076;
    public static int feedback_form_improvements_poi_sub = 2131887077;
    public static int feedback_form_improvements_title = 2131887078;
    public static int feedback_form_improvements_tp = 2131887079;
    public static int feedback_form_improvements_ux = 2131887080;
    public static int feedback_form_intro = 2131887081;
    public static int feedback_form_lines = 2131887082;
    public static int feedback_form_map = 2131887083;
    public static int feedback_form_mot_activation_problem = 2131887084;
    public static int feedback_form_mot_activation_problem_sub = 2131887085;
    public static int feedback_form_mot_calculation_problem = 2131887086;
    public static int feedback_form_mot_calculation_problem_sub = 2131887087;
    public static int feedback_form_mot_charge_problem = 2131887088;
    public static int feedback_form_mot_charge_problem_sub = 2131887089;
    public static int feedback_form_mot_disconnect_subtitle = 2131887090;
    public static int feedback_form_mot_disconnect_title = 2131887091;
    public static int feedback_form_mot_other_problem = 2131887092;
    public static int feedback_form_mot_other_problem_sub = 2131887093;
    public static int feedback_form_mot_provider_ride_problem = 2131887094;
    public static int feedback_form_mot_provider_ride_problem_sub = 2131887095;
    public static int feedback_form_mot_title = 2131887096;
    public static int feedback_form_mot_train_max_dispute = 2131887097;
    public static int feedback_form_mot_train_max_dispute_sub = 2131887098;
    public static int feedback_form_mot_user_ride_problem = 2131887099;
    public static int feedback_form_mot_user_ride_problem_sub = 2131887100;
    public static int feedback_form_name = 2131887101;
    public static int feedback_form_notifications = 2131887102;
    public static int feedback_form_other_sub = 2131887103;
    public static int feedback_form_other_title = 2131887104;
    public static int feedback_form_personal_account = 2131887105;
    public static int feedback_form_personal_business = 2131887106;
    public static int feedback_form_personal_other = 2131887107;
    public static int feedback_form_personal_title = 2131887108;
    public static int feedback_form_real_time = 2131887109;
    public static int feedback_form_required_empty = 2131887110;
    public static int feedback_form_search = 2131887111;
    public static int feedback_form_security_issue = 2131887112;
    public static int feedback_form_server_error = 2131887113;
    public static int feedback_form_service_alerts = 2131887114;
    public static int feedback_form_static = 2131887115;
    public static int feedback_form_stops = 2131887116;
    public static int feedback_form_subject_title = 2131887117;
    public static int feedback_form_success = 2131887118;
    public static int feedback_form_suggested_routes = 2131887119;
    public static int feedback_form_tickets_credit = 2131887120;
    public static int feedback_form_tickets_purchasing = 2131887121;
    public static int feedback_form_tickets_registration = 2131887122;
    public static int feedback_form_tickets_title = 2131887123;
    public static int feedback_form_title = 2131887124;
    public static int feedback_form_type_error = 2131887125;
    public static int feedback_form_type_title = 2131887126;
    public static int feedback_form_ux = 2131887127;
    public static int feedback_form_wrong_info_alert = 2131887128;
    public static int feedback_form_wrong_info_alert_sub = 2131887129;
    /**
     * feedback_form_wrong_info_arriaval (2131887130) comes before
     * feedback_form_wrong_info_arrival_sub (2131887131) because the names differ at the fifth
     * letter of the last word, 'a' against 'v'. Renaming either would not change its number.
     */
    public static int feedback_form_wrong_info_arriaval = 2131887130;
    public static int feedback_form_wrong_info_arrival_sub = 2131887131;
    public static int feedback_form_wrong_info_business = 2131887132;
    public static int feedback_form_wrong_info_business_sub = 2131887133;
    public static int feedback_form_wrong_info_fares = 2131887134;
    public static int feedback_form_wrong_info_fares_sub = 2131887135;
    public static int feedback_form_wrong_info_location = 2131887136;
    public static int feedback_form_wrong_info_location_sub = 2131887137;
    public static int feedback_form_wrong_info_map = 2131887138;
    public static int feedback_form_wrong_info_map_sub = 2131887139;
    public static int feedback_form_wrong_info_mircro = 2131887140;
    public static int feedback_form_wrong_info_mircro_sub = 2131887141;
    public static int feedback_form_wrong_info_notification = 2131887142;
    public static int feedback_form_wrong_info_notification_sub = 2131887143;
    public static int feedback_form_wrong_info_route = 2131887144;
    public static int feedback_form_wrong_info_route_sub = 2131887145;
    public static int feedback_form_wrong_info_schedule = 2131887146;
    public static int feedback_form_wrong_info_schedule_sub = 2131887147;
    public static int feedback_form_wrong_info_title = 2131887148;
    public static int feedback_form_your_feedback_error = 2131887149;
    public static int feedback_form_your_feedback_title = 2131887150;
    /**
     * feedback_popup_dislike (2131887151) and feedback_popup_like (2131887152) follow the
     * feedback_form_ run because 'p' comes after 'f'.
     */
    public static int feedback_popup_dislike = 2131887151;
    public static int feedback_popup_like = 2131887152;
    public static int filters_personal = 2131887153;
    public static int filters_transit_types = 2131887154;
    public static int find_map = 2131887155;
    public static int flag_as_inappropriate = 2131887156;
    public static int flex_time_banner_action = 2131887157;
    public static int flex_time_banner_message = 2131887158;
    public static int flex_time_banner_title = 2131887159;
    public static int flex_time_genie = 2131887160;
    public static int follow_us_on_instagram = 2131887161;
    public static int follow_us_on_twitter = 2131887162;
    /**
     * Seven format_ fields, 2131887163 through 2131887169, ordered counter, dash, forward_slash,
     * last_digits, number, percentage, pipe.
     */
    public static int format_counter = 2131887163;
    public static int format_dash = 2131887164;
    public static int format_forward_slash = 2131887165;
    public static int format_last_digits = 2131887166;
    public static int format_number = 2131887167;
    public static int format_percentage = 2131887168;
    public static int format_pipe = 2131887169;
    /**
     * First of 15 free_trial_ fields, 2131887170 through 2131887184. This name starts with '1'
     * (code 49), which sorts ahead of every letter, so free_trial_1time_toast leads the group.
     */
    public static int free_trial_1time_toast = 2131887170;
    public static int free_trial_additional_line = 2131887171;
    public static int free_trial_additional_line_single = 2131887172;
    public static int free_trial_explanation_cta = 2131887173;
    public static int free_trial_explanation_dayx_title = 2131887174;
    public static int free_trial_explanation_reminder_day_subtitle = 2131887175;
    public static int free_trial_explanation_start_day_subtitle = 2131887176;
    public static int free_trial_explanation_title = 2131887177;

    /**
     * String resource identifiers, from the free trial strings through the map settings strings.
     */
    public static int free_trial_explanation_today_subtitle = 2131887178;
    /**
     * Eight free_trial_ fields come before the Javadoc (2131887170 to 2131887177) and seven after
     * it (2131887178 to 2131887184). This field, the second after the Javadoc, is 2131887179.
     */
    public static int free_trial_explanation_today_title = 2131887179;
    public static int free_trial_no_times_toast = 2131887180;
    public static int free_trial_no_uses_popup_message = 2131887181;
    public static int free_trial_no_uses_popup_title = 2131887182;
    public static int free_trial_times_toast = 2131887183;
    public static int free_trial_upgrade_cta = 2131887184;
    /**
     * Nine frequent_line_ fields, 2131887185 through 2131887193. frequent_line_info_ (2131887186
     * to 2131887189) follows frequent_line_added_success.
     */
    public static int frequent_line_added_success = 2131887185;
    public static int frequent_line_info_cta = 2131887186;
    public static int frequent_line_info_genie = 2131887187;
    public static int frequent_line_info_message = 2131887188;
    public static int frequent_line_info_title = 2131887189;
    public static int frequent_line_more_info = 2131887190;
    public static int frequent_line_remove_action = 2131887191;
    public static int frequent_line_removed_success = 2131887192;
    public static int frequent_line_title = 2131887193;
    public static int gcm_defaultSenderId = 2131887194;
    public static int general_error_description = 2131887195;
    public static int general_error_title = 2131887196;
    public static int general_tag = 2131887197;
    /**
     * Six genie_ fields, 2131887198 through 2131887203. genie_suggested_route_1 comes before
     * genie_suggested_route_alternatives because '1' sorts ahead of 'a'.
     */
    public static int genie_line_view_1 = 2131887198;
    public static int genie_notification_center_menu = 2131887199;
    public static int genie_report_line = 2131887200;
    public static int genie_suggested_route_1 = 2131887201;
    public static int genie_suggested_route_alternatives = 2131887202;
    public static int genie_tripplan_show_map = 2131887203;
    public static int glimble_move_ticket_not_valid = 2131887204;
    public static int google_api_key = 2131887205;
    public static int google_app_id = 2131887206;
    public static int google_crash_reporting_api_key = 2131887207;
    public static int google_pay_label = 2131887208;
    public static int google_storage_bucket = 2131887209;
    public static int google_wla_api_key = 2131887210;
    public static int got_it = 2131887211;
    public static int gpay_logo_description = 2131887212;
    public static int green_existing_users_popup_message = 2131887213;
    /**
     * Three gtfs_initialize_ fields: message (2131887214), step_1 (2131887215), step_2
     * (2131887216).
     */
    public static int gtfs_initialize_message = 2131887214;
    public static int gtfs_initialize_step_1 = 2131887215;
    public static int gtfs_initialize_step_2 = 2131887216;
    /**
     * Nine help_center_ fields, 2131887217 through 2131887225, then helpful_popup at 2131887226.
     * "help_" sorts before "helpf" because '_' is lower than 'f'.
     */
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
    public static int hours_start_end_format = 2131887234;
    public static int huawei_alert_dialog_button = 2131887235;
    public static int huawei_alert_dialog_description = 2131887236;
    public static int huawei_alert_dialog_title = 2131887237;
    public static int huawei_alert_message = 2131887238;
    /**
     * Eleven ia_ fields, 2131887239 through 2131887249. The four ia_skip_rewarded_dialog_ entries
     * take 2131887240 to 2131887243.
     */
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
     * Five ic_ fields, 2131887250 through 2131887254, then icon_content_description at 2131887255.
     * "ic_" sorts before "ico" because '_' is lower than 'o'.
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
    /**
     * in_app_popups_section_title (2131887260) and in_progress (2131887261) come before
     * inappropriate_report_ (2131887262 and 2131887263) because '_' is lower than 'a' after "in".
     */
    public static int in_app_popups_section_title = 2131887260;
    public static int in_progress = 2131887261;
    public static int inappropriate_report_dialog_description = 2131887262;
    public static int inappropriate_report_dialog_title = 2131887263;
    public static int incident_fire = 2131887264;
    public static int incident_medical = 2131887265;
    public static int incident_security = 2131887266;
    public static int incident_title = 2131887267;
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
    /**
     * Twelve itinerary_ fields, 2131887283 through 2131887294. itinerary_no_group_ (2131887288 to
     * 2131887291) falls between itinerary_more_trip_options and itinerary_start_end_times.
     */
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
     * last (2131887297) is a prefix of last_available_transit and last_refresh, which take
     * 2131887298 and 2131887299.
     */
    public static int last = 2131887297;
    public static int last_available_transit = 2131887298;
    public static int last_refresh = 2131887299;
    /**
     * least_transfers and least_walking (2131887300 and 2131887301) come before less_details
     * (2131887302) because "lea" sorts ahead of "les".
     */
    public static int least_transfers = 2131887300;
    public static int least_walking = 2131887301;
    public static int less_details = 2131887302;
    public static int lets_go_button = 2131887303;
    public static int lets_go_message = 2131887304;
    public static int lets_go_title = 2131887305;
    /**
     * First of 65 line_ fields, 2131887306 through 2131887370. They end with the line_temperature_
     * entries.
     */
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
    /**
     * The seven line_temperature_ fields run 2131887364 through 2131887370 in the order boiling,
     * cool, freezing, good, hint, title, warm. That is letter order, so neighbouring values say
     * nothing about warmth.
     */
    public static int line_temperature_boiling = 2131887364;
    public static int line_temperature_cool = 2131887365;
    public static int line_temperature_freezing = 2131887366;
    public static int line_temperature_good = 2131887367;
    public static int line_temperature_hint = 2131887368;
    public static int line_temperature_title = 2131887369;
    public static int line_temperature_warm = 2131887370;
    /**
     * Eighteen live_arrival_ fields, 2131887371 through 2131887388. live_arrival_update_switch_yes
     * (2131887385) comes before live_arrival_updates_button_new (2131887386) because '_' is lower
     * than 's'.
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
    public static int live_directions_stop_alerts_off = 2131887394;
    public static int live_directions_stop_alerts_on = 2131887395;
    /**
     * Twenty-three live_location_ fields, 2131887396 through 2131887418. info_stop_away
     * (2131887400) comes before info_stops_away (2131887401) by the underscore-before-letter rule.
     */
    public static int live_location_agency_unavailable = 2131887396;
    public static int live_location_button = 2131887397;
    public static int live_location_genie = 2131887398;
    public static int live_location_info_next_stop = 2131887399;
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
    /**
     * Four loading fields, 2131887428 through 2131887431. loading (the prefix) comes first, then
     * loading_data and the two loading_stations_ entries.
     */
    public static int loading = 2131887428;
    public static int loading_data = 2131887429;
    public static int loading_stations_message = 2131887430;
    public static int loading_stations_title = 2131887431;
    public static int locating = 2131887432;
    /**
     * Twenty-eight location_ fields, 2131887433 through 2131887460. The fifteen location_rational_
     * entries take 2131887439 to 2131887453.
     */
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
    /**
     * Sixteen login_ fields, 2131887461 through 2131887476. login_onboarding_phone_ (2131887461 to
     * 2131887473) precedes login_suggestion_.
     */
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
     * Seventeen m3_ fields, 2131887477 through 2131887493. They come before all m3c_ names because
     * '_' (95) is lower than 'c' (99) after "m3".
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
     * Sixty-six m3c_ fields, 2131887494 through 2131887559. The digit '3' (51) sorts ahead of
     * every lowercase letter, so both m3 groups come before map_nearby_stations at 2131887560.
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
     * First of twelve map_ fields, 2131887560 through 2131887571. Six come before the Javadoc and
     * six after, with no gap at 2131887565 to 2131887566.
     */
    public static int map_nearby_stations = 2131887560;
    public static int map_nearby_stations_view = 2131887561;
    public static int map_settings_popup_layer_cars_space = 2131887562;
    public static int map_settings_popup_layer_dockless_bicycles_space = 2131887563;
    public static int map_settings_popup_layer_electric_scooters_space = 2131887564;
    public static int map_settings_popup_layer_kick_scooters_space = 2131887565;

    /**
     * Static integer resource IDs for string resources, from the map settings popup strings through
     * the onboarding strings.
     */

    // map settings popup strings
    public static int map_settings_popup_layer_moped_space = 2131887566;
    /**
     * Three more map_settings_popup_layer_ fields follow 2131887566: repair_bicycles,
     * shared_bicycles, stations. They end at 2131887569, and map_settings_popup_title_space takes
     * 2131887570.
     */
    public static int map_settings_popup_layer_repair_bicycles_space = 2131887567;
    public static int map_settings_popup_layer_shared_bicycles_space = 2131887568;
    public static int map_settings_popup_layer_stations_space = 2131887569;
    public static int map_settings_popup_title_space = 2131887570;
    /**
     * The group comments reserve no gap between groups. This last map entry is 2131887571, and the
     * first belsavik entry after it is 2131887572.
     */
    public static int map_tapped_location = 2131887571;

    // belsavik strings
    public static int belsavik_error_split_min_amount_violation_message = 2131887572;
    /**
     * Within each group, names run in alphabetical order and each value is one more than the one
     * before. For example, belsavik_error_split_min_amount_violation_message is 2131887572, so this
     * entry is 2131887573.
     */
    public static int belsavik_error_split_min_amount_violation_title = 2131887573;
    /**
     * The six belsavik_ filter entries after the error pair run 2131887574 through 2131887579. The
     * three belsavik_filter_ names come before the three belsavik_title_filter_ names.
     */
    public static int belsavik_filter_destination_station = 2131887574;
    public static int belsavik_filter_fare_type = 2131887575;
    public static int belsavik_filter_origin_station = 2131887576;
    public static int belsavik_title_filter_destination = 2131887577;
    public static int belsavik_title_filter_fare_type = 2131887578;
    public static int belsavik_title_filter_origin = 2131887579;

    // material strings
    public static int material_clock_display_divider = 2131887580;
    /**
     * The 22 material_ fields take 2131887580 through 2131887601. The four material_motion_easing_
     * entries (2131887587 to 2131887591, five with linear) are in letter order.
     */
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

    // maximum ticket type strings
    public static int maximum_ticket_type_error_msg = 2131887602;
    public static int maximum_ticket_type_error_title = 2131887603;

    // maybe later strings
    public static int maybe_later = 2131887604;

    // menu payment strings
    public static int menu_payment_external_account_logout_action = 2131887605;

    // metric distance strings
    public static int metric_distance_large_frac = 2131887606;
    public static int metric_distance_large_frac_abbrev = 2131887607;

    // metro strings
    public static int metro_area = 2131887608;
    /**
     * Fourteen metro_ fields, 2131887608 through 2131887621. metro_area and metro_language come
     * before the nine metro_selection_ entries.
     */
    public static int metro_language = 2131887609;
    public static int metro_language_subtitle = 2131887610;
    public static int metro_selection_location_not_found_description = 2131887611;
    public static int metro_selection_location_not_found_title = 2131887612;
    public static int metro_selection_location_permission_missing_action = 2131887613;
    public static int metro_selection_location_permission_missing_description = 2131887614;
    public static int metro_selection_location_permission_missing_title = 2131887615;
    public static int metro_selection_location_services_not_present_description = 2131887616;
    public static int metro_selection_location_services_not_present_title = 2131887617;
    public static int metro_selection_location_services_off_description = 2131887618;
    public static int metro_selection_location_services_off_title = 2131887619;
    public static int metro_updated_title = 2131887620;
    public static int metro_updating_message = 2131887621;

    // micro mobility strings
    public static int micro_mobility_active_ride_open_companion_ginie = 2131887622;
    /**
     * Thirty-two micro_mobility_ fields, 2131887622 through 2131887653. The eight report_damage_
     * entries take 2131887638 to 2131887645.
     */
    public static int micro_mobility_active_ride_title = 2131887623;
    public static int micro_mobility_add_damages_button = 2131887624;
    public static int micro_mobility_all_damages_title = 2131887625;
    public static int micro_mobility_cancel_popup_no_btn = 2131887626;
    public static int micro_mobility_cancel_popup_title = 2131887627;
    public static int micro_mobility_cancel_popup_yes_btn = 2131887628;
    public static int micro_mobility_pending_message = 2131887629;
    public static int micro_mobility_pending_title = 2131887630;
    public static int micro_mobility_qr_header = 2131887631;
    public static int micro_mobility_qr_scan_error = 2131887632;
    public static int micro_mobility_rate_button = 2131887633;
    public static int micro_mobility_rate_subtitle1 = 2131887634;
    public static int micro_mobility_rate_subtitle2 = 2131887635;
    public static int micro_mobility_rate_title = 2131887636;
    public static int micro_mobility_rating = 2131887637;
    public static int micro_mobility_report_damage_description_hint = 2131887638;
    public static int micro_mobility_report_damage_description_label = 2131887639;
    public static int micro_mobility_report_damage_empty_message = 2131887640;
    public static int micro_mobility_report_damage_empty_title = 2131887641;
    public static int micro_mobility_report_damage_send_button = 2131887642;
    public static int micro_mobility_report_damage_success_message = 2131887643;
    public static int micro_mobility_report_damage_success_title = 2131887644;
    public static int micro_mobility_report_damage_title = 2131887645;
    public static int micro_mobility_reservation_expire_soon = 2131887646;
    public static int micro_mobility_reservation_expired_message = 2131887647;
    public static int micro_mobility_reservation_expired_title = 2131887648;
    public static int micro_mobility_ride_status_canceled = 2131887649;
    public static int micro_mobility_ride_status_completed = 2131887650;
    public static int micro_mobility_ride_status_expired = 2131887651;
    public static int micro_mobility_too_far_walking_message = 2131887652;
    public static int micro_mobility_view_ride_button = 2131887653;

    // minute strings
    public static int min = 2131887654;
    /**
     * min (2131887654) leads min_earlier and min_later. minutes_span_ (2131887657 and 2131887658)
     * follows because '_' is lower than 'u' after "min".
     */
    public static int min_earlier = 2131887655;
    public static int min_later = 2131887656;
    public static int minutes_span_active_zero = 2131887657;
    public static int minutes_span_passive_zero = 2131887658;

    // mobicoop strings
    public static int mobicoop_carpool_name = 2131887659;

    // month string
    public static int month = 2131887660;

    // carpool name strings
    public static int cytadex_carpool_name = 2131887661;

    // plus subscription strings
    public static int cytadex_plus_compare_ad_free = 2131887662;
    /**
     * The order follows the full name, not the group comment. "mobicoop" and "month" sort before
     * "cytadex" because 'b' and 'n' come before 'o', so this group starts at 2131887662.
     */
    public static int cytadex_plus_compare_add_contacts = 2131887663;
    /**
     * The cytadex_plus_compare_ fields run 2131887662 through 2131887690, 29 in all. Then come
     * five feature_slider_ entries, ten raffle_ entries and cytadex_plus_remove_ads_subtitle at
     * 2131887706.
     */
    public static int cytadex_plus_compare_arrival_updates = 2131887664;
    public static int cytadex_plus_compare_arrival_updates_subtitle = 2131887665;
    public static int cytadex_plus_compare_arrival_updates_title = 2131887666;
    public static int cytadex_plus_compare_available_metros = 2131887667;
    public static int cytadex_plus_compare_compare_routes = 2131887668;
    public static int cytadex_plus_compare_compare_routes_subtitle = 2131887669;
    public static int cytadex_plus_compare_compare_routes_title = 2131887670;
    public static int cytadex_plus_compare_free = 2131887671;
    public static int cytadex_plus_compare_fun_fact = 2131887672;
    public static int cytadex_plus_compare_fun_fact_title = 2131887673;
    public static int cytadex_plus_compare_green_ride = 2131887674;
    public static int cytadex_plus_compare_line_schedule = 2131887675;
    public static int cytadex_plus_compare_live_location = 2131887676;
    public static int cytadex_plus_compare_live_location_subtitle = 2131887677;
    public static int cytadex_plus_compare_live_location_title = 2131887678;
    public static int cytadex_plus_compare_live_navigation = 2131887679;
    public static int cytadex_plus_compare_real_time_arrivals = 2131887680;
    public static int cytadex_plus_compare_remove_ads_subtitle = 2131887681;
    public static int cytadex_plus_compare_remove_ads_title = 2131887682;
    public static int cytadex_plus_compare_safe_ride_subtitle = 2131887683;
    public static int cytadex_plus_compare_safe_ride_title = 2131887684;
    public static int cytadex_plus_compare_share_progress = 2131887685;
    public static int cytadex_plus_compare_subtitle = 2131887686;
    public static int cytadex_plus_compare_traffic_on_map = 2131887687;
    public static int cytadex_plus_compare_traffic_on_map_subtitle = 2131887688;
    public static int cytadex_plus_compare_traffic_on_map_title = 2131887689;
    public static int cytadex_plus_compare_trip_planner = 2131887690;
    public static int cytadex_plus_feature_slider_compare_routes = 2131887691;
    public static int cytadex_plus_feature_slider_live_arrival_updates = 2131887692;
    public static int cytadex_plus_feature_slider_live_location = 2131887693;
    public static int cytadex_plus_feature_slider_safe_ride = 2131887694;
    public static int cytadex_plus_feature_slider_traffic_on_map = 2131887695;
    /**
     * Ten cytadex_plus_raffle_ fields, 2131887696 through 2131887705. raffle_screen_ comes before
     * raffle_skip_ because 'c' comes before 'k'.
     */
    public static int cytadex_plus_raffle_screen_cta_no = 2131887696;
    public static int cytadex_plus_raffle_screen_email_again_label = 2131887697;
    public static int cytadex_plus_raffle_screen_email_label = 2131887698;
    public static int cytadex_plus_raffle_screen_invalid_email_error = 2131887699;
    public static int cytadex_plus_raffle_screen_marketing_checkbox = 2131887700;
    public static int cytadex_plus_raffle_screen_unidentical_field_error = 2131887701;
    public static int cytadex_plus_raffle_skip_message = 2131887702;
    public static int cytadex_plus_raffle_skip_no_cta = 2131887703;
    public static int cytadex_plus_raffle_skip_title = 2131887704;
    public static int cytadex_plus_raffle_skip_yes_cta = 2131887705;
    public static int cytadex_plus_remove_ads_subtitle = 2131887706;

    // more strings
    public static int more_activity_title = 2131887707;
    /**
     * Twenty-four more_ fields, 2131887707 through 2131887730. more_cytadex_plus_ entries
     * (2131887713 to 2131887715) sit between more_menu_notification_center and
     * more_my_subscription, and the file places them by value.
     */
    public static int more_ad_free = 2131887708;
    public static int more_bridgyfy = 2131887709;
    public static int more_details = 2131887710;
    public static int more_external_account_reconnect = 2131887711;
    public static int more_menu_notification_center = 2131887712;
    public static int more_cytadex_plus_help = 2131887713;
    public static int more_cytadex_plus_map_subtitle = 2131887714;
    public static int more_cytadex_plus_title = 2131887715;
    public static int more_my_subscription = 2131887716;
    public static int more_my_vouchers = 2131887717;
    public static int more_offers = 2131887718;
    public static int more_payment_account = 2131887719;
    public static int more_payment_signup = 2131887720;
    public static int more_payment_title = 2131887721;
    public static int more_redeem_benefit = 2131887722;
    public static int more_rewards = 2131887723;
    public static int more_safe_ride = 2131887724;
    public static int more_security = 2131887725;
    public static int more_shop = 2131887726;
    public static int more_shop_title = 2131887727;
    public static int more_subscription_coupons = 2131887728;
    public static int more_subscriptions_join = 2131887729;
    public static int more_subscriptions_joined = 2131887730;

    // mot strings
    public static int mot_not_supported_failure_message = 2131887731;
    public static int mot_not_supported_failure_title = 2131887732;

    // mtrl strings
    public static int mtrl_badge_numberless_content_description = 2131887733;
    /**
     * Sixty-six mtrl_ fields, 2131887733 through 2131887798. The mtrl_picker_ entries take
     * 2131887750 to 2131887788.
     */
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

    // multi additional passenger strings
    public static int multi_additional_passenger_add_legal_phone = 2131887799;
    /**
     * Fourteen multi_additional_passenger_ fields, 2131887799 through 2131887812.
     * added_success_title (2131887803) precedes its _contact and _passenger variants by the prefix
     * rule.
     */
    public static int multi_additional_passenger_add_new_cta = 2131887800;
    public static int multi_additional_passenger_add_profile = 2131887801;
    public static int multi_additional_passenger_added_success_message = 2131887802;
    public static int multi_additional_passenger_added_success_title = 2131887803;
    public static int multi_additional_passenger_added_success_title_contact = 2131887804;
    public static int multi_additional_passenger_added_success_title_passenger = 2131887805;
    public static int multi_additional_passenger_anon = 2131887806;
    public static int multi_additional_passenger_edit_cta = 2131887807;
    public static int multi_additional_passenger_header = 2131887808;
    public static int multi_additional_passenger_manage_add_profile = 2131887809;
    public static int multi_additional_passenger_manage_message = 2131887810;
    public static int multi_additional_passenger_remove_confirm_title = 2131887811;
    public static int multi_additional_passenger_screen_header = 2131887812;

    // multi payment strings
    public static int multi_payment_incomplete_error_cta = 2131887813;
    /**
     * Four multi_payment_incomplete_error_ fields, 2131887813 through 2131887816: cta, message,
     * title, toast.
     */
    public static int multi_payment_incomplete_error_message = 2131887814;
    public static int multi_payment_incomplete_error_title = 2131887815;
    public static int multi_payment_incomplete_error_toast = 2131887816;

    // my favorite strings
    public static int my_favorite_message = 2131887817;
    public static int my_favorite_title = 2131887818;

    // my plus subscription strings
    public static int my_cytadex_plus = 2131887819;
    /**
     * Six my_cytadex_plus fields, 2131887819 through 2131887824. They sit after my_favorite_
     * because of their values, not their names.
     */
    public static int my_cytadex_plus_cycle = 2131887820;
    public static int my_cytadex_plus_expiry = 2131887821;
    public static int my_cytadex_plus_in_trial = 2131887822;
    public static int my_cytadex_plus_support_link = 2131887823;
    public static int my_cytadex_plus_support_title = 2131887824;

    // my vouchers strings
    public static int my_vouchers_connected_cta = 2131887825;
    /**
     * Ten my_vouchers_ fields, 2131887825 through 2131887834. The five voucher_details entries
     * take 2131887830 to 2131887834.
     */
    public static int my_vouchers_connected_message = 2131887826;
    public static int my_vouchers_disconnected_cta = 2131887827;
    public static int my_vouchers_disconnected_message = 2131887828;
    public static int my_vouchers_title = 2131887829;
    public static int my_vouchers_voucher_details = 2131887830;
    public static int my_vouchers_voucher_details_expiration_date = 2131887831;
    public static int my_vouchers_voucher_details_no_details = 2131887832;
    public static int my_vouchers_voucher_details_no_expiration_date = 2131887833;
    public static int my_vouchers_voucher_details_voucher_code = 2131887834;

    // nam my account strings
    public static int nam_my_account_cta = 2131887835;

    // name string
    public static int name = 2131887836;

    // name location hint string
    public static int name_location_hint = 2131887837;

    // native ad banner label string
    public static int native_ad_banner_label = 2131887838;

    // native ad strings
    public static int native_body = 2131887839;
    /**
     * native_body, native_headline and native_media_view hold 2131887839 through 2131887841. They
     * follow native_ad_banner_label (2131887838) because "native_a" sorts ahead of "native_b".
     */
    public static int native_headline = 2131887840;
    public static int native_media_view = 2131887841;

    // nav rail strings
    public static int nav_rail_collapsed_a11y_label = 2131887842;
    public static int nav_rail_expanded_a11y_label = 2131887843;

    // navigate string
    public static int navigate = 2131887844;

    // navigation menu string
    public static int navigation_menu = 2131887845;

    // nearby device type strings
    public static int nearby_device_type_tablet = 2131887846;

    // nearby primary genie strings
    public static int nearby_primary_genie = 2131887847;

    // network unavailable strings
    public static int network_unavailable_error = 2131887848;
    public static int network_unavailable_message = 2131887849;

    // never string
    public static int never = 2131887850;

    // new badge string
    public static int new_badge = 2131887851;

    // new favorite label string
    public static int new_favorite_label = 2131887852;

    // new in this version string
    public static int new_in_this_version = 2131887853;

    // new version available strings
    public static int new_version_available = 2131887854;
    /**
     * new_version_available (2131887854) precedes new_version_available_message_android
     * (2131887855) by the prefix rule.
     */
    public static int new_version_available_message_android = 2131887855;

    // news and update strings
    public static int news_and_update_message = 2131887856;
    public static int news_and_update_title = 2131887857;

    // next check your trip string
    public static int next_check_your_trip = 2131887858;

    // no string
    public static int no = 2131887859;

    // no available subway strings
    public static int no_available_subway = 2131887860;

    // no available train strings
    public static int no_available_train = 2131887861;

    // no available transit strings
    public static int no_available_transit = 2131887862;

    // no available operating days strings
    public static int no_avaliable_operating_days = 2131887863;

    // no available tickets strings
    public static int no_avaliable_tickets = 2131887864;

    // no network strings
    public static int no_network_description = 2131887865;
    /**
     * no_network_description (2131887865) and no_network_title (2131887866). The no_avail entries
     * before them take 2131887860 to 2131887864.
     */
    public static int no_network_title = 2131887866;

    // no price string
    public static int no_price = 2131887867;

    // no reports title string
    public static int no_reports_title = 2131887868;

    // no stations found string
    public static int no_stations_found = 2131887869;

    // no thanks string
    public static int no_thanks = 2131887870;

    // no time string
    public static int no_time = 2131887871;

    // not now button string
    public static int not_now_button = 2131887872;

    // not selected string
    public static int not_selected = 2131887873;

    // not set string
    public static int not_set = 2131887874;

    // notification strings
    public static int notification = 2131887875;
    /**
     * Eighteen notification fields, 2131887875 through 2131887892. notification_center_empty comes
     * before the notification_channel_ entries because 'e' comes before 'h'.
     */
    public static int notification_center_empty = 2131887876;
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

    // notifications permission strings
    public static int notifications_permission_confirm = 2131887893;
    /**
     * Three notifications_permission_ fields, 2131887893 through 2131887895. They follow all
     * notification_ names because '_' is lower than 's'.
     */
    public static int notifications_permission_decline = 2131887894;
    public static int notifications_permission_title = 2131887895;

    // now string
    public static int now = 2131887896;

    // number of number string
    public static int number_of_number = 2131887897;

    // offers strings
    public static int offers_screen_empty_title = 2131887898;
    /**
     * Six offers_ fields, 2131887898 through 2131887903. offers_signup4benefit_ keeps the digit
     * '4' as written, which sorts ahead of the letters in the other suffixes at that point.
     */
    public static int offers_screen_header = 2131887899;
    public static int offers_signup4benefit_cta = 2131887900;
    public static int offers_signup4benefit_message = 2131887901;
    public static int offers_signup4benefit_title = 2131887902;
    public static int offers_valid_message = 2131887903;

    // offline strings
    public static int offline_dialog_image_description = 2131887904;
    /**
     * Twelve offline_ fields, 2131887904 through 2131887915. offline_notification_title precedes
     * offline_notification_title_with_advertiser by the prefix rule.
     */
    public static int offline_dialog_text = 2131887905;
    public static int offline_maps_title = 2131887906;
    public static int offline_notification_title = 2131887907;
    public static int offline_notification_title_with_advertiser = 2131887908;
    public static int offline_opt_in_confirm = 2131887909;
    public static int offline_opt_in_decline = 2131887910;
    public static int offline_opt_in_message = 2131887911;
    public static int offline_opt_in_title = 2131887912;
    public static int offline_section_name = 2131887913;
    public static int offline_trip_plan_destination_hint = 2131887914;
    public static int offline_trip_plan_origin_hint = 2131887915;

    // ok string
    public static int ok = 2131887916;

    // onboarding strings
    public static int onboarding_carbon_cta = 2131887917;
    /**
     * Forty-seven onboarding_ fields, 2131887917 through 2131887963. Eighteen come before the
     * plain comment below and twenty-nine after it, with no gap between 2131887934 and 2131887935.
     */
    public static int onboarding_carbon_message = 2131887918;
    public static int onboarding_carbon_title = 2131887919;
    public static int onboarding_favorite_home_location_cta = 2131887920;
    public static int onboarding_gdpr_ads_and_privacy_update_message = 2131887921;
    public static int onboarding_gdpr_ads_consent_message = 2131887922;
    public static int onboarding_gdpr_ads_consent_no = 2131887923;
    public static int onboarding_gdpr_ads_consent_title = 2131887924;
    public static int onboarding_gdpr_ads_consent_yes = 2131887925;
    public static int onboarding_gdpr_ads_personalize_message = 2131887926;
    public static int onboarding_gdpr_ads_personalize_no = 2131887927;
    public static int onboarding_gdpr_ads_personalize_title = 2131887928;
    public static int onboarding_gdpr_ads_personalize_yes = 2131887929;
    public static int onboarding_gdpr_control_preferences = 2131887930;
    public static int onboarding_mm_preferences_optout_subtitle = 2131887931;
    public static int onboarding_mm_preferences_subtitle = 2131887932;
    public static int onboarding_mm_preferences_title = 2131887933;
    public static int onboarding_mot_reform_bullet_subtitle1 = 2131887934;

    // String resource IDs.

    public static int onboarding_mot_reform_bullet_subtitle2 = 2131887935;
    /**
     * The three bullet subtitles (2131887934 to 2131887936) come before the three bullet titles
     * (2131887937 to 2131887939) because "subtitle" sorts ahead of "title".
     */
    public static int onboarding_mot_reform_bullet_subtitle3 = 2131887936;
    public static int onboarding_mot_reform_bullet_title1 = 2131887937;
    public static int onboarding_mot_reform_bullet_title2 = 2131887938;
    public static int onboarding_mot_reform_bullet_title3 = 2131887939;
    public static int onboarding_mot_reform_subtitle = 2131887940;
    public static int onboarding_mot_reform_title = 2131887941;
    public static int onboarding_new_users_green_legal = 2131887942;
    public static int onboarding_preferences_favorite_reason1 = 2131887943;
    public static int onboarding_preferences_favorite_reason2 = 2131887944;
    public static int onboarding_preferences_favorite_reason3 = 2131887945;
    public static int onboarding_preferences_favorite_title = 2131887946;
    /**
     * The digit, not the trailing 'b', fixes the order of these screen entries. "subtitle_1b" <
     * "subtitle_2b" < "subtitle_3" gives 2131887947 through 2131887949.
     */
    public static int onboarding_screen_subtitle_1b = 2131887947;
    public static int onboarding_screen_subtitle_2b = 2131887948;
    public static int onboarding_screen_subtitle_3 = 2131887949;
    public static int onboarding_screen_subtitle_4 = 2131887950;
    public static int onboarding_screen_subtitle_5 = 2131887951;
    public static int onboarding_screen_title_1b = 2131887952;
    public static int onboarding_screen_title_2b = 2131887953;
    public static int onboarding_screen_title_3 = 2131887954;
    public static int onboarding_screen_title_4 = 2131887955;
    public static int onboarding_screen_title_5 = 2131887956;
    public static int onboarding_tt_preferences_optout_subtitle = 2131887957;
    public static int onboarding_tt_preferences_subtitle = 2131887958;
    public static int onboarding_tt_preferences_title = 2131887959;
    public static int onboarding_upgrade_privacy_popup_cta_button = 2131887960;
    public static int onboarding_upgrade_privacy_popup_paragraph1 = 2131887961;
    public static int onboarding_upgrade_privacy_popup_paragraph1_hyperlink = 2131887962;
    public static int onboarding_upgrade_privacy_popup_title = 2131887963;
    public static int oops_airplane_mode_message = 2131887964;
    public static int oops_airplane_mode_title = 2131887965;
    /**
     * Fifteen open_dispute_ fields, 2131887966 through 2131887980. The problem_type_ entries take
     * 2131887972 to 2131887978.
     */
    public static int open_dispute_confirmed = 2131887966;
    public static int open_dispute_email_label = 2131887967;
    public static int open_dispute_email_placeholder = 2131887968;
    public static int open_dispute_footer = 2131887969;
    public static int open_dispute_invalid_email_error = 2131887970;
    public static int open_dispute_problem_description_label = 2131887971;
    public static int open_dispute_problem_type_journey_detection = 2131887972;
    public static int open_dispute_problem_type_label = 2131887973;
    public static int open_dispute_problem_type_no_checkout = 2131887974;
    public static int open_dispute_problem_type_other = 2131887975;
    public static int open_dispute_problem_type_payment_error = 2131887976;
    public static int open_dispute_problem_type_placeholder = 2131887977;
    public static int open_dispute_problem_type_wrong_price = 2131887978;
    public static int open_dispute_submit = 2131887979;
    public static int open_dispute_title = 2131887980;
    /**
     * Seven more open_ fields, 2131887981 through 2131887987. They follow open_dispute_ in the
     * letter order file, location, network, street, twitter.
     */
    public static int open_file_chooser = 2131887981;
    public static int open_location_settings = 2131887982;
    public static int open_network_settings = 2131887983;
    public static int open_street_map_contributors = 2131887984;
    public static int open_street_map_copyright_link = 2131887985;
    public static int open_street_map_link_name = 2131887986;
    public static int open_twitter_app_username = 2131887987;
    public static int optional = 2131887988;
    public static int origin_destination_message_format = 2131887989;
    public static int other = 2131887990;
    public static int padam_carpool_name = 2131887991;
    public static int partners_and_thanks = 2131887992;
    public static int password = 2131887993;
    public static int password_toggle_content_description = 2131887994;
    /**
     * Four path_password_ fields, 2131887995 through 2131887998. They come before pathway_
     * (2131887999 onward) because '_' is lower than 'w' after "path".
     */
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
     * The two patmetnt_ fields (2131888005 and 2131888006) sort after pathway_ ('m' after 'h') and
     * before payement ('t' before 'y'). Their names stand as written.
     */
    public static int patmetnt_disconnected_error_msg = 2131888005;
    public static int patmetnt_disconnected_error_title = 2131888006;
    public static int payement_general_error_no_later = 2131888007;
    public static int payements_switch_agency = 2131888008;
    /**
     * First of 568 payment_ fields, 2131888009 through 2131888576. The payment_accesible_ names
     * come before payment_accessible_ because the letter after "acces" is 'i' in one and 's' in
     * the other.
     */
    public static int payment_accesible_vehicle_subtitle_check_eligability = 2131888009;
    public static int payment_accesible_vehicle_subtitle_eligability_fail = 2131888010;
    public static int payment_accesible_vehicle_subtitle_eligability_success = 2131888011;
    public static int payment_accesible_vehicle_title = 2131888012;
    public static int payment_accessible_vehicle_eligibility_success = 2131888013;
    public static int payment_account_add_contact_name = 2131888014;
    public static int payment_account_add_from_contacts = 2131888015;
    public static int payment_account_contact_denied_request = 2131888016;
    public static int payment_account_contact_pending_approval = 2131888017;
    public static int payment_account_options_delete_contact = 2131888018;
    public static int payment_account_options_resend_link = 2131888019;
    public static int payment_account_options_resend_link_confirm = 2131888020;
    public static int payment_activation_failed_msg = 2131888021;
    public static int payment_active_ticket = 2131888022;
    public static int payment_add_profile_explanation_subtitle = 2131888023;
    public static int payment_add_profile_explanation_title = 2131888024;
    public static int payment_add_travel_card_confirm_success = 2131888025;
    public static int payment_autoload_deactivate_popup_msg = 2131888026;
    public static int payment_autoload_deactivate_popup_title = 2131888027;
    public static int payment_autoload_deactivate_popup_yes_button = 2131888028;
    public static int payment_autoload_screen_success = 2131888029;
    public static int payment_autoload_toggle_off = 2131888030;
    public static int payment_autoload_toggle_on = 2131888031;
    public static int payment_autoload_toggle_on_no_sum = 2131888032;
    public static int payment_back_button = 2131888033;
    public static int payment_billing_address = 2131888034;
    public static int payment_bit_motto = 2131888035;
    public static int payment_card_declined_error_subtitle = 2131888036;
    public static int payment_card_declined_error_title = 2131888037;
    public static int payment_card_expired_error_subtitle = 2131888038;
    public static int payment_card_expired_error_title = 2131888039;
    public static int payment_card_nofunds_error_subtitle = 2131888040;
    public static int payment_card_nofunds_error_title = 2131888041;
    public static int payment_cart_abandon_message = 2131888042;
    public static int payment_cart_abandon_no = 2131888043;
    public static int payment_cart_abandon_title = 2131888044;
    public static int payment_cart_abandon_yes = 2131888045;
    public static int payment_cart_empty_button = 2131888046;
    public static int payment_cart_empty_message = 2131888047;
    public static int payment_cart_empty_title = 2131888048;
    public static int payment_cart_new_product_button = 2131888049;
    public static int payment_change_card_subtitle = 2131888050;
    public static int payment_change_card_success = 2131888051;
    public static int payment_city = 2131888052;
    public static int payment_city_error = 2131888053;
    public static int payment_contact_support_error = 2131888054;
    public static int payment_country_error = 2131888055;
    public static int payment_credit_card_invalid_short = 2131888056;
    public static int payment_details_secure = 2131888057;
    public static int payment_directions_big_banner_action = 2131888058;
    public static int payment_directions_external_account_reconnect = 2131888059;
    public static int payment_directions_first_use_big_banner_subtitle = 2131888060;
    public static int payment_directions_first_use_big_banner_title = 2131888061;
    public static int payment_directions_first_use_button = 2131888062;
    public static int payment_directions_first_use_mot_subtitle = 2131888063;
    public static int payment_directions_first_use_mot_title = 2131888064;
    public static int payment_directions_first_use_small = 2131888065;
    public static int payment_directions_join_now_button = 2131888066;
    public static int payment_directions_mot_exit_code = 2131888067;
    public static int payment_directions_mot_exit_code_plural = 2131888068;
    public static int payment_directions_mot_present = 2131888069;
    public static int payment_directions_mot_rides_action = 2131888070;
    public static int payment_directions_mot_rides_all = 2131888071;
    public static int payment_directions_mot_rides_more = 2131888072;
    public static int payment_directions_mot_rides_permit = 2131888073;
    public static int payment_directions_mot_rides_title = 2131888074;
    public static int payment_directions_mot_view_end_action = 2131888075;
    public static int payment_directions_reconnect = 2131888076;
    public static int payment_directions_small_banner_action = 2131888077;
    public static int payment_discount_remove_action = 2131888078;
    public static int payment_discount_remove_action_plural = 2131888079;
    public static int payment_expires_on = 2131888080;
    public static int payment_external_account_logout_popup_message = 2131888081;
    public static int payment_external_account_logout_popup_no = 2131888082;
    public static int payment_external_account_logout_popup_title = 2131888083;
    public static int payment_external_account_logout_popup_yes = 2131888084;
    public static int payment_external_account_logout_success = 2131888085;
    public static int payment_external_connected_success = 2131888086;
    public static int payment_fast_purchase_quick_selection_title = 2131888087;
    public static int payment_fast_purchase_title = 2131888088;
    public static int payment_fast_purchase_view_more = 2131888089;
    public static int payment_few_available_passes = 2131888090;
    public static int payment_general_error_message = 2131888091;
    public static int payment_generic_remove = 2131888092;
    public static int payment_login_cdta = 2131888093;
    public static int payment_login_genfare_title_broward = 2131888094;
    public static int payment_login_genfare_title_miami = 2131888095;
    public static int payment_login_palmtrans = 2131888096;
    public static int payment_manage_passengers_remove = 2131888097;
    public static int payment_manage_passengers_remove_popup_message = 2131888098;
    public static int payment_manage_passengers_remove_popup_no = 2131888099;
    public static int payment_manage_passengers_remove_popup_title = 2131888100;
    public static int payment_manage_passengers_remove_popup_yes = 2131888101;
    public static int payment_manage_passengers_title = 2131888102;
    public static int payment_method_menu_title = 2131888103;
    public static int payment_method_save_fail = 2131888104;
    public static int payment_most_popular = 2131888105;
    /**
     * First of 214 payment_mot_ fields, 2131888106 through 2131888319. This is the largest sub-run
     * inside the payment_ block.
     */
    public static int payment_mot_activation_destination_origin_station_label = 2131888106;
    public static int payment_mot_activation_destination_title = 2131888107;
    public static int payment_mot_activation_last_ride = 2131888108;
    public static int payment_mot_activation_manual_fare_selection = 2131888109;
    public static int payment_mot_activation_manual_route_selection = 2131888110;
    public static int payment_mot_activation_select_direction_title = 2131888111;
    public static int payment_mot_activation_suggestion_destination_label = 2131888112;
    public static int payment_mot_activation_suggestion_hint = 2131888113;
    public static int payment_mot_activation_suggestion_message = 2131888114;
    public static int payment_mot_activation_suggestion_title = 2131888115;
    public static int payment_mot_activation_this_line = 2131888116;
    public static int payment_mot_activation_trip_empty_message = 2131888117;
    public static int payment_mot_activation_trip_hint = 2131888118;
    public static int payment_mot_activation_trip_message = 2131888119;
    public static int payment_mot_activation_trip_title = 2131888120;
    public static int payment_mot_bit_pay = 2131888121;
    public static int payment_mot_cancel_action = 2131888122;
    public static int payment_mot_cancel_popup_message = 2131888123;
    public static int payment_mot_cancel_popup_no_action = 2131888124;
    public static int payment_mot_cancel_popup_title = 2131888125;
    public static int payment_mot_cancel_popup_yes_action = 2131888126;
    public static int payment_mot_cost_distance = 2131888127;
    public static int payment_mot_cost_distance_from_region = 2131888128;
    public static int payment_mot_cost_distance_from_region_to_region = 2131888129;
    public static int payment_mot_cost_distance_in_region = 2131888130;
    public static int payment_mot_cost_distance_to_region = 2131888131;
    public static int payment_mot_cost_info = 2131888132;
    public static int payment_mot_cost_info_link = 2131888133;
    public static int payment_mot_cost_info_map = 2131888134;
    public static int payment_mot_cost_info_map_button = 2131888135;
    public static int payment_mot_cost_title = 2131888136;
    public static int payment_mot_create_qr_exit = 2131888137;
    public static int payment_mot_create_qr_info = 2131888138;
    public static int payment_mot_create_qr_page_title = 2131888139;
    public static int payment_mot_create_qr_show = 2131888140;
    public static int payment_mot_create_qr_time = 2131888141;
    public static int payment_mot_create_qr_title = 2131888142;
    public static int payment_mot_discount_profile = 2131888143;
    public static int payment_mot_discount_profile_add = 2131888144;
    public static int payment_mot_entrance_entry_station = 2131888145;
    public static int payment_mot_entrance_entry_station_tab = 2131888146;
    public static int payment_mot_entrance_entry_station_title = 2131888147;
    public static int payment_mot_entrance_find_location = 2131888148;
    public static int payment_mot_entrance_qr = 2131888149;
    public static int payment_mot_entrance_qr_end = 2131888150;
    /**
     * payment_mot_entrance_qr (2131888149) leads payment_mot_entrance_qr_end and
     * payment_mot_entrance_qr_plural (2131888150 and 2131888151). The base name sorts first, then
     * "end" before "plural".
     */
    public static int payment_mot_entrance_qr_plural = 2131888151;
    public static int payment_mot_exit_code_action = 2131888152;
    public static int payment_mot_exit_code_action_plural = 2131888153;
    public static int payment_mot_exit_exit_station = 2131888154;
    public static int payment_mot_exit_exit_station_title = 2131888155;
    public static int payment_mot_exit_fare = 2131888156;
    public static int payment_mot_exit_popup_action = 2131888157;
    public static int payment_mot_exit_popup_subtitle = 2131888158;
    public static int payment_mot_exit_popup_title = 2131888159;
    public static int payment_mot_exit_qr = 2131888160;
    public static int payment_mot_exit_qr_plural = 2131888161;
    public static int payment_mot_exit_station_tab = 2131888162;
    public static int payment_mot_extra_passenger_fare_explanation = 2131888163;
    public static int payment_mot_fare_details = 2131888164;
    public static int payment_mot_full_fare = 2131888165;
    public static int payment_mot_lightrail_not_train_error_cta_no = 2131888166;
    public static int payment_mot_lightrail_not_train_error_cta_yes = 2131888167;
    public static int payment_mot_live_directions_ticket = 2131888168;
    public static int payment_mot_location_error_sub = 2131888169;
    public static int payment_mot_my_account_title = 2131888170;
    public static int payment_mot_my_bills_before_discount = 2131888171;
    public static int payment_mot_my_bills_date = 2131888172;
    public static int payment_mot_my_bills_empty = 2131888173;
    public static int payment_mot_my_bills_error = 2131888174;
    public static int payment_mot_my_bills_error_action = 2131888175;
    public static int payment_mot_my_bills_estimate = 2131888176;
    public static int payment_mot_my_bills_estimate_daily = 2131888177;
    public static int payment_mot_my_bills_estimate_short = 2131888178;
    public static int payment_mot_my_bills_final = 2131888179;
    public static int payment_mot_my_bills_no_rides = 2131888180;
    public static int payment_mot_my_bills_no_rides_today = 2131888181;
    public static int payment_mot_my_bills_old = 2131888182;
    public static int payment_mot_my_bills_period = 2131888183;
    public static int payment_mot_my_bills_previous = 2131888184;
    public static int payment_mot_my_bills_profile_link = 2131888185;
    public static int payment_mot_my_bills_savings = 2131888186;
    public static int payment_mot_my_bills_title = 2131888187;
    public static int payment_mot_my_bills_total_due = 2131888188;
    public static int payment_mot_my_bills_view_history = 2131888189;
    public static int payment_mot_my_invoices_title = 2131888190;
    public static int payment_mot_my_rides_active_empty = 2131888191;
    public static int payment_mot_my_rides_active_tab = 2131888192;
    public static int payment_mot_my_rides_history_empty = 2131888193;
    public static int payment_mot_my_rides_history_tab = 2131888194;
    public static int payment_mot_my_rides_title = 2131888195;
    public static int payment_mot_newride_popup_confirm = 2131888196;
    public static int payment_mot_newride_popup_subtitle = 2131888197;
    public static int payment_mot_newride_popup_title = 2131888198;
    /**
     * payment_mot_newride_train_popup_end_button (2131888199) precedes
     * payment_mot_newride_train_popup_start_button (2131888200) because 'e' comes before 's'.
     */
    public static int payment_mot_newride_train_popup_end_button = 2131888199;
    public static int payment_mot_newride_train_popup_start_button = 2131888200;
    public static int payment_mot_newride_train_popup_subtitle = 2131888201;
    public static int payment_mot_newride_train_popup_title = 2131888202;
    public static int payment_mot_pango_number = 2131888203;
    public static int payment_mot_passenger_distance = 2131888204;
    public static int payment_mot_passenger_fare_explanation = 2131888205;
    public static int payment_mot_passenger_fare_explanation_new = 2131888206;
    public static int payment_mot_passenger_fare_extra = 2131888207;
    public static int payment_mot_passenger_fare_info = 2131888208;
    public static int payment_mot_passenger_fare_link = 2131888209;
    public static int payment_mot_passenger_fare_link_name = 2131888210;
    public static int payment_mot_passenger_free = 2131888211;
    public static int payment_mot_passenger_me = 2131888212;
    public static int payment_mot_passenger_multi_free = 2131888213;
    public static int payment_mot_passenger_multi_pay = 2131888214;
    public static int payment_mot_passenger_my_ticket = 2131888215;
    public static int payment_mot_passenger_number = 2131888216;
    public static int payment_mot_passenger_pay = 2131888217;
    public static int payment_mot_passenger_price = 2131888218;
    public static int payment_mot_passenger_title = 2131888219;
    public static int payment_mot_price = 2131888220;
    public static int payment_mot_profile_delete = 2131888221;
    public static int payment_mot_profile_delete_subtitle = 2131888222;
    public static int payment_mot_profile_delete_title = 2131888223;
    public static int payment_mot_profile_disconnect_button = 2131888224;
    public static int payment_mot_profile_disconnect_subtitle = 2131888225;
    public static int payment_mot_profile_disconnect_title = 2131888226;
    public static int payment_mot_profile_expired_short = 2131888227;
    public static int payment_mot_profile_missing_short = 2131888228;
    public static int payment_mot_profile_pending_short = 2131888229;
    public static int payment_mot_profile_unapproved_short = 2131888230;
    public static int payment_mot_profile_validto = 2131888231;
    public static int payment_mot_qr_instructions = 2131888232;
    public static int payment_mot_qr_support = 2131888233;
    public static int payment_mot_qr_support_number = 2131888234;
    public static int payment_mot_reconnect_popup_button = 2131888235;
    public static int payment_mot_reconnect_success = 2131888236;
    public static int payment_mot_reform_banner_message1 = 2131888237;
    public static int payment_mot_reform_banner_title = 2131888238;
    public static int payment_mot_registration_bit_connect_fail_message = 2131888239;
    public static int payment_mot_registration_bit_connect_message = 2131888240;
    public static int payment_mot_registration_bit_connect_success_message = 2131888241;
    public static int payment_mot_registration_bit_credit_card_action = 2131888242;
    public static int payment_mot_registration_bit_download_message = 2131888243;
    public static int payment_mot_registration_bit_subtitle = 2131888244;
    public static int payment_mot_registration_bit_title = 2131888245;
    public static int payment_mot_registration_no_pango_comment = 2131888246;
    public static int payment_mot_registration_pango_account_action = 2131888247;
    public static int payment_mot_registration_pango_credit_card_action = 2131888248;
    public static int payment_mot_registration_pango_subtitle = 2131888249;
    public static int payment_mot_registration_pango_title = 2131888250;
    public static int payment_mot_ride_call_support = 2131888251;
    public static int payment_mot_ride_permit_date = 2131888252;
    public static int payment_mot_ride_permit_distance = 2131888253;
    public static int payment_mot_ride_permit_distance_km = 2131888254;
    public static int payment_mot_ride_permit_time = 2131888255;
    public static int payment_mot_ride_permit_title = 2131888256;
    public static int payment_mot_ride_permit_title2 = 2131888257;
    public static int payment_mot_ride_reference_number = 2131888258;
    public static int payment_mot_ride_support = 2131888259;
    public static int payment_mot_ride_validation = 2131888260;
    public static int payment_mot_ride_validation_purchase = 2131888261;
    public static int payment_mot_rides_camera_location_permission_subtitle = 2131888262;
    public static int payment_mot_rides_camera_location_permission_title = 2131888263;
    public static int payment_mot_rides_camera_permission_subtitle = 2131888264;
    public static int payment_mot_rides_camera_permission_title = 2131888265;
    public static int payment_mot_rides_location_permission_subtitle = 2131888266;
    public static int payment_mot_rides_location_permission_title = 2131888267;
    public static int payment_mot_rides_permission_settings = 2131888268;
    public static int payment_mot_rides_qr_header = 2131888269;
    public static int payment_mot_rides_qr_popup_button = 2131888270;
    public static int payment_mot_rides_qr_popup_subtitle = 2131888271;
    public static int payment_mot_rides_qr_popup_title = 2131888272;
    public static int payment_mot_rides_qr_subtitle = 2131888273;
    public static int payment_mot_rides_qr_title = 2131888274;
    public static int payment_mot_rides_transit_select = 2131888275;
    public static int payment_mot_rides_unavailable = 2131888276;
    public static int payment_mot_services_bit = 2131888277;
    public static int payment_mot_services_change_pango = 2131888278;
    public static int payment_mot_services_disconnect = 2131888279;
    public static int payment_mot_services_existing_pango = 2131888280;
    public static int payment_mot_services_pango = 2131888281;
    public static int payment_mot_services_pricing = 2131888282;
    public static int payment_mot_services_pricing_link = 2131888283;
    public static int payment_mot_services_terms = 2131888284;
    public static int payment_mot_services_terms_link = 2131888285;
    public static int payment_mot_services_update = 2131888286;
    public static int payment_mot_services_update_success = 2131888287;
    public static int payment_mot_train_confirm_popup_action = 2131888288;
    public static int payment_mot_train_confirm_popup_message = 2131888289;
    public static int payment_mot_train_confirm_popup_title = 2131888290;
    public static int payment_mot_train_end_ride = 2131888291;
    public static int payment_mot_train_max_fare_msg = 2131888292;
    public static int payment_mot_train_no_location_error_subtitle = 2131888293;


    /**
     * 2131888294 follows payment_mot_train_no_location_error_subtitle at 2131888293. The blank
     * lines between them do not change the sequence.
     */
    public static int payment_mot_train_no_location_error_title = 2131888294;
    public static int payment_mot_train_permit_entrance = 2131888295;
    public static int payment_mot_train_permit_entry_qr_title = 2131888296;
    public static int payment_mot_train_permit_exit = 2131888297;
    public static int payment_mot_train_permit_exit_qr_title = 2131888298;
    public static int payment_mot_train_permit_fare_tbd = 2131888299;
    public static int payment_mot_train_permit_inspection_qr_title = 2131888300;
    public static int payment_mot_train_qr_button = 2131888301;
    public static int payment_mot_train_qr_entrance_hint = 2131888302;
    public static int payment_mot_train_qr_entrance_hint_plural = 2131888303;
    public static int payment_mot_train_qr_exit_hint = 2131888304;
    public static int payment_mot_train_qr_exit_hint_plural = 2131888305;
    public static int payment_mot_train_qr_exit_notice = 2131888306;
    public static int payment_mot_train_qr_inspection_notice = 2131888307;
    public static int payment_mot_train_ride_details = 2131888308;
    public static int payment_mot_upcoming_bills = 2131888309;
    public static int payment_mot_uploaded_doc_success = 2131888310;
    public static int payment_mot_validation_qr = 2131888311;
    public static int payment_mot_validation_qrs = 2131888312;
    public static int payment_mot_validation_ride = 2131888313;
    public static int payment_mot_validation_rides = 2131888314;
    public static int payment_mot_validation_success = 2131888315;
    public static int payment_mot_validation_time_date = 2131888316;
    public static int payment_mot_validation_title = 2131888317;
    public static int payment_mot_whereareyou_train_not_lightrail_cta_no = 2131888318;
    public static int payment_mot_whereareyou_train_not_lightrail_cta_yes = 2131888319;
    public static int payment_multi_tickets_active_tickets = 2131888320;
    public static int payment_multi_tickets_remaining_tickets = 2131888321;
    public static int payment_multi_tickets_tovalidate = 2131888322;
    /**
     * Forty payment_my_account_ fields, 2131888323 through 2131888362. The fifteen services_
     * entries take 2131888347 to 2131888361.
     */
    public static int payment_my_account_add = 2131888323;
    public static int payment_my_account_add_subtitle = 2131888324;
    public static int payment_my_account_add_title = 2131888325;
    public static int payment_my_account_address = 2131888326;
    public static int payment_my_account_business_title = 2131888327;
    public static int payment_my_account_certificates_header = 2131888328;
    public static int payment_my_account_delete_dialog_title = 2131888329;
    public static int payment_my_account_delete_payment = 2131888330;
    public static int payment_my_account_delete_success_message = 2131888331;
    public static int payment_my_account_details_title = 2131888332;
    public static int payment_my_account_edit = 2131888333;
    public static int payment_my_account_empty = 2131888334;
    public static int payment_my_account_empty_email = 2131888335;
    public static int payment_my_account_external_accounts_header = 2131888336;
    public static int payment_my_account_history = 2131888337;
    public static int payment_my_account_name = 2131888338;
    public static int payment_my_account_no_passengers_subtitle = 2131888339;
    public static int payment_my_account_no_passengers_title = 2131888340;
    public static int payment_my_account_passengers = 2131888341;
    public static int payment_my_account_passengers_header = 2131888342;
    public static int payment_my_account_passengers_subtitle = 2131888343;
    public static int payment_my_account_phone_number = 2131888344;
    public static int payment_my_account_profile_title = 2131888345;
    public static int payment_my_account_save = 2131888346;
    public static int payment_my_account_services_blacklist = 2131888347;
    public static int payment_my_account_services_blacklist_not_tappable = 2131888348;
    public static int payment_my_account_services_bus_italia_payment = 2131888349;
    public static int payment_my_account_services_connected = 2131888350;
    public static int payment_my_account_services_disconnect_popup_message = 2131888351;
    public static int payment_my_account_services_disconnect_popup_no = 2131888352;
    public static int payment_my_account_services_disconnect_popup_title = 2131888353;
    public static int payment_my_account_services_disconnect_popup_yes = 2131888354;
    public static int payment_my_account_services_disconnect_success = 2131888355;
    public static int payment_my_account_services_discoonnect = 2131888356;
    public static int payment_my_account_services_gtt_payment = 2131888357;
    public static int payment_my_account_services_join = 2131888358;
    public static int payment_my_account_services_mot_connected = 2131888359;
    public static int payment_my_account_services_mot_payment = 2131888360;
    public static int payment_my_account_services_reconnect = 2131888361;
    public static int payment_my_account_student_title = 2131888362;
    public static int payment_my_bills_pay_error = 2131888363;
    public static int payment_my_bills_pay_error_support = 2131888364;
    public static int payment_my_card_remove_confirm_message = 2131888365;
    public static int payment_my_card_remove_confirm_no = 2131888366;
    public static int payment_my_card_remove_confirm_title = 2131888367;
    public static int payment_my_card_remove_confirm_yes = 2131888368;
    public static int payment_my_rides_unsupported_metro_subtitle = 2131888369;
    public static int payment_my_rides_unsupported_metro_title = 2131888370;
    public static int payment_my_rides_unsupported_notify = 2131888371;
    public static int payment_my_rides_unsupported_notify_url = 2131888372;
    public static int payment_my_subscription_header = 2131888373;
    public static int payment_my_subscriptions_buy_cta = 2131888374;
    public static int payment_my_wallet_stored_empty = 2131888375;
    public static int payment_network_unavailable_message = 2131888376;
    public static int payment_network_unavailable_title = 2131888377;
    /**
     * payment_onboarding_allinone_button (2131888378) comes before the payment_one_ entries
     * because "onb" sorts ahead of "one".
     */
    public static int payment_onboarding_allinone_button = 2131888378;
    public static int payment_one_available_pass = 2131888379;
    public static int payment_one_off_add_cc = 2131888380;
    public static int payment_one_off_mm_message = 2131888381;
    public static int payment_one_off_mm_title = 2131888382;
    public static int payment_one_off_partner = 2131888383;
    public static int payment_one_off_save_checkbox = 2131888384;
    public static int payment_one_off_subtitle = 2131888385;
    public static int payment_one_off_title = 2131888386;
    public static int payment_pass_value = 2131888387;
    public static int payment_passenger_added_success = 2131888388;
    public static int payment_passengers_added_success = 2131888389;
    public static int payment_passes_explanation = 2131888390;
    public static int payment_pay_as_you_go = 2131888391;
    public static int payment_profile_additional_title = 2131888392;
    public static int payment_profile_discount_applied = 2131888393;
    public static int payment_profile_status_expired = 2131888394;
    public static int payment_profile_status_missing_docs = 2131888395;
    public static int payment_profile_status_pending = 2131888396;
    public static int payment_profile_status_rejected = 2131888397;
    public static int payment_purchase_success = 2131888398;
    public static int payment_quitting_popup_subtitle = 2131888399;
    public static int payment_quitting_popup_title = 2131888400;
    /**
     * Seventy-five payment_registration_ fields, 2131888401 through 2131888475. Then come two
     * payment_registrations_ fields (2131888476 and 2131888477), which sort after them because '_'
     * is lower than 's'.
     */
    public static int payment_registration_add_address_subtitle = 2131888401;
    public static int payment_registration_add_address_title = 2131888402;
    public static int payment_registration_add_card_cvv = 2131888403;
    public static int payment_registration_add_card_deposit_subtitle = 2131888404;
    public static int payment_registration_add_card_title = 2131888405;
    public static int payment_registration_add_id_subtitle = 2131888406;
    public static int payment_registration_add_id_title = 2131888407;
    public static int payment_registration_bancontact_title = 2131888408;
    public static int payment_registration_change_card_subtitle = 2131888409;
    public static int payment_registration_change_card_title = 2131888410;
    public static int payment_registration_choose_credit_card_title = 2131888411;
    public static int payment_registration_country_label = 2131888412;
    public static int payment_registration_credit_card_id = 2131888413;
    public static int payment_registration_credit_card_optional_id = 2131888414;
    public static int payment_registration_credit_card_title = 2131888415;
    public static int payment_registration_dob_hint = 2131888416;
    public static int payment_registration_dob_subtitle = 2131888417;
    public static int payment_registration_dob_title = 2131888418;
    public static int payment_registration_doc_popup_button = 2131888419;
    public static int payment_registration_doc_popup_subtitle = 2131888420;
    public static int payment_registration_doc_popup_title = 2131888421;
    public static int payment_registration_enter_credit_card_invalid_expiration = 2131888422;
    public static int payment_registration_enter_credit_card_pango_short_subtitle = 2131888423;
    public static int payment_registration_enter_credit_card_subtitle = 2131888424;
    public static int payment_registration_enter_credit_card_title = 2131888425;
    public static int payment_registration_enter_credit_scan_card_action = 2131888426;
    public static int payment_registration_enter_email_hint = 2131888427;
    public static int payment_registration_enter_email_subtitle = 2131888428;
    public static int payment_registration_enter_email_subtitle_it = 2131888429;
    public static int payment_registration_enter_email_title = 2131888430;
    public static int payment_registration_enter_id_id_ticker = 2131888431;
    public static int payment_registration_enter_id_invalid_message = 2131888432;
    public static int payment_registration_enter_id_number_hint = 2131888433;
    public static int payment_registration_enter_id_number_passport_hint = 2131888434;
    public static int payment_registration_enter_id_passport_ticker = 2131888435;
    public static int payment_registration_enter_id_subtitle = 2131888436;
    public static int payment_registration_enter_id_title = 2131888437;
    public static int payment_registration_enter_name_first_name_hint = 2131888438;
    public static int payment_registration_enter_name_last_name_hint = 2131888439;
    public static int payment_registration_enter_name_subtitle = 2131888440;
    public static int payment_registration_enter_name_title = 2131888441;
    public static int payment_registration_enter_phone_number_invalid_message = 2131888442;
    public static int payment_registration_enter_phone_number_subtitle = 2131888443;
    public static int payment_registration_enter_phone_number_title = 2131888444;
    public static int payment_registration_enter_zip_code_error = 2131888445;
    public static int payment_registration_enter_zip_code_hint = 2131888446;
    public static int payment_registration_giropay_title = 2131888447;
    public static int payment_registration_ideal_title = 2131888448;
    public static int payment_registration_identification_subtitle = 2131888449;
    public static int payment_registration_identification_title = 2131888450;
    public static int payment_registration_invalid_phone_number_alert_title = 2131888451;
    public static int payment_registration_mastercard_title = 2131888452;
    public static int payment_registration_payment_method_success_message = 2131888453;
    public static int payment_registration_paypal_title = 2131888454;
    public static int payment_registration_retrieve_address_error_subtitle = 2131888455;
    public static int payment_registration_retrieve_address_error_title = 2131888456;
    public static int payment_registration_ride_profile_adult = 2131888457;
    public static int payment_registration_ride_profile_subtitle = 2131888458;
    public static int payment_registration_ride_profile_title = 2131888459;
    public static int payment_registration_selfie = 2131888460;
    public static int payment_registration_sepa_title = 2131888461;
    public static int payment_registration_sofort_title = 2131888462;
    public static int payment_registration_terms_of_use_action = 2131888463;
    public static int payment_registration_upload_later = 2131888464;
    public static int payment_registration_validate_email_resend_counter = 2131888465;
    public static int payment_registration_validate_email_subtitle = 2131888466;
    public static int payment_registration_validate_email_title = 2131888467;
    public static int payment_registration_validate_phone_number_feedback = 2131888468;
    public static int payment_registration_validate_phone_number_feedback_action = 2131888469;
    public static int payment_registration_validate_phone_number_invalid_message = 2131888470;
    public static int payment_registration_validate_phone_number_resend_button = 2131888471;
    public static int payment_registration_validate_phone_number_resend_counter = 2131888472;
    public static int payment_registration_validate_phone_number_subtitle = 2131888473;
    public static int payment_registration_validate_phone_number_title = 2131888474;
    public static int payment_registration_visa_title = 2131888475;
    public static int payment_registrations_enter_credit_card_cvv = 2131888476;
    public static int payment_registrations_ride_profile_special = 2131888477;
    public static int payment_ride_confirmation_cta = 2131888478;
    public static int payment_ride_ticket_dispute = 2131888479;
    public static int payment_ride_ticket_info = 2131888480;
    public static int payment_select_transit_bus_subtitle = 2131888481;
    public static int payment_select_transit_bus_title = 2131888482;
    public static int payment_select_transit_carmelit_subtitle = 2131888483;
    public static int payment_select_transit_carmelit_title = 2131888484;
    public static int payment_select_transit_light_rail_subtitle = 2131888485;
    public static int payment_select_transit_light_rail_title = 2131888486;
    public static int payment_select_transit_train_subtitle = 2131888487;
    public static int payment_select_transit_train_title = 2131888488;
    /**
     * Here the digits sort before the underscore. "method1_label" (2131888490) < "method2_label"
     * (2131888491) < "method_1_title" (2131888492), because '1' (49) and '2' (50) are lower than
     * '_' (95).
     */
    public static int payment_split_extra_card_subtitle = 2131888489;
    public static int payment_split_method1_label = 2131888490;
    public static int payment_split_method2_label = 2131888491;
    public static int payment_split_method_1_title = 2131888492;
    public static int payment_split_method_2_title = 2131888493;
    public static int payment_split_payment_header = 2131888494;
    public static int payment_split_select_amount = 2131888495;
    /**
     * payment_state and payment_state_error (2131888496 and 2131888497) come before
     * payment_stored_value (2131888498) because "sta" sorts ahead of "sto".
     */
    public static int payment_state = 2131888496;
    public static int payment_state_error = 2131888497;
    public static int payment_stored_value = 2131888498;
    public static int payment_stored_value_agency_empty_subtitle = 2131888499;
    public static int payment_stored_value_agency_empty_title = 2131888500;
    public static int payment_stored_value_agency_header = 2131888501;
    public static int payment_stored_value_balance = 2131888502;
    public static int payment_stored_value_confirmation_confirmed = 2131888503;
    public static int payment_stored_value_custom_error = 2131888504;
    public static int payment_stored_value_custom_explanation = 2131888505;
    public static int payment_stored_value_custom_title = 2131888506;
    public static int payment_stored_value_explanation = 2131888507;
    public static int payment_stored_value_other_amount = 2131888508;
    public static int payment_stored_value_select_options_title = 2131888509;
    public static int payment_stored_value_success = 2131888510;
    public static int payment_street_line_1 = 2131888511;
    public static int payment_street_line_1_error = 2131888512;
    public static int payment_street_line_2 = 2131888513;
    public static int payment_subscription_cancel = 2131888514;
    public static int payment_subscription_cancel_no_button = 2131888515;
    public static int payment_subscription_cancel_refund_message = 2131888516;
    public static int payment_subscription_cancel_title = 2131888517;
    public static int payment_subscription_cancel_yes_button = 2131888518;
    public static int payment_subscription_canceled = 2131888519;
    public static int payment_subscription_confirmation_details_title = 2131888520;
    public static int payment_subscription_label_valid_from = 2131888521;
    public static int payment_subtotal = 2131888522;
    public static int payment_sum_total_disclaimer = 2131888523;
    /**
     * Nine payment_ticket_ fields, 2131888524 through 2131888532. payment_tickets_transfers_till
     * follows at 2131888533 by the underscore rule.
     */
    public static int payment_ticket_add_passenger_button = 2131888524;
    public static int payment_ticket_add_passenger_cta = 2131888525;
    public static int payment_ticket_cash_confirmation_confirm_subtitle = 2131888526;
    public static int payment_ticket_confirmation_split_button = 2131888527;
    public static int payment_ticket_details_passengers_name = 2131888528;
    public static int payment_ticket_passenger_details_subtitle = 2131888529;
    public static int payment_ticket_passenger_details_title = 2131888530;
    public static int payment_ticket_type_invalid_sub = 2131888531;
    public static int payment_ticket_type_invalid_title = 2131888532;
    public static int payment_tickets_transfers_till = 2131888533;
    public static int payment_total_after_payments = 2131888534;
    public static int payment_touchpass_code_active_pass = 2131888535;
    public static int payment_touchpass_code_new_pass = 2131888536;
    public static int payment_touchpass_code_title = 2131888537;
    public static int payment_touchpass_ticket_show_code = 2131888538;
    public static int payment_transaction_empty_subtitle = 2131888539;
    public static int payment_transaction_empty_title = 2131888540;
    public static int payment_transaction_monthly_empty_subtitle = 2131888541;
    public static int payment_transaction_monthly_empty_title = 2131888542;
    public static int payment_transaction_screen_title = 2131888543;
    public static int payment_travel_card_id = 2131888544;
    public static int payment_trips_in_bundle_included = 2131888545;
    public static int payment_unsupported_card_error_message = 2131888546;
    public static int payment_unsupported_card_error_title = 2131888547;
    public static int payment_unsupported_prepaid_card_error_message = 2131888548;
    public static int payment_unsupported_prepaid_card_error_title = 2131888549;
    public static int payment_validation_itinerary_connected_genie = 2131888550;
    public static int payment_validation_itinerary_first_use_genie = 2131888551;
    public static int payment_validation_lines_connected_genie = 2131888552;
    public static int payment_validation_lines_first_use_genie = 2131888553;
    public static int payment_validation_stops_connected_genie = 2131888554;
    public static int payment_validation_stops_first_use_genie = 2131888555;
    public static int payment_voucher_add_action = 2131888556;
    public static int payment_voucher_popup_action = 2131888557;
    public static int payment_voucher_popup_label = 2131888558;
    public static int payment_voucher_popup_title = 2131888559;
    public static int payment_wallet_almost_full_error_message = 2131888560;
    public static int payment_wallet_almost_full_error_title = 2131888561;
    public static int payment_wallet_disconnect_empty_button = 2131888562;
    public static int payment_wallet_disconnect_empty_subtitle = 2131888563;
    public static int payment_wallet_disconnect_empty_title = 2131888564;
    public static int payment_wallet_empty_subtitle = 2131888565;
    public static int payment_wallet_empty_title = 2131888566;
    public static int payment_wallet_full_error_message = 2131888567;
    public static int payment_wallet_full_error_title = 2131888568;
    public static int payment_wallet_login = 2131888569;
    /**
     * The seven payment_wetech_ fields end the payment_ run at 2131888576. 2131888576 - 2131888009
     * + 1 = 568.
     */
    public static int payment_wetech_activate_cta = 2131888570;
    public static int payment_wetech_activate_qr = 2131888571;
    public static int payment_wetech_active = 2131888572;
    public static int payment_wetech_not_active = 2131888573;
    public static int payment_wetech_pnc_code = 2131888574;
    public static int payment_wetech_refresh_qr_cta = 2131888575;
    public static int payment_wetech_refresh_qr_tap = 2131888576;
    /**
     * Seven payments_ fields, 2131888577 through 2131888583. They follow every payment_ name
     * because '_' is lower than 's'.
     */
    public static int payments_counter_expires_in = 2131888577;
    public static int payments_intercity_buy_tickets = 2131888578;
    public static int payments_intercity_buy_tickets_brazil = 2131888579;
    public static int payments_intercity_buy_tickets_israel = 2131888580;
    public static int payments_intercity_moovitpass = 2131888581;
    public static int payments_intercity_title_buying = 2131888582;
    public static int payments_quick_selection_header = 2131888583;
    /**
     * paymetnt_registration_identification_button (2131888584) sorts after payments_ because the
     * letter after "payme" is 't' here and 'n' there. The name stands as written.
     */
    public static int paymetnt_registration_identification_button = 2131888584;
    public static int permanent = 2131888585;
    public static int permission_popup_notifications_allow_button = 2131888586;
    public static int permission_popup_notifications_notnow_button = 2131888587;
    public static int permission_popup_notifications_positive_subtitle = 2131888588;
    public static int permission_popup_notifications_positive_title = 2131888589;
    public static int personalized_genie = 2131888590;
    public static int phone_example = 2131888591;
    /**
     * Three pick_image_ fields (2131888592 to 2131888594) come before the fourteen
     * pickup_drop_off_ fields (2131888595 to 2131888608) because '_' is lower than 'u'.
     */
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
     * Ten pop_up_ fields (2131888613 to 2131888622), then popular_badge (2131888623), then popup_
     * entries from 2131888624. "pop_" < "popul" < "popup".
     */
    public static int pop_up_facebook_invite_button = 2131888613;
    public static int pop_up_facebook_invite_text = 2131888614;
    public static int pop_up_facebook_like_us_text = 2131888615;
    public static int pop_up_rate_not_likely = 2131888616;
    public static int pop_up_rate_us_average_rating_text = 2131888617;
    public static int pop_up_rate_us_bad_rating_button = 2131888618;
    public static int pop_up_rate_us_bad_rating_text = 2131888619;
    public static int pop_up_rate_us_great_rating_text = 2131888620;
    public static int pop_up_rate_us_rate_text = 2131888621;
    public static int pop_up_rate_very_likely = 2131888622;
    public static int popular_badge = 2131888623;
    public static int popup_bike_station = 2131888624;
    public static int popup_bike_station_lower = 2131888625;
    public static int popup_cancel = 2131888626;
    public static int popup_dockless_app_link_button = 2131888627;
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
    public static int popup_move_to_glimble_cta = 2131888648;
    public static int popup_move_to_glimble_message = 2131888649;
    public static int popup_move_to_glimble_switch_metro_cta = 2131888650;
    public static int popup_move_to_glimble_title = 2131888651;

    
    /**
     * From here until the tod_passenger_journey_ entries, the fields are separated by blank lines.
     * Java ignores the layout, so this field simply follows popup_move_to_glimble_title with
     * 2131888652.
     */
    public static int popup_remove_description = 2131888652;
    
    public static int popup_start = 2131888653;
    
    public static int popup_update = 2131888654;
    
    public static int position_end = 2131888655;
    
    public static int position_start = 2131888656;
    
    public static int preference_copied = 2131888657;
    
    /**
     * Seven privacy_ fields, 2131888658 through 2131888664. privacy_url is last because 'r'
     * follows 'p', 't' and 'p' in the other suffixes.
     */
    public static int privacy_policy = 2131888658;
    
    public static int privacy_text = 2131888659;
    
    public static int privacy_update_dialog_cta_button = 2131888660;
    
    public static int privacy_update_dialog_message = 2131888661;
    
    public static int privacy_update_dialog_message_hyperlink = 2131888662;
    
    public static int privacy_update_dialog_title = 2131888663;
    
    public static int privacy_url = 2131888664;
    
    public static int project_id = 2131888665;
    
    /**
     * Twenty provider_form_ fields, 2131888666 through 2131888685. provider_form_instruction_1 and
     * provider_form_instruction_2 are consecutive at 2131888672 and 2131888673.
     */
    public static int provider_form_body_length_label = 2131888666;
    
    public static int provider_form_ebike_type = 2131888667;
    
    public static int provider_form_echopper_type = 2131888668;
    
    public static int provider_form_email_address_label = 2131888669;
    
    public static int provider_form_end_time = 2131888670;
    
    public static int provider_form_first_name_label = 2131888671;
    
    public static int provider_form_instruction_1 = 2131888672;
    
    public static int provider_form_instruction_2 = 2131888673;
    
    public static int provider_form_invalid_input_error = 2131888674;
    
    public static int provider_form_invalid_time_range_error = 2131888675;
    
    public static int provider_form_last_name_label = 2131888676;
    
    public static int provider_form_mobility_type_section_header = 2131888677;
    
    public static int provider_form_personal_details_section_header = 2131888678;
    
    public static int provider_form_phone_number_label = 2131888679;
    
    public static int provider_form_rental_time_section_header = 2131888680;
    
    public static int provider_form_scooter_type = 2131888681;
    
    public static int provider_form_start_time = 2131888682;
    
    public static int provider_form_submit = 2131888683;
    
    public static int provider_form_tap_to_choose_instruction = 2131888684;
    
    public static int provider_form_title = 2131888685;
    
    public static int public_transport = 2131888686;
    
    /**
     * Twenty-one purchase_ fields, 2131888687 through 2131888707. The six purchased_ticket_ fields
     * (2131888708 to 2131888713) follow because '_' is lower than 'd'.
     */
    public static int purchase_action = 2131888687;
    
    public static int purchase_confirmation_toast = 2131888688;
    
    public static int purchase_ticket_confirmation_payment_method = 2131888689;
    
    public static int purchase_ticket_confirmation_title = 2131888690;
    
    public static int purchase_ticket_confirmation_total = 2131888691;
    
    public static int purchase_ticket_flip = 2131888692;
    
    public static int purchase_ticket_itinerary_included = 2131888693;
    
    public static int purchase_ticket_itinerary_less_details = 2131888694;
    
    public static int purchase_ticket_itinerary_more_details = 2131888695;
    
    public static int purchase_ticket_itinerary_not_available = 2131888696;
    
    public static int purchase_ticket_purchase = 2131888697;
    
    public static int purchase_ticket_select_leg_title = 2131888698;
    
    public static int purchase_ticket_selection_balance = 2131888699;
    
    public static int purchase_ticket_selection_empty_action = 2131888700;
    
    public static int purchase_ticket_selection_empty_subtitle = 2131888701;
    
    public static int purchase_ticket_selection_empty_title = 2131888702;
    
    public static int purchase_ticket_selection_general_error_message = 2131888703;
    
    public static int purchase_ticket_selection_select_ticket = 2131888704;
    
    public static int purchase_ticket_selection_station_search_empty_message = 2131888705;
    
    public static int purchase_ticket_selection_station_search_hint = 2131888706;
    
    public static int purchase_ticket_show = 2131888707;
    
    public static int purchased_ticket_confirmed_action_activate = 2131888708;
    
    public static int purchased_ticket_confirmed_action_activate_later = 2131888709;
    
    public static int purchased_ticket_confirmed_action_dismiss = 2131888710;
    
    public static int purchased_ticket_confirmed_action_show_ticket = 2131888711;
    
    public static int purchased_ticket_confirmed_subtitle = 2131888712;
    
    public static int purchased_ticket_confirmed_title = 2131888713;
    
    public static int push_notification_section_title = 2131888714;
    
    public static int quantity = 2131888715;
    
    public static int quantity_w_parameter = 2131888716;
    
    /**
     * Eleven quick_action_ fields, 2131888717 through 2131888727. The two quick_purchase_ entries
     * follow at 2131888728 and 2131888729.
     */
    public static int quick_action_bottom_sheet_end_ride = 2131888717;
    
    public static int quick_action_bottom_sheet_my_pass = 2131888718;
    
    public static int quick_action_bottom_sheet_show_entrance_qr = 2131888719;
    
    public static int quick_action_favorite = 2131888720;
    
    public static int quick_action_notify_driver = 2131888721;
    
    public static int quick_action_pay = 2131888722;
    
    public static int quick_action_payment_tab = 2131888723;
    
    public static int quick_action_start = 2131888724;
    
    public static int quick_action_stop = 2131888725;
    
    public static int quick_action_tickets = 2131888726;
    
    public static int quick_action_validate = 2131888727;
    
    public static int quick_purchase_empty_state_subtitle = 2131888728;
    
    public static int quick_purchase_empty_state_title = 2131888729;
    
    public static int range_end = 2131888730;
    
    public static int range_start = 2131888731;
    
    public static int refresh = 2131888732;
    
    /**
     * Nine reinstall_survey_ fields, 2131888733 through 2131888741. option_6 (2131888739) comes
     * before option_other (2131888740) because '6' sorts ahead of 'o'.
     */
    public static int reinstall_survey_message = 2131888733;
    
    public static int reinstall_survey_option_1 = 2131888734;
    
    public static int reinstall_survey_option_2 = 2131888735;
    
    public static int reinstall_survey_option_3 = 2131888736;
    
    public static int reinstall_survey_option_4 = 2131888737;
    
    public static int reinstall_survey_option_5 = 2131888738;
    
    public static int reinstall_survey_option_6 = 2131888739;
    
    public static int reinstall_survey_option_other = 2131888740;
    
    public static int reinstall_survey_question = 2131888741;
    
    public static int relevant = 2131888742;
    
    /**
     * remove (2131888743) leads twelve remove_ads_ fields (2131888744 to 2131888755).
     * remove_ads_hourly_ comes before remove_ads_rv_ because 'h' comes before 'r'.
     */
    public static int remove = 2131888743;
    
    public static int remove_ads_hourly_rv_popup_title_30sec_2 = 2131888744;
    
    public static int remove_ads_rv_daily_title = 2131888745;
    
    public static int remove_ads_rv_header = 2131888746;
    
    public static int remove_ads_rv_hourly_title = 2131888747;
    
    public static int remove_ads_rv_popup_cta1 = 2131888748;
    
    public static int remove_ads_rv_popup_cta2 = 2131888749;
    
    public static int remove_ads_rv_popup_title_30sec_1 = 2131888750;
    
    public static int remove_ads_rv_popup_title_30sec_2 = 2131888751;
    
    public static int remove_ads_rv_popup_toast = 2131888752;
    
    public static int remove_ads_rv_removed_title = 2131888753;
    
    public static int remove_ads_rv_removed_tomorrow_title = 2131888754;
    
    public static int remove_ads_rv_watch = 2131888755;
    
    public static int remove_favorite_lable = 2131888756;
    
    /**
     * report_disclaimer and report_thank_you (2131888757 and 2131888758) come before the reports_
     * entries (2131888759 to 2131888763) by the underscore rule.
     */
    public static int report_disclaimer = 2131888757;
    
    public static int report_thank_you = 2131888758;
    
    public static int reports_email = 2131888759;
    
    public static int reports_message_hint = 2131888760;
    
    public static int reports_submit = 2131888761;
    
    public static int reports_thank_you = 2131888762;
    
    public static int reports_you_indicator = 2131888763;
    
    /**
     * request_send_error_message (2131888764) comes before required (2131888765) because the
     * letter after "requ" is 'e' here and 'i' there.
     */
    public static int request_send_error_message = 2131888764;
    
    public static int required = 2131888765;
    
    public static int required_fields_error = 2131888766;
    
    public static int reservation_deposit_explanation = 2131888767;
    
    public static int reservation_deposit_header = 2131888768;
    
    public static int reservation_deposit_message = 2131888769;
    
    public static int reservation_deposit_title = 2131888770;
    
    public static int reservation_label = 2131888771;
    
    public static int reset_favorite_lable = 2131888772;
    
    public static int resolve_google_services_unavailability = 2131888773;
    
    public static int response_read_error_message = 2131888774;
    
    public static int resume_itinerary_push_ios = 2131888775;
    
    public static int resume_started_push_ios = 2131888776;
    
    public static int resume_suggested_push_ios = 2131888777;
    
    public static int retry_connect = 2131888778;
    
    public static int ride_fare_fare_included = 2131888779;
    
    public static int ride_mode_calculating_eta = 2131888780;
    
    public static int ride_mode_notification_live_navigation = 2131888781;
    
    public static int ride_mode_traffic_on_map_toggle = 2131888782;
    
    public static int route_type = 2131888783;
    
    public static int route_view_button = 2131888784;
    
    public static int route_view_genie = 2131888785;
    
    public static int route_view_popup_message = 2131888786;
    
    public static int route_view_popup_title = 2131888787;
    
    /**
     * s1 through s7 hold 2131888788 through 2131888794, one value per digit. They come before
     * safety_ because '1' sorts ahead of 'a'.
     */
    public static int s1 = 2131888788;
    
    public static int s2 = 2131888789;
    
    public static int s3 = 2131888790;
    
    public static int s4 = 2131888791;
    
    public static int s5 = 2131888792;
    
    public static int s6 = 2131888793;
    
    public static int s7 = 2131888794;
    
    /**
     * Twenty-nine safety_ fields, 2131888795 through 2131888823. The four remove_contact_confirm_
     * entries take 2131888815 to 2131888818.
     */
    public static int safety_activate_button = 2131888795;
    
    public static int safety_add_contact_action = 2131888796;
    
    public static int safety_add_contact_message = 2131888797;
    
    public static int safety_add_contact_phone = 2131888798;
    
    public static int safety_add_contact_title = 2131888799;
    
    public static int safety_edit_button = 2131888800;
    
    public static int safety_live_banner_activated = 2131888801;
    
    public static int safety_live_banner_pending = 2131888802;
    
    public static int safety_live_banner_upgrade = 2131888803;
    
    public static int safety_more_popup_message = 2131888804;
    
    public static int safety_more_popup_title = 2131888805;
    
    public static int safety_my_contacts_message = 2131888806;
    
    public static int safety_my_contacts_title = 2131888807;
    
    public static int safety_no_contacts = 2131888808;
    
    public static int safety_no_contacts_msg = 2131888809;
    
    public static int safety_pop_up_sent_request_body = 2131888810;
    
    public static int safety_pop_up_sent_request_cta = 2131888811;
    
    public static int safety_pop_up_sent_request_title = 2131888812;
    
    public static int safety_pp_link = 2131888813;
    
    public static int safety_pp_text = 2131888814;
    
    public static int safety_remove_contact_confirm_message = 2131888815;
    
    public static int safety_remove_contact_confirm_no = 2131888816;
    
    public static int safety_remove_contact_confirm_title = 2131888817;
    
    public static int safety_remove_contact_confirm_yes = 2131888818;
    
    public static int safety_single_share_action = 2131888819;
    
    public static int safety_single_share_confirm = 2131888820;
    
    public static int safety_tnc_and_pp = 2131888821;
    
    public static int safety_tnc_link = 2131888822;
    
    public static int safety_tnc_text = 2131888823;
    
    public static int save = 2131888824;
    
    public static int scan_code = 2131888825;
    
    public static int schedule_view_every_min_range_linebreak = 2131888826;
    
    public static int screenreader_zalririx_tab = 2131888827;
    
    /**
     * Twenty-three search_ fields, 2131888828 through 2131888850.
     * searchbar_scrolling_view_behavior (2131888851) and the two searchview_ entries follow
     * because '_' sorts before 'b' and 'v'.
     */
    public static int search_events_section_title = 2131888828;
    
    public static int search_for = 2131888829;
    
    public static int search_intermediate_stop_genie = 2131888830;
    
    public static int search_intermediate_stop_placeholder = 2131888831;
    
    public static int search_line_option = 2131888832;
    
    public static int search_lines_empty_state_message = 2131888833;
    
    public static int search_lines_tab_hint = 2131888834;
    
    public static int search_location_empty_results = 2131888835;
    
    public static int search_location_empty_state = 2131888836;
    
    public static int search_location_example_section_header = 2131888837;
    
    public static int search_locations_genie = 2131888838;
    
    public static int search_locations_section_title = 2131888839;
    
    public static int search_locations_tab = 2131888840;
    
    public static int search_locations_tab_hint = 2131888841;
    
    public static int search_map = 2131888842;
    
    public static int search_menu_title = 2131888843;
    
    public static int search_metro_empty_title = 2131888844;
    
    public static int search_more_results = 2131888845;
    
    public static int search_promoted_locations_section_title = 2131888846;
    
    public static int search_recent_reset = 2131888847;
    
    public static int search_recent_section_title = 2131888848;
    
    public static int search_stop_empty_state = 2131888849;
    
    public static int search_stops_section_title = 2131888850;
    
    public static int searchbar_scrolling_view_behavior = 2131888851;
    
    public static int searchview_clear_text_content_description = 2131888852;
    
    public static int searchview_navigation_content_description = 2131888853;
    
    public static int select_metro_title = 2131888854;
    
    public static int selected = 2131888855;
    
    public static int send = 2131888856;
    
    public static int send_email_chooser_hint = 2131888857;
    
    public static int send_mail_chooser = 2131888858;
    
    /**
     * Three server_ fields (2131888859 to 2131888861) come before ten server_path_ fields
     * (2131888862 to 2131888871), because "server_f" and "server_b" sort ahead of "server_p".
     */
    public static int server_busy_error_message = 2131888859;
    
    public static int server_failure_message = 2131888860;
    
    public static int server_failure_title = 2131888861;
    
    /**
     * Like the other server_path_ entries, this holds only a resource number. Changing the text
     * behind it needs no edit here, and two fields must not share a number if callers tell them
     * apart by value.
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
    
    /**
     * Nine service_alert_ fields (2131888872 to 2131888880) come before nineteen service_alerts_
     * fields (2131888881 to 2131888899) by the underscore rule.
     */
    public static int service_alert_affected_lines_header = 2131888872;
    
    public static int service_alert_details_activity_title = 2131888873;
    
    public static int service_alert_details_no_such_alert_subtitle = 2131888874;
    
    public static int service_alert_details_no_such_alert_title = 2131888875;
    
    public static int service_alert_details_publication_date = 2131888876;
    
    public static int service_alert_digests_picker_title = 2131888877;
    
    public static int service_alert_line_status = 2131888878;
    
    public static int service_alert_more_info_link_text = 2131888879;
    
    public static int service_alert_time_range_header = 2131888880;
    
    public static int service_alerts_activity_title = 2131888881;
    
    public static int service_alerts_future_change = 2131888882;
    
    public static int service_alerts_future_change_subtitle = 2131888883;
    
    public static int service_alerts_future_my_line = 2131888884;
    
    public static int service_alerts_line_header = 2131888885;
    
    public static int service_alerts_message = 2131888886;
    
    public static int service_alerts_none_subtitle = 2131888887;
    
    public static int service_alerts_none_title = 2131888888;
    
    public static int service_alerts_read_all = 2131888889;
    
    public static int service_alerts_status_additional = 2131888890;
    
    public static int service_alerts_status_canceled = 2131888891;
    
    public static int service_alerts_status_changed = 2131888892;
    
    public static int service_alerts_status_regular = 2131888893;
    
    public static int service_alerts_status_unknown = 2131888894;
    
    public static int service_alerts_title = 2131888895;
    
    public static int service_alerts_twitter_agency = 2131888896;
    
    public static int service_alerts_twitter_feed_title = 2131888897;
    
    public static int service_alerts_twitter_updates_none = 2131888898;
    
    public static int service_alerts_twitter_updates_none_description = 2131888899;
    
    public static int set_date = 2131888900;
    
    public static int set_month = 2131888901;
    
    /**
     * settings (2131888902) leads 57 settings_ fields, ending at 2131888959.
     */
    public static int settings = 2131888902;
    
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
    
    public static int settings_account_marketing_promotions_message = 2131888916;
    
    public static int settings_account_marketing_promotions_title = 2131888917;
    
    public static int settings_account_marketing_title = 2131888918;
    
    public static int settings_account_settings = 2131888919;
    
    public static int settings_account_settings_saved_message = 2131888920;
    
    public static int settings_ads_select_subtitle = 2131888921;
    
    public static int settings_ads_select_title = 2131888922;
    
    public static int settings_carbon_consent_subtitle = 2131888923;
    
    public static int settings_carbon_consent_title = 2131888924;
    
    public static int settings_data_sharing_subtitle = 2131888925;
    
    public static int settings_data_sharing_title = 2131888926;
    
    /**
     * Twenty-six settings_map_ fields, 2131888927 through 2131888952.
     */
    public static int settings_map = 2131888927;
    
    public static int settings_map_bike_repair_subtitle = 2131888928;
    
    public static int settings_map_bike_repair_title = 2131888929;
    
    public static int settings_map_bike_subtitle = 2131888930;
    
    public static int settings_map_bike_title = 2131888931;
    
    public static int settings_map_commercial_subtitle = 2131888932;
    
    public static int settings_map_commercial_title = 2131888933;
    
    public static int settings_map_dockless_bicycles_subtitle = 2131888934;
    
    public static int settings_map_dockless_bicycles_title = 2131888935;
    
    public static int settings_map_drivenow_subtitle = 2131888936;
    
    public static int settings_map_drivenow_title = 2131888937;
    
    public static int settings_map_electric_moped_subtitle = 2131888938;
    
    public static int settings_map_electric_moped_title = 2131888939;
    
    public static int settings_map_electric_scooters_subtitle = 2131888940;
    
    public static int settings_map_electric_scooters_title = 2131888941;
    
    public static int settings_map_kick_scooters_subtitle = 2131888942;
    
    public static int settings_map_kick_scooters_title = 2131888943;
    
    public static int settings_map_options_label = 2131888944;
    
    public static int settings_map_parking_lots_subtitle = 2131888945;
    
    public static int settings_map_parking_lots_title = 2131888946;
    
    public static int settings_map_show_pathway_subtitle = 2131888947;
    
    public static int settings_map_show_pathway_title = 2131888948;
    
    public static int settings_map_stations_subtitle = 2131888949;
    
    public static int settings_map_stations_title = 2131888950;
    
    public static int settings_map_taxi_floating_button_subtitle = 2131888951;
    
    public static int settings_map_taxi_floating_button_title = 2131888952;
    
    public static int settings_privacy_ccpa_header = 2131888953;
    
    public static int settings_privacy_header = 2131888954;
    
    public static int settings_privacy_label = 2131888955;
    
    public static int settings_privacy_select_ccpa_subtitle = 2131888956;
    
    public static int settings_privacy_select_ccpa_title = 2131888957;
    
    public static int settings_privacy_select_subtitle = 2131888958;
    
    public static int settings_privacy_select_title = 2131888959;
    
    /**
     * share_with (2131888960) comes before ten shortcut_screen_ fields (2131888961 to 2131888970)
     * because "sha" sorts ahead of "sho".
     */
    public static int share_with = 2131888960;
    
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
    
    public static int show_details = 2131888971;
    
    public static int show_less = 2131888972;
    
    public static int show_map = 2131888973;
    
    public static int show_more = 2131888974;
    
    public static int side_sheet_accessibility_pane_title = 2131888975;
    
    public static int side_sheet_behavior = 2131888976;
    
    public static int skip = 2131888977;
    
    public static int slider_indication = 2131888978;
    
    /**
     * Four sliding_button_voice_over_ fields, 2131888979 through 2131888982: activate, dectivate,
     * state_off, state_on.
     */
    public static int sliding_button_voice_over_activate = 2131888979;
    
    public static int sliding_button_voice_over_dectivate = 2131888980;
    
    public static int sliding_button_voice_over_state_off = 2131888981;
    
    public static int sliding_button_voice_over_state_on = 2131888982;
    
    /**
     * Eleven smart_component_ fields, 2131888983 through 2131888993. recently_viewed_trip
     * (2131888989) leads its three suffixed variants.
     */
    public static int smart_component_available_rides = 2131888983;
    
    public static int smart_component_favorite_route = 2131888984;
    
    public static int smart_component_favorite_station = 2131888985;
    
    public static int smart_component_frequent_destination = 2131888986;
    
    public static int smart_component_frequent_lines = 2131888987;
    
    public static int smart_component_nearest_station = 2131888988;
    
    public static int smart_component_recently_viewed_trip = 2131888989;
    
    public static int smart_component_recently_viewed_trip_description = 2131888990;
    
    public static int smart_component_recently_viewed_trip_genie = 2131888991;
    
    public static int smart_component_recently_viewed_trip_title = 2131888992;
    
    public static int smart_component_return_title = 2131888993;
    
    public static int snackbar_pane_title = 2131888994;
    
    public static int something_went_wrong_message = 2131888995;
    
    public static int something_went_wrong_title = 2131888996;
    
    public static int spread_love_email_body = 2131888997;
    
    public static int spread_love_email_subject = 2131888998;
    
    public static int spread_love_share_hint = 2131888999;
    
    public static int state_empty = 2131889000;
    
    public static int state_off = 2131889001;
    
    public static int state_on = 2131889002;
    
    /**
     * Thirty-four station_ fields, 2131889003 through 2131889036. The seventeen station_view_
     * entries take 2131889018 to 2131889034.
     */
    public static int station_crowdedness_banner = 2131889003;
    
    public static int station_crowdedness_banner_wrong = 2131889004;
    
    public static int station_crowdedness_report_confirmation = 2131889005;
    
    public static int station_photo_thanks_popup_subtitle = 2131889006;
    
    public static int station_photo_thanks_popup_title = 2131889007;
    
    public static int station_report_data = 2131889008;
    
    public static int station_report_photo = 2131889009;
    
    public static int station_report_title = 2131889010;
    
    public static int station_schedule_destination_option_empty = 2131889011;
    
    public static int station_schedule_destination_option_filter = 2131889012;
    
    public static int station_schedule_state_canceled = 2131889013;
    
    public static int station_schedule_state_delayed = 2131889014;
    
    public static int station_schedule_state_early = 2131889015;
    
    public static int station_schedule_state_on_time = 2131889016;
    
    public static int station_type_title = 2131889017;
    
    public static int station_view_all_lines = 2131889018;
    
    public static int station_view_buses_gps_subtitle = 2131889019;
    
    public static int station_view_fixed_timetables_subtitle = 2131889020;
    
    public static int station_view_fixed_timetables_title = 2131889021;
    
    public static int station_view_got_it = 2131889022;
    
    public static int station_view_inactive_lines_subtitle = 2131889023;
    
    public static int station_view_inactive_lines_title = 2131889024;
    
    public static int station_view_next_arrivals_subtitle = 2131889025;
    
    public static int station_view_next_arrivals_title = 2131889026;
    
    public static int station_view_realtime_explanation_subtitle = 2131889027;
    
    public static int station_view_realtime_explanation_title_color = 2131889028;
    
    public static int station_view_realtime_explanation_title_green = 2131889029;
    
    public static int station_view_schedule_explanation_paragraph_subtitle = 2131889030;
    
    public static int station_view_schedule_explanation_paragraph_title = 2131889031;
    
    public static int station_view_schedule_explanation_title = 2131889032;
    
    public static int station_view_where_we_get_times_link = 2131889033;
    
    public static int station_view_where_we_get_times_read_more = 2131889034;
    
    public static int station_widget_name = 2131889035;
    
    public static int stations_around_zoom = 2131889036;
    
    /**
     * status_bar_notification_info_overflow (2131889037) comes before the four std_ fields
     * (2131889038 to 2131889041) because "sta" sorts ahead of "std".
     */
    public static int status_bar_notification_info_overflow = 2131889037;
    
    public static int std_extra_button = 2131889038;
    
    public static int std_negative_button = 2131889039;
    
    public static int std_neutral_button = 2131889040;
    
    public static int std_positive_button = 2131889041;
    
    /**
     * First of 31 stop_ fields, 2131889042 through 2131889072. The run crosses a change in
     * indentation a few fields below, which Java ignores.
     */
    public static int stop_action_favorite = 2131889042;
    
    public static int stop_action_unfavorite = 2131889043;
    
    public static int stop_added_favorite = 2131889044;
    
    public static int stop_category_report_dialog_list_title = 2131889045;
    
    public static int stop_cleanliness_hint = 2131889046;
    
    public static int stop_crowdedness_hint = 2131889047;
    
    public static int stop_details_activity_title = 2131889048;
    
    public static int stop_details_no_departures = 2131889049;
    
    public static int stop_facility_condition_hint = 2131889050;
    
    public static int stop_facility_condition_title = 2131889051;
    
    public static int stop_favorites_station_section_header = 2131889052;
    
    public static int stop_geofence_message = 2131889053;
    
    public static int stop_geofence_title = 2131889054;


        /**
         * Indented deeper than its neighbours, but still a plain static field of the same class,
         * holding 2131889055. That is one above stop_geofence_title.
         */
        public static int stop_happening_concert = 2131889055;

        public static int stop_happening_hint = 2131889056;

        public static int stop_happening_show = 2131889057;

        public static int stop_happening_title = 2131889058;

        public static int stop_incident_hint = 2131889059;

        public static int stop_incorrect_location_label = 2131889060;

        public static int stop_incorrect_location_title = 2131889061;

        public static int stop_missing_line_label = 2131889062;

        public static int stop_missing_line_title = 2131889063;

        public static int stop_multiple_type_switch_label = 2131889064;

        public static int stop_option_schedules = 2131889065;

        public static int stop_removed_favorite = 2131889066;

        public static int stop_reports_title = 2131889067;

        public static int stop_reports_view = 2131889068;

        public static int stop_search_by_transit_hint = 2131889069;

        public static int stop_search_hint = 2131889070;

        public static int stop_station_closed_label = 2131889071;

        public static int stop_station_closed_title = 2131889072;

        /**
         * Four string_list_delimiter_ fields, 2131889073 through 2131889076. They follow the stop_
         * run because "str" sorts after "sto".
         */
        public static int string_list_delimiter_arrow_left = 2131889073;

        public static int string_list_delimiter_arrow_right = 2131889074;

        public static int string_list_delimiter_dot = 2131889075;

        public static int string_list_delimiter_pipe = 2131889076;

        /**
         * subrcription_restore_no_button (2131889077) sorts before subscription_ because 'r' comes
         * before 's' after "sub". The other restore fields are at 2131889150 to 2131889152, so
         * related names are not adjacent here.
         */
        public static int subrcription_restore_no_button = 2131889077;

        /**
         * First of 90 subscription_ fields, 2131889078 through 2131889167. Two subscriptions_
         * fields follow at 2131889168 and 2131889169.
         */
        public static int subscription_ad_free_banner = 2131889078;

        public static int subscription_ad_free_button = 2131889079;

        public static int subscription_ad_free_button_trial = 2131889080;

        public static int subscription_ad_free_restore_button = 2131889081;

        public static int subscription_ad_free_subtitle = 2131889082;

        public static int subscription_ad_free_title = 2131889083;

        public static int subscription_amount = 2131889084;

        public static int subscription_arrival_updates_info_reason1 = 2131889085;

        public static int subscription_arrival_updates_info_reason2 = 2131889086;

        public static int subscription_arrival_updates_info_reason3 = 2131889087;

        public static int subscription_arrival_updates_info_title = 2131889088;

        public static int subscription_banner_button = 2131889089;

        public static int subscription_banner_cta_upgrade = 2131889090;

        public static int subscription_banner_text = 2131889091;

        /**
         * subscription_billed_month1 (2131889092) comes before subscription_billed_month_more
         * (2131889093) because '1' (49) is lower than '_' (95).
         */
        public static int subscription_billed_month1 = 2131889092;

        public static int subscription_billed_month_more = 2131889093;

        public static int subscription_billed_price = 2131889094;

        public static int subscription_billed_year = 2131889095;

        public static int subscription_billing_disclaimer_discount = 2131889096;

        public static int subscription_billing_disclaimer_free_trial = 2131889097;

        public static int subscription_cancel_footer = 2131889098;

        public static int subscription_compare_on_map_popup_message = 2131889099;

        public static int subscription_compare_on_map_popup_title = 2131889100;

        public static int subscription_compare_routes_info_reason1 = 2131889101;

        public static int subscription_compare_routes_info_reason2 = 2131889102;

        public static int subscription_compare_routes_info_reason3 = 2131889103;

        public static int subscription_compare_routes_info_title = 2131889104;

        public static int subscription_coupons_redeem_code_button = 2131889105;

        public static int subscription_coupons_redeem_code_offering_screen = 2131889106;

        public static int subscription_coupons_redeem_code_placeholder = 2131889107;

        public static int subscription_coupons_redeem_code_success = 2131889108;

        public static int subscription_coupons_redeem_code_title = 2131889109;

        public static int subscription_coupons_referrer_code_after_purchase_message = 2131889110;

        public static int subscription_coupons_referrer_code_after_purchase_title = 2131889111;

        public static int subscription_coupons_referrer_code_button = 2131889112;

        public static int subscription_coupons_referrer_code_message = 2131889113;

        public static int subscription_coupons_referrer_code_title = 2131889114;

        public static int subscription_coupons_referrer_refferal_code_copied = 2131889115;

        public static int subscription_coupons_referrer_refferal_code_title = 2131889116;

        public static int subscription_cycle_text = 2131889117;

        public static int subscription_green_ride_info_reason1 = 2131889118;

        public static int subscription_green_ride_info_reason2 = 2131889119;

        public static int subscription_green_ride_info_reason3 = 2131889120;

        public static int subscription_live_location_follow_line_on_map = 2131889121;

        public static int subscription_live_location_follow_line_on_map_cta = 2131889122;

        public static int subscription_live_location_follow_line_on_map_title = 2131889123;

        public static int subscription_live_location_info1 = 2131889124;

        public static int subscription_live_location_info2 = 2131889125;

        public static int subscription_live_location_info3 = 2131889126;

        public static int subscription_live_location_info4 = 2131889127;

        public static int subscription_month = 2131889128;

        public static int subscription_month_text = 2131889129;

        public static int subscription_more_plans_cta = 2131889130;

        public static int subscription_more_plans_title = 2131889131;

        public static int subscription_offering_arrival_updates_subtitle = 2131889132;

        public static int subscription_offering_arrival_updates_title = 2131889133;

        public static int subscription_offering_compare_routes_subtitle = 2131889134;

        public static int subscription_offering_compare_routes_title = 2131889135;

        public static int subscription_offering_green_ride_subtitle = 2131889136;

        public static int subscription_offering_green_ride_title = 2131889137;

        public static int subscription_offering_remove_ads_subtitle = 2131889138;

        public static int subscription_offering_remove_ads_title = 2131889139;

        public static int subscription_offering_route_view_subtitle = 2131889140;

        public static int subscription_offering_route_view_title = 2131889141;

        public static int subscription_offering_safety_banner = 2131889142;

        public static int subscription_offering_safety_subtitle = 2131889143;

        public static int subscription_offering_safety_title = 2131889144;

        public static int subscription_pay_nothing_button = 2131889145;

        public static int subscription_pay_nothing_disclaimer = 2131889146;

        public static int subscription_remove_ads_info_reason1 = 2131889147;

        public static int subscription_remove_ads_info_reason2 = 2131889148;

        public static int subscription_remove_ads_info_title = 2131889149;

        public static int subscription_restore_message = 2131889150;

        public static int subscription_restore_title = 2131889151;

        public static int subscription_restore_yes_button = 2131889152;

        public static int subscription_route_view_info_reason1 = 2131889153;

        public static int subscription_route_view_info_reason2 = 2131889154;

        public static int subscription_route_view_info_reason3 = 2131889155;

        public static int subscription_route_view_info_title = 2131889156;

        public static int subscription_safe_ride_info_reason1 = 2131889157;

        public static int subscription_safe_ride_info_reason2 = 2131889158;

        public static int subscription_safe_ride_info_reason3 = 2131889159;

        public static int subscription_safe_ride_info_title = 2131889160;

        public static int subscription_save_percent = 2131889161;

        public static int subscription_traffic_on_map_info_reason1 = 2131889162;

        public static int subscription_traffic_on_map_info_title = 2131889163;

        public static int subscription_traffic_on_map_popup_message = 2131889164;

        public static int subscription_traffic_on_map_popup_title = 2131889165;

        public static int subscription_turn_off_ads_cta = 2131889166;

        public static int subscription_year = 2131889167;

        public static int subscriptions_activate_features_disclaimer = 2131889168;

        public static int subscriptions_cytadex_plus_banner = 2131889169;

        public static int subway_lines_subtitle = 2131889170;

        public static int subway_lines_title = 2131889171;

        /**
         * Ten suggest_routes_ fields (2131889172 to 2131889181) come before eighteen
         * suggested_routes_ fields (2131889182 to 2131889199) because '_' is lower than 'e'.
         */
        public static int suggest_routes_metadata = 2131889172;

        public static int suggest_routes_real_time_metadata = 2131889173;

        public static int suggest_routes_real_time_metadata_bicycle = 2131889174;

        public static int suggest_routes_real_time_metadata_leaves = 2131889175;

        public static int suggest_routes_single_carpool_ride_leg_subtitle_1 = 2131889176;

        public static int suggest_routes_single_carpool_ride_leg_subtitle_2 = 2131889177;

        public static int suggest_routes_single_carpool_ride_leg_subtitle_3 = 2131889178;

        public static int suggest_routes_static_time_metadata = 2131889179;

        public static int suggest_routes_title = 2131889180;

        public static int suggest_routes_transit_type_preferred = 2131889181;

        public static int suggested_routes_arrival_time = 2131889182;

        public static int suggested_routes_bike_view_more_button = 2131889183;

        public static int suggested_routes_close = 2131889184;

        public static int suggested_routes_co2_label = 2131889185;

        public static int suggested_routes_depart = 2131889186;

        public static int suggested_routes_departure_time = 2131889187;

        public static int suggested_routes_duration = 2131889188;

        public static int suggested_routes_empty_message = 2131889189;

        public static int suggested_routes_from_to = 2131889190;

        public static int suggested_routes_leaves_now = 2131889191;

        public static int suggested_routes_max_price = 2131889192;

        public static int suggested_routes_more_button = 2131889193;

        public static int suggested_routes_oops = 2131889194;

        public static int suggested_routes_real_time_departure = 2131889195;

        public static int suggested_routes_rental_bike_view_more_button = 2131889196;

        public static int suggested_routes_schedule = 2131889197;

        public static int suggested_routes_show_more = 2131889198;

        public static int suggested_routes_taxi_header = 2131889199;

        public static int summary_collapsed_preference_list = 2131889200;

        public static int support_email = 2131889201;

        public static int support_email_subject = 2131889202;

        /**
         * Nineteen swipe_ fields, 2131889203 through 2131889221. The swipe_additional_options_
         * entries take 2131889207 to 2131889220.
         */
        public static int swipe_add_voucher_cta = 2131889203;

        public static int swipe_add_voucher_placeholder = 2131889204;

        public static int swipe_add_voucher_subtitle = 2131889205;

        public static int swipe_add_voucher_title = 2131889206;

        public static int swipe_additional_options_added_voucher = 2131889207;

        public static int swipe_additional_options_added_vouchers = 2131889208;

        public static int swipe_additional_options_changes_success = 2131889209;

        public static int swipe_additional_options_class_title = 2131889210;

        public static int swipe_additional_options_header = 2131889211;

        public static int swipe_additional_options_title = 2131889212;

        public static int swipe_additional_options_vouchers_add_cta = 2131889213;

        public static int swipe_additional_options_vouchers_added = 2131889214;

        public static int swipe_additional_options_vouchers_caveat = 2131889215;

        public static int swipe_additional_options_vouchers_empty = 2131889216;

        public static int swipe_additional_options_vouchers_link = 2131889217;

        public static int swipe_additional_options_vouchers_remove = 2131889218;

        public static int swipe_additional_options_vouchers_title = 2131889219;

        public static int swipe_additional_options_vouchers_url = 2131889220;

        public static int swipe_modify_cta = 2131889221;

        public static int switch_role = 2131889222;

        /**
         * tab (2131889223) leads six tab_ fields, 2131889224 through 2131889229.
         */
        public static int tab = 2131889223;

        public static int tab_chatbot = 2131889224;

        public static int tab_directions = 2131889225;

        public static int tab_lines = 2131889226;

        public static int tab_map = 2131889227;

        public static int tab_paymetns = 2131889228;

        public static int tab_wallet = 2131889229;

        public static int tap_to_view = 2131889230;

        public static int taxi_metered = 2131889231;

        public static int taxi_order_now_suggested_routes_btn = 2131889232;

        public static int taxi_title = 2131889233;

        public static int tell_a_friend = 2131889234;

        public static int template_percent = 2131889235;

        public static int temporary = 2131889236;

        public static int terms_and_privacy = 2131889237;

        public static int terms_and_service = 2131889238;

        public static int terms_of_service = 2131889239;

        public static int terms_of_service_link = 2131889240;

        public static int terms_of_use_url = 2131889241;

        /**
         * First of 56 ticket_ fields, 2131889242 through 2131889297. ticket_details (2131889262)
         * leads its seventeen suffixed entries.
         */
        public static int ticket_activation_confirm_dialog_message = 2131889242;

        public static int ticket_activation_confirm_dialog_title = 2131889243;

        public static int ticket_activation_passbook_confirm_dialog_no = 2131889244;

        public static int ticket_activation_passbook_confirm_dialog_title = 2131889245;

        public static int ticket_activation_passbook_confirm_dialog_yes = 2131889246;

        public static int ticket_activation_same_ticket_error_message = 2131889247;

        public static int ticket_activation_same_ticket_error_passbook_title = 2131889248;

        public static int ticket_activation_same_ticket_error_title = 2131889249;

        public static int ticket_activation_same_ticket_error_yes_button = 2131889250;

        public static int ticket_cancel_ticket_screen_cancel_cta = 2131889251;

        public static int ticket_cancel_ticket_screen_cancelation_fee = 2131889252;

        public static int ticket_cancel_ticket_screen_price = 2131889253;

        public static int ticket_cancel_ticket_screen_price_refund = 2131889254;

        public static int ticket_cancel_ticket_screen_title = 2131889255;

        public static int ticket_cancel_ticket_success = 2131889256;

        public static int ticket_day_selection_step_cta = 2131889257;

        public static int ticket_day_selection_step_date_not_available = 2131889258;

        public static int ticket_day_selection_step_message = 2131889259;

        public static int ticket_day_selection_step_title = 2131889260;

        public static int ticket_description_label = 2131889261;

        public static int ticket_details = 2131889262;

        public static int ticket_details_action_activate = 2131889263;

        public static int ticket_details_action_call = 2131889264;

        public static int ticket_details_action_email = 2131889265;

        public static int ticket_details_action_show_ticket = 2131889266;

        public static int ticket_details_action_view_ticket = 2131889267;

        public static int ticket_details_cancel_ticket_cta = 2131889268;

        public static int ticket_details_header_support = 2131889269;

        public static int ticket_details_how_to_use = 2131889270;

        public static int ticket_details_label_activated_on = 2131889271;

        public static int ticket_details_label_active_until = 2131889272;

        public static int ticket_details_label_expired_on = 2131889273;

        public static int ticket_details_label_expires_on = 2131889274;

        public static int ticket_details_label_id = 2131889275;

        public static int ticket_details_label_purchased_on = 2131889276;

        public static int ticket_details_label_valid_from = 2131889277;

        public static int ticket_details_passbook_remaining_banner = 2131889278;

        public static int ticket_details_status_canceled = 2131889279;

        public static int ticket_history_status_canceled = 2131889280;

        public static int ticket_item_activate = 2131889281;

        public static int ticket_item_activated_on = 2131889282;

        public static int ticket_item_active_to = 2131889283;

        public static int ticket_item_expired_on = 2131889284;

        public static int ticket_item_expires_in = 2131889285;

        public static int ticket_item_expires_on = 2131889286;

        public static int ticket_item_purchased_on = 2131889287;

        public static int ticket_item_valid_from = 2131889288;

        public static int ticket_plural = 2131889289;

        public static int ticket_receipt_action_show_ticket = 2131889290;

        public static int ticket_receipt_arrive_to = 2131889291;

        public static int ticket_receipt_depart_from = 2131889292;

        public static int ticket_receipt_title_qr_code = 2131889293;

        public static int ticket_remaining_description_label = 2131889294;

        public static int ticket_return_to_planned_itinerary = 2131889295;

        public static int ticket_single = 2131889296;

        public static int ticket_starting_point = 2131889297;

        /**
         * The order is ticket_ (ends 2131889297), ticketing_ (2131889298 and 2131889299),
         * tickets_center_ (2131889300 to 2131889324), tickets_section_ (2131889325 to 2131889336).
         * '_' sorts ahead of 'i', and 'i' ahead of 's'.
         */
        public static int ticketing_action_new_ride = 2131889298;

        public static int ticketing_single_ride = 2131889299;

        public static int tickets_center_action_buy_fare_product = 2131889300;

        public static int tickets_center_action_buy_ticket = 2131889301;

        public static int tickets_center_action_buy_ticket_or_stored_value = 2131889302;

        public static int tickets_center_activate_button = 2131889303;

        public static int tickets_center_empty_agency_subtitle = 2131889304;

        public static int tickets_center_empty_expired_subtitle = 2131889305;

        public static int tickets_center_empty_expired_title = 2131889306;

        public static int tickets_center_empty_valid_subtitle = 2131889307;

        public static int tickets_center_empty_valid_title = 2131889308;

        public static int tickets_center_expires_on = 2131889309;

        public static int tickets_center_menu_label = 2131889310;

        public static int tickets_center_semester_ticket = 2131889311;

        public static int tickets_center_stored_balance = 2131889312;

        public static int tickets_center_stored_balance_low = 2131889313;

        public static int tickets_center_stored_empty_msg = 2131889314;

        public static int tickets_center_stored_empty_title = 2131889315;

        public static int tickets_center_stored_menu_label = 2131889316;

        public static int tickets_center_stored_topup_bottom_btn = 2131889317;

        public static int tickets_center_stored_topup_side_btn = 2131889318;

        public static int tickets_center_tab_rides = 2131889319;

        public static int tickets_center_tab_title_expired = 2131889320;

        public static int tickets_center_tab_title_valid = 2131889321;

        public static int tickets_center_ticketing_failed = 2131889322;

        public static int tickets_center_title = 2131889323;

        public static int tickets_center_validation_menu_label = 2131889324;

        public static int tickets_section_action_buy = 2131889325;

        public static int tickets_section_action_get_another_ticket = 2131889326;

        public static int tickets_section_action_get_new_ticket = 2131889327;

        public static int tickets_section_action_view_all = 2131889328;

        public static int tickets_section_available_tickets = 2131889329;

        public static int tickets_section_first_time_use_subtitle = 2131889330;

        public static int tickets_section_first_time_use_title = 2131889331;

        public static int tickets_section_pay_as_you_go_action = 2131889332;

        public static int tickets_section_pay_as_you_go_subtitle = 2131889333;

        public static int tickets_section_pay_as_you_go_title = 2131889334;

        public static int tickets_section_pay_as_you_go_unlimited_title = 2131889335;

        public static int tickets_section_title = 2131889336;

        /**
         * Twenty-two time_display_ fields, 2131889337 through 2131889358. Then come time_filter_,
         * time_picker_ (2131889361 to 2131889367) and time_range.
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

        public static int to_specific_destination_capitalized = 2131889370;

        /**
         * First of 188 tod_ fields, 2131889371 through 2131889558. They come before today because
         * '_' sorts ahead of 'a'.
         */
        public static int tod_ac_off = 2131889371;

        public static int tod_ac_on = 2131889372;

        public static int tod_autonomous_ride_ac = 2131889373;

        public static int tod_autonomous_ride_ac_temp = 2131889374;

        public static int tod_autonomous_ride_beep = 2131889375;

        public static int tod_autonomous_ride_color_bar_dialog_message = 2131889376;

        public static int tod_autonomous_ride_color_bar_message = 2131889377;

        public static int tod_autonomous_ride_color_bar_title = 2131889378;

        public static int tod_autonomous_ride_flash = 2131889379;

        public static int tod_autonomous_ride_music = 2131889380;

        public static int tod_autonomous_ride_music_off = 2131889381;

        public static int tod_autonomous_ride_music_on = 2131889382;

        public static int tod_banner_approximate_drop_off_duration = 2131889383;

        public static int tod_banner_approximate_pickup_duration = 2131889384;

        public static int tod_banner_message = 2131889385;

        public static int tod_banner_order_button = 2131889386;

        public static int tod_banner_title = 2131889387;

        public static int tod_directions_promo_banner_title = 2131889388;

        public static int tod_future_ride_eta_drop_off = 2131889389;

        public static int tod_future_ride_provider_name = 2131889390;

        public static int tod_inacurate_location_error = 2131889391;

        public static int tod_inacurate_location_error_button = 2131889392;

        public static int tod_order_map_selection_destination_confirm_action = 2131889393;

        public static int tod_order_map_selection_destination_hint = 2131889394;

        public static int tod_order_map_selection_destination_placeholder = 2131889395;

        public static int tod_order_map_selection_destination_title = 2131889396;

        public static int tod_order_map_selection_error_destination_too_close = 2131889397;

        public static int tod_order_map_selection_error_out_of_area = 2131889398;

        public static int tod_order_map_selection_multi_areas_popup_action = 2131889399;

        public static int tod_order_map_selection_multi_areas_popup_message = 2131889400;

        public static int tod_order_map_selection_multi_areas_popup_title = 2131889401;

        public static int tod_order_map_selection_origin_confirm_action = 2131889402;

        public static int tod_order_map_selection_origin_hint = 2131889403;

        public static int tod_order_map_selection_origin_title = 2131889404;

        public static int tod_order_no_immediate_message = 2131889405;

        public static int tod_order_pickup_duration_label = 2131889406;

        public static int tod_order_ride_search_action = 2131889407;

        public static int tod_order_ride_search_summary = 2131889408;

        public static int tod_order_text_search_destination_placeholder = 2131889409;

        public static int tod_order_text_search_origin_placeholder = 2131889410;

        /**
         * First of 121 tod_passenger_ fields, 2131889411 through 2131889531. The run spans the
         * return to single-spaced layout without a gap.
         */
        public static int tod_passenger_cancel_ride_popup_no_button = 2131889411;

        public static int tod_passenger_cancel_ride_popup_yes_button = 2131889412;

        public static int tod_passenger_cancel_ride_success = 2131889413;

        public static int tod_passenger_cancellation_confirmation_message = 2131889414;

        public static int tod_passenger_cancellation_confirmation_title = 2131889415;

        public static int tod_passenger_end_ride_popup_title = 2131889416;

        public static int tod_passenger_end_ride_thanks = 2131889417;

        public static int tod_passenger_free_ride = 2131889418;

        public static int tod_passenger_journey_destination_label = 2131889419;

        public static int tod_passenger_journey_dropoff_label = 2131889420;

        public static int tod_passenger_journey_origin_label = 2131889421;

        public static int tod_passenger_journey_pickup_label = 2131889422;

    /**
     * The single-spaced layout resumes here. 2131889423 follows tod_passenger_journey_pickup_label
     * at 2131889422.
     */
    public static int tod_passenger_not_supported_failure_message = 2131889423;
    public static int tod_passenger_not_supported_failure_title = 2131889424;
    public static int tod_passenger_order_activity_reservation_title = 2131889425;
    public static int tod_passenger_order_activity_title = 2131889426;
    public static int tod_passenger_order_booking_message = 2131889427;
    public static int tod_passenger_order_destination_label = 2131889428;
    public static int tod_passenger_order_dropof_label = 2131889429;
    public static int tod_passenger_order_duration = 2131889430;
    public static int tod_passenger_order_error_action_back = 2131889431;
    public static int tod_passenger_order_future_message = 2131889432;
    public static int tod_passenger_order_future_pickup_details = 2131889433;
    public static int tod_passenger_order_my_seat_subtitle = 2131889434;
    public static int tod_passenger_order_my_seat_title = 2131889435;
    public static int tod_passenger_order_origin_label = 2131889436;
    public static int tod_passenger_order_passenger_accessibility_title = 2131889437;
    public static int tod_passenger_order_passengers = 2131889438;
    public static int tod_passenger_order_pickup_address = 2131889439;
    public static int tod_passenger_order_pickup_label = 2131889440;
    public static int tod_passenger_order_profiles_setting_title = 2131889441;
    public static int tod_passenger_order_purchase_button = 2131889442;
    public static int tod_passenger_order_reservation_message = 2131889443;
    public static int tod_passenger_order_reserve_button = 2131889444;
    public static int tod_passenger_order_reserved_successfully_subtitle = 2131889445;
    public static int tod_passenger_order_reserved_successfully_title = 2131889446;
    public static int tod_passenger_order_setting_accessible = 2131889447;
    public static int tod_passenger_order_setting_passengers = 2131889448;
    public static int tod_passenger_order_walking_label = 2131889449;
    public static int tod_passenger_passengers_accessibility = 2131889450;
    /**
     * Twelve tod_passenger_rate_ fields, 2131889451 through 2131889462. good_ comes before great_
     * because "goo" sorts ahead of "gre".
     */
    public static int tod_passenger_rate_avg_placeholder = 2131889451;
    public static int tod_passenger_rate_avg_response = 2131889452;
    public static int tod_passenger_rate_bad_placeholder = 2131889453;
    public static int tod_passenger_rate_bad_response = 2131889454;
    public static int tod_passenger_rate_button = 2131889455;
    public static int tod_passenger_rate_good_placeholder = 2131889456;
    public static int tod_passenger_rate_good_response = 2131889457;
    public static int tod_passenger_rate_great_placeholder = 2131889458;
    public static int tod_passenger_rate_great_response = 2131889459;
    public static int tod_passenger_rate_subtitle = 2131889460;
    public static int tod_passenger_rate_thanks = 2131889461;
    public static int tod_passenger_rate_title = 2131889462;
    public static int tod_passenger_real_time_section_title = 2131889463;
    public static int tod_passenger_real_time_status_unknown = 2131889464;
    public static int tod_passenger_ride_action_reporting_message = 2131889465;
    public static int tod_passenger_ride_calling_support_center_action = 2131889466;
    public static int tod_passenger_ride_canceling_message = 2131889467;
    public static int tod_passenger_ride_change_destination_action = 2131889468;
    public static int tod_passenger_ride_change_destination_checking_message = 2131889469;
    public static int tod_passenger_ride_change_destination_error_popup_close_action = 2131889470;
    public static int tod_passenger_ride_change_destination_error_popup_title = 2131889471;
    public static int tod_passenger_ride_change_destination_error_popup_unable_at_the_moment_message = 2131889472;
    public static int tod_passenger_ride_change_destination_error_popup_unable_message = 2131889473;
    public static int tod_passenger_ride_change_destination_success = 2131889474;
    public static int tod_passenger_ride_confirm_destination_confirm_action = 2131889475;
    public static int tod_passenger_ride_confirm_destination_new_destination = 2131889476;
    public static int tod_passenger_ride_confirm_destination_new_drop_off = 2131889477;
    public static int tod_passenger_ride_confirm_destination_new_eta = 2131889478;
    public static int tod_passenger_ride_confirm_destination_new_price = 2131889479;
    public static int tod_passenger_ride_details_accessible = 2131889480;
    public static int tod_passenger_ride_details_not_accessible = 2131889481;
    public static int tod_passenger_ride_details_passenger_plural = 2131889482;
    public static int tod_passenger_ride_details_passenger_single = 2131889483;
    public static int tod_passenger_ride_details_ride_fare = 2131889484;
    public static int tod_passenger_ride_details_status_description = 2131889485;
    public static int tod_passenger_ride_eta = 2131889486;
    public static int tod_passenger_ride_eta_future_date = 2131889487;
    public static int tod_passenger_ride_eta_future_time = 2131889488;
    public static int tod_passenger_ride_label_active = 2131889489;
    public static int tod_passenger_ride_label_future = 2131889490;
    public static int tod_passenger_ride_real_time_arrived_drop_off = 2131889491;
    public static int tod_passenger_ride_real_time_arrived_pickup = 2131889492;
    public static int tod_passenger_ride_real_time_arriving_drop_off = 2131889493;
    public static int tod_passenger_ride_real_time_arriving_pickup = 2131889494;
    public static int tod_passenger_ride_real_time_departure_pickup_time = 2131889495;
    public static int tod_passenger_ride_real_time_heading_drop_off = 2131889496;
    public static int tod_passenger_ride_real_time_heading_pickup = 2131889497;
    public static int tod_passenger_ride_status_active = 2131889498;
    public static int tod_passenger_ride_status_active_message = 2131889499;
    public static int tod_passenger_ride_status_active_title = 2131889500;
    public static int tod_passenger_ride_status_canceled = 2131889501;
    public static int tod_passenger_ride_status_cancelled_message = 2131889502;
    public static int tod_passenger_ride_status_cancelled_title = 2131889503;
    public static int tod_passenger_ride_status_car_unlocked_title = 2131889504;
    public static int tod_passenger_ride_status_completed = 2131889505;
    public static int tod_passenger_ride_status_completed_message = 2131889506;
    public static int tod_passenger_ride_status_completed_title = 2131889507;
    public static int tod_passenger_ride_status_denied = 2131889508;
    public static int tod_passenger_ride_status_driver_declined_message = 2131889509;
    public static int tod_passenger_ride_status_driver_declined_title = 2131889510;
    public static int tod_passenger_ride_status_future = 2131889511;
    public static int tod_passenger_ride_status_future_message = 2131889512;
    public static int tod_passenger_ride_status_future_time_message = 2131889513;
    public static int tod_passenger_ride_status_passenger_not_shown = 2131889514;
    public static int tod_passenger_ride_status_passenger_not_shown_message = 2131889515;
    public static int tod_passenger_ride_status_passenger_not_shown_message_new = 2131889516;
    public static int tod_passenger_ride_status_passenger_not_shown_title = 2131889517;
    public static int tod_passenger_rides_center_recurring_orders_empty_message = 2131889518;
    public static int tod_passenger_rides_center_recurring_tab = 2131889519;
    public static int tod_passenger_rides_center_recurring_title = 2131889520;
    public static int tod_passenger_rides_details_rate_button = 2131889521;
    public static int tod_passenger_rides_details_rated = 2131889522;
    public static int tod_passenger_rides_details_title = 2131889523;
    public static int tod_passenger_section_cancelled_subtitle = 2131889524;
    public static int tod_passenger_section_cancelled_title = 2131889525;
    public static int tod_passenger_section_completed_subtitle = 2131889526;
    public static int tod_passenger_section_completed_title = 2131889527;
    public static int tod_passenger_section_not_show_subtitle = 2131889528;
    public static int tod_passenger_section_not_show_title = 2131889529;
    public static int tod_passenger_section_title = 2131889530;
    public static int tod_passenger_section_view_itinerary = 2131889531;
    /**
     * After tod_passenger_, the tod_ block ends with payment, recurring, ride, shuttle,
     * suggested_routes and ticket entries. It finishes at tod_ticket_itinerary_cta, 2131889558.
     */
    public static int tod_payment_credit_error = 2131889532;
    public static int tod_recurring_order_cancel_popup_message = 2131889533;
    public static int tod_recurring_order_cancel_popup_title = 2131889534;
    public static int tod_recurring_order_details_title = 2131889535;
    public static int tod_recurring_order_shuttle_time = 2131889536;
    public static int tod_ride_confirm_destination_title = 2131889537;
    public static int tod_shuttle_booking_select_dropoff_header = 2131889538;
    public static int tod_shuttle_booking_select_pickup_header = 2131889539;
    public static int tod_shuttle_booking_select_service_header = 2131889540;
    public static int tod_shuttle_confirmation_booked = 2131889541;
    public static int tod_shuttle_confirmation_button = 2131889542;
    public static int tod_shuttle_confirmation_dropoff_label = 2131889543;
    public static int tod_shuttle_confirmation_header = 2131889544;
    public static int tod_shuttle_confirmation_not_recurring = 2131889545;
    public static int tod_shuttle_confirmation_pickup_label = 2131889546;
    public static int tod_shuttle_confirmation_pickup_time = 2131889547;
    public static int tod_shuttle_confirmation_recurring = 2131889548;
    public static int tod_shuttle_recurrig_select_days = 2131889549;
    public static int tod_shuttle_recurring_footnote = 2131889550;
    public static int tod_shuttle_recurring_title = 2131889551;
    public static int tod_shuttle_stations_near_me = 2131889552;
    public static int tod_shuttle_stations_search = 2131889553;
    public static int tod_shuttle_stations_search_empty = 2131889554;
    public static int tod_suggested_routes_approx_pickup = 2131889555;
    public static int tod_suggested_routes_eta = 2131889556;
    public static int tod_suggested_routes_find_ride = 2131889557;
    public static int tod_ticket_itinerary_cta = 2131889558;
    /**
     * today (2131889559) and tomorrow (2131889560) follow the tod_ block. "toda" sorts after
     * "tod_" and before "tom".
     */
    public static int today = 2131889559;
    public static int tomorrow = 2131889560;
    public static int tooltip_description = 2131889561;
    public static int tooltip_label = 2131889562;
    public static int total_label = 2131889563;
    public static int transaction_history_menu_label = 2131889564;
    public static int transfer_label = 2131889565;
    public static int transfer_plural = 2131889566;
    public static int transfer_single = 2131889567;
    public static int transit_leg_footer_text = 2131889568;
    /**
     * Eighty-one transit_type_ fields, 2131889569 through 2131889649.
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
    /**
     * transit_type_maglev (2131889602) leads transit_type_maglev_maglev (2131889603) by the prefix
     * rule.
     */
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
    /**
     * transit_type_trolebus (2131889644) comes before transit_type_trolleybus (2131889645) because
     * the letter after "trol" is 'e' in one and 'l' in the other.
     */
    public static int transit_type_trolebus = 2131889644;
    public static int transit_type_trolleybus = 2131889645;
    public static int transit_type_tube = 2131889646;
    public static int transit_type_uvx = 2131889647;
    public static int transit_type_van = 2131889648;
    public static int transit_type_vertical_elevator = 2131889649;
    /**
     * trip_history (2131889650), then 22 trip_plan_ fields (2131889651 to 2131889672), then
     * trip_planer and trip_planned_at. "trip_plan_" < "trip_planer" < "trip_planned".
     */
    public static int trip_history = 2131889650;
    public static int trip_plan_current_location_hint_short = 2131889651;
    public static int trip_plan_destination_hint_short = 2131889652;
    public static int trip_plan_filters_on = 2131889653;
    public static int trip_plan_how_to_commute_subtitle = 2131889654;
    public static int trip_plan_how_to_commute_title = 2131889655;
    public static int trip_plan_not_supported_failure_message = 2131889656;
    public static int trip_plan_not_supported_failure_title = 2131889657;
    public static int trip_plan_options = 2131889658;
    public static int trip_plan_preference_bike = 2131889659;
    public static int trip_plan_preference_car = 2131889660;
    public static int trip_plan_preference_label = 2131889661;
    public static int trip_plan_preference_moped = 2131889662;
    public static int trip_plan_preference_personal_car = 2131889663;
    public static int trip_plan_preference_scooter = 2131889664;
    public static int trip_plan_preferences_on = 2131889665;
    public static int trip_plan_preferences_reset = 2131889666;
    public static int trip_plan_preferences_set_genie = 2131889667;
    public static int trip_plan_save_prefrences_link = 2131889668;
    public static int trip_plan_search_routes = 2131889669;
    public static int trip_plan_source_hint_short = 2131889670;
    public static int trip_plan_time = 2131889671;
    public static int trip_plan_trip_preference_label = 2131889672;
    public static int trip_planer = 2131889673;
    public static int trip_planned_at = 2131889674;
    public static int trip_summary_calculated_status = 2131889675;
    public static int trip_summary_end_purchase_message = 2131889676;
    public static int trip_summary_end_purchase_title = 2131889677;
    public static int trip_summary_from = 2131889678;
    public static int trip_summary_header = 2131889679;
    public static int trip_summary_question_cta = 2131889680;
    public static int trip_summary_subtotal = 2131889681;
    public static int trip_summary_temporary_error_popup_cta = 2131889682;
    public static int trip_summary_to = 2131889683;
    public static int trip_summary_total = 2131889684;
    /**
     * First of 102 tripplan_ fields, 2131889685 through 2131889786. They follow every trip_ name
     * because '_' is lower than 'p'.
     */
    public static int tripplan_itinerary_alt_route_divide_label = 2131889685;
    public static int tripplan_itinerary_approaching_notification = 2131889686;
    public static int tripplan_itinerary_approaching_notification_title = 2131889687;
    public static int tripplan_itinerary_arrival_description = 2131889688;
    public static int tripplan_itinerary_arrival_title = 2131889689;
    public static int tripplan_itinerary_arrive = 2131889690;
    public static int tripplan_itinerary_arrive_in_label = 2131889691;
    public static int tripplan_itinerary_arrive_picker = 2131889692;
    public static int tripplan_itinerary_bar_locating = 2131889693;
    public static int tripplan_itinerary_bike = 2131889694;
    public static int tripplan_itinerary_bike_label = 2131889695;
    public static int tripplan_itinerary_bike_station_empty_available_label = 2131889696;
    public static int tripplan_itinerary_bike_station_empty_available_singular_label = 2131889697;
    public static int tripplan_itinerary_bike_station_number_available_label = 2131889698;
    public static int tripplan_itinerary_bike_station_number_available_singular_label = 2131889699;
    public static int tripplan_itinerary_bike_time = 2131889700;
    public static int tripplan_itinerary_depart_picker = 2131889701;
    public static int tripplan_itinerary_disembark_stop = 2131889702;
    public static int tripplan_itinerary_disembark_stops = 2131889703;
    public static int tripplan_itinerary_drive = 2131889704;
    public static int tripplan_itinerary_drive_with = 2131889705;
    public static int tripplan_itinerary_end_trip = 2131889706;
    public static int tripplan_itinerary_existingtrip_description = 2131889707;
    public static int tripplan_itinerary_existingtrip_title = 2131889708;
    public static int tripplan_itinerary_journey_caption_bicycle = 2131889709;
    public static int tripplan_itinerary_journey_caption_car = 2131889710;
    public static int tripplan_itinerary_journey_caption_moped = 2131889711;
    public static int tripplan_itinerary_journey_caption_scooter = 2131889712;
    public static int tripplan_itinerary_journey_caption_taxi = 2131889713;
    public static int tripplan_itinerary_journey_caption_transit = 2131889714;
    public static int tripplan_itinerary_journey_caption_walk = 2131889715;
    public static int tripplan_itinerary_leave_time = 2131889716;
    public static int tripplan_itinerary_leave_time_start_from = 2131889717;
    public static int tripplan_itinerary_live_directions_title = 2131889718;
    public static int tripplan_itinerary_minimized_bike = 2131889719;
    public static int tripplan_itinerary_minimized_wait = 2131889720;
    public static int tripplan_itinerary_minimized_walk = 2131889721;
    public static int tripplan_itinerary_more = 2131889722;
    public static int tripplan_itinerary_more_number = 2131889723;
    public static int tripplan_itinerary_more_one = 2131889724;
    public static int tripplan_itinerary_notification_battery = 2131889725;
    public static int tripplan_itinerary_notification_toggle = 2131889726;
    public static int tripplan_itinerary_passive_leg_end_caption_placeholder = 2131889727;
    public static int tripplan_itinerary_passive_leg_start_caption_placeholder = 2131889728;
    public static int tripplan_itinerary_planned_arrival_title = 2131889729;
    public static int tripplan_itinerary_planned_departure_title = 2131889730;
    public static int tripplan_itinerary_recenter_button = 2131889731;
    public static int tripplan_itinerary_rent_label = 2131889732;
    public static int tripplan_itinerary_report = 2131889733;
    public static int tripplan_itinerary_report_line = 2131889734;
    public static int tripplan_itinerary_report_station = 2131889735;
    public static int tripplan_itinerary_ride = 2131889736;
    public static int tripplan_itinerary_ride_stop = 2131889737;
    public static int tripplan_itinerary_ride_stops = 2131889738;
    public static int tripplan_itinerary_ride_with = 2131889739;
    public static int tripplan_itinerary_schedule_activity_title = 2131889740;
    public static int tripplan_itinerary_schedule_full_header = 2131889741;
    public static int tripplan_itinerary_schedule_header = 2131889742;
    public static int tripplan_itinerary_schedule_time = 2131889743;
    public static int tripplan_itinerary_search_again = 2131889744;
    public static int tripplan_itinerary_select_line_label = 2131889745;
    public static int tripplan_itinerary_share_directions_title = 2131889746;
    public static int tripplan_itinerary_share_timeout_button = 2131889747;
    public static int tripplan_itinerary_share_timeout_message = 2131889748;
    public static int tripplan_itinerary_startfrom = 2131889749;
    public static int tripplan_itinerary_stops_count_text_android = 2131889750;
    public static int tripplan_itinerary_stops_list_description = 2131889751;
    public static int tripplan_itinerary_stops_list_label = 2131889752;
    public static int tripplan_itinerary_title_steps = 2131889753;
    public static int tripplan_itinerary_transfer_line_info = 2131889754;
    public static int tripplan_itinerary_transfer_line_info_title = 2131889755;
    public static int tripplan_itinerary_wait = 2131889756;
    public static int tripplan_itinerary_wait_multiple = 2131889757;
    public static int tripplan_itinerary_walk = 2131889758;
    public static int tripplan_itinerary_walk_label = 2131889759;
    public static int tripplan_itinerary_walk_to_time = 2131889760;
    public static int tripplan_preference_accessibility_subtitle = 2131889761;
    public static int tripplan_preference_accessibility_title = 2131889762;
    public static int tripplan_preference_accessible = 2131889763;
    public static int tripplan_preference_personal_subtitle = 2131889764;
    public static int tripplan_preference_personal_title = 2131889765;
    public static int tripplan_preference_slow_walk = 2131889766;
    public static int tripplan_prefernces_walk_options_max_set_subtitle = 2131889767;
    public static int tripplan_prefernces_walk_options_slow_set_subtitle = 2131889768;
    public static int tripplan_prefernces_walk_options_subtitle = 2131889769;
    public static int tripplan_prefernces_walk_options_title = 2131889770;
    public static int tripplan_route_prefernce_title = 2131889771;
    public static int tripplan_sort_cheapest = 2131889772;
    public static int tripplan_sort_duration = 2131889773;
    public static int tripplan_sort_earliest_arrival = 2131889774;

    /**
     * Class containing IDs of string resources.
     */

    public static int tripplan_sort_earliest_departure = 2131889775;
    /**
     * tripplan_sort_ fields run 2131889772 through 2131889782. The Javadoc above falls between
     * 2131889774 and 2131889775 and adds no gap.
     */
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
    public static int twitter_base_url = 2131889787;
    public static int twitter_news_header = 2131889788;
    public static int twitter_updates_message = 2131889789;
    public static int type_cvv_number_popup_subtitle = 2131889790;
    public static int type_cvv_number_popup_title = 2131889791;
    public static int unexpected_interlocutor_message = 2131889792;
    public static int unexpected_interlocutor_open_browser = 2131889793;
    public static int unexpected_interlocutor_return_url = 2131889794;
    public static int unexpected_interlocutor_title = 2131889795;
    public static int unicode_black_star = 2131889796;
    /**
     * Nine unit_ fields (2131889797 to 2131889805) come before thirty-two units_ fields
     * (2131889806 to 2131889837). unit_minutes_span_one precedes unit_minutes_span_other.
     */
    public static int unit_days_very_short = 2131889797;
    public static int unit_days_very_short_and_compact = 2131889798;
    public static int unit_hours_very_short = 2131889799;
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
    public static int unsupported_metro_choose_existing = 2131889840;
    public static int unsupported_metro_existing = 2131889841;
    public static int unsupported_metro_invite = 2131889842;
    public static int unsupported_metro_link = 2131889843;
    public static int unsupported_metro_message = 2131889844;
    public static int update_now = 2131889845;
    public static int upgrade_available_message = 2131889846;
    public static int upgrade_install_message = 2131889847;
    /**
     * Sixteen user_ fields, 2131889848 through 2131889863. The three double_phone_connect_popup_
     * entries take 2131889851 to 2131889853.
     */
    public static int user_account_connected = 2131889848;
    public static int user_account_connected_message = 2131889849;
    public static int user_account_disconnect = 2131889850;
    public static int user_account_double_phone_connect_popup_confirm = 2131889851;
    public static int user_account_double_phone_connect_popup_subtitle = 2131889852;
    public static int user_account_double_phone_connect_popup_title = 2131889853;
    public static int user_far_from_station = 2131889854;
    public static int user_gps_accuracy_low = 2131889855;
    public static int user_gps_off = 2131889856;
    public static int user_guide_title = 2131889857;
    public static int user_guide_url = 2131889858;
    public static int user_profile_email = 2131889859;
    public static int user_profile_name = 2131889860;
    public static int user_reports_section_title = 2131889861;
    public static int user_reports_service_alert_section_title = 2131889862;
    public static int user_survey_in_app_tell_us_more = 2131889863;
    public static int v7_preference_off = 2131889864;
    public static int v7_preference_on = 2131889865;
    /**
     * Ten validate_credit_card_ fields, 2131889866 through 2131889875. contact_ and denied_ come
     * before error_ and general_.
     */
    public static int validate_credit_card_contact_message = 2131889866;
    public static int validate_credit_card_contact_title = 2131889867;
    public static int validate_credit_card_denied_message = 2131889868;
    public static int validate_credit_card_denied_title = 2131889869;
    public static int validate_credit_card_error_cvv_id_message = 2131889870;
    public static int validate_credit_card_error_cvv_id_title = 2131889871;
    public static int validate_credit_card_error_text = 2131889872;
    public static int validate_credit_card_error_title = 2131889873;
    public static int validate_credit_card_general_error_message = 2131889874;
    public static int validate_credit_card_general_error_title = 2131889875;
    public static int view_supported_metros = 2131889876;
    public static int view_ticket_button = 2131889877;
    /**
     * First of 84 voice_over_ fields, 2131889878 through 2131889961. The 106 voiceover_ fields
     * follow because '_' is lower than 'e' after "voice".
     */
    public static int voice_over_change_day_hint = 2131889878;
    public static int voice_over_change_directions_hint = 2131889879;
    public static int voice_over_checked = 2131889880;
    public static int voice_over_close_button = 2131889881;
    public static int voice_over_collapse = 2131889882;
    public static int voice_over_current_metro = 2131889883;
    public static int voice_over_destination_station_hint = 2131889884;
    public static int voice_over_expand = 2131889885;
    public static int voice_over_fast_purchase_menu_button = 2131889886;
    public static int voice_over_favorites_tab_hint = 2131889887;
    public static int voice_over_filter_delete = 2131889888;
    public static int voice_over_first_time_cytadex = 2131889889;
    public static int voice_over_home_change_metro = 2131889890;
    public static int voice_over_home_line_arrival_time = 2131889891;
    public static int voice_over_home_line_canceled_arrival_time = 2131889892;
    public static int voice_over_home_station_lines = 2131889893;
    public static int voice_over_home_station_name = 2131889894;
    public static int voice_over_home_station_walk = 2131889895;
    public static int voice_over_home_tab_hint = 2131889896;
    public static int voice_over_info = 2131889897;
    public static int voice_over_itinerary_trip_time = 2131889898;
    public static int voice_over_line = 2131889899;
    public static int voice_over_line_not_active = 2131889900;
    public static int voice_over_lines_tab_hint = 2131889901;
    public static int voice_over_lineview_direction = 2131889902;
    public static int voice_over_lineview_header = 2131889903;
    public static int voice_over_lineview_route_letter = 2131889904;
    public static int voice_over_lineview_route_number_in_section = 2131889905;
    public static int voice_over_lineview_station_name = 2131889906;
    public static int voice_over_livedirections_direction_hint = 2131889907;
    public static int voice_over_livedirections_start_card = 2131889908;
    public static int voice_over_livedirections_stop_button = 2131889909;
    public static int voice_over_liveride_start_hint = 2131889910;
    public static int voice_over_map = 2131889911;
    public static int voice_over_more_information_hint = 2131889912;
    public static int voice_over_more_tab_hint = 2131889913;
    public static int voice_over_next_canceled_arrival_time = 2131889914;
    public static int voice_over_next_day = 2131889915;
    public static int voice_over_next_leg = 2131889916;
    public static int voice_over_notification_center_hint = 2131889917;
    public static int voice_over_offline_maps_offline_download = 2131889918;
    public static int voice_over_offline_maps_offline_view = 2131889919;
    public static int voice_over_options = 2131889920;
    public static int voice_over_prev_leg = 2131889921;
    public static int voice_over_previous_day = 2131889922;
    public static int voice_over_schedule_view_every_min_range = 2131889923;
    public static int voice_over_search_copy = 2131889924;
    public static int voice_over_search_locations_hint = 2131889925;
    public static int voice_over_select_metro = 2131889926;
    public static int voice_over_station_img = 2131889927;
    public static int voice_over_station_img_hint = 2131889928;
    public static int voice_over_station_img_unavailable = 2131889929;
    public static int voice_over_stations_tab_hint = 2131889930;
    public static int voice_over_stationview_line_due = 2131889931;
    public static int voice_over_stationview_line_no_rt = 2131889932;
    public static int voice_over_stationview_line_rt = 2131889933;
    public static int voice_over_suggest_routes_bike = 2131889934;
    public static int voice_over_suggest_routes_connecting_route_bike = 2131889935;
    public static int voice_over_suggest_routes_connecting_route_drive = 2131889936;
    public static int voice_over_suggest_routes_connecting_route_ride = 2131889937;
    public static int voice_over_suggest_routes_drive = 2131889938;
    public static int voice_over_suggest_routes_ride = 2131889939;
    public static int voice_over_suggest_routes_single_car = 2131889940;
    /**
     * The voice_over_suggest_routs_ entries (2131889941 to 2131889944) come after the
     * voice_over_suggest_routes_ ones because "routs" sorts after "routes" at the fifth letter
     * ('s' after 'e').
     */
    public static int voice_over_suggest_routs_connecting_route_walk = 2131889941;
    public static int voice_over_suggest_routs_single_bike = 2131889942;
    public static int voice_over_suggest_routs_single_walking = 2131889943;
    public static int voice_over_suggest_routs_walk = 2131889944;
    public static int voice_over_switch_directions = 2131889945;
    public static int voice_over_tod_flow_menu_button = 2131889946;
    public static int voice_over_towards = 2131889947;
    public static int voice_over_train_station_list = 2131889948;
    public static int voice_over_tripplan_beginning_end_time = 2131889949;
    public static int voice_over_tripplan_connecting_route = 2131889950;
    public static int voice_over_tripplan_datepicker = 2131889951;
    public static int voice_over_tripplan_datepicker_future = 2131889952;
    public static int voice_over_tripplan_from = 2131889953;
    public static int voice_over_tripplan_time = 2131889954;
    public static int voice_over_tripplan_time_choose_arrival_hint = 2131889955;
    public static int voice_over_tripplan_time_choose_departure_hint = 2131889956;
    public static int voice_over_tripplan_time_choose_last_hint = 2131889957;
    public static int voice_over_tripplan_to = 2131889958;
    public static int voice_over_tripplan_total_time = 2131889959;
    public static int voice_over_tripplan_transit_options_hint = 2131889960;
    public static int voice_over_unchecked = 2131889961;
    /**
     * First of 106 voiceover_ fields, 2131889962 through 2131890067.
     */
    public static int voiceover_ad_free_hint = 2131889962;
    public static int voiceover_add = 2131889963;
    public static int voiceover_add_favorites_section = 2131889964;
    public static int voiceover_add_intermediate_stop = 2131889965;
    public static int voiceover_add_passenger = 2131889966;
    public static int voiceover_area_code = 2131889967;
    public static int voiceover_battery_level = 2131889968;
    public static int voiceover_camera_station_image_hint = 2131889969;
    public static int voiceover_certification_added = 2131889970;
    public static int voiceover_certification_approved = 2131889971;
    public static int voiceover_certification_expired = 2131889972;
    public static int voiceover_certification_not_uploaded = 2131889973;
    public static int voiceover_certification_not_valid = 2131889974;
    public static int voiceover_certification_pending = 2131889975;
    public static int voiceover_chatbot_reset_button = 2131889976;
    public static int voiceover_choose_departure_tripplan_time = 2131889977;
    public static int voiceover_close_realtime_banner = 2131889978;
    public static int voiceover_crowdedness_update = 2131889979;
    public static int voiceover_date = 2131889980;
    public static int voiceover_departure_time = 2131889981;
    public static int voiceover_discount_price = 2131889982;
    public static int voiceover_edit_personal_details = 2131889983;
    public static int voiceover_enter_cardholder_id_hint = 2131889984;
    public static int voiceover_enter_cardholder_name_hint = 2131889985;
    public static int voiceover_enter_cardholder_optional_id_hint = 2131889986;
    public static int voiceover_enter_city_hint = 2131889987;
    public static int voiceover_enter_code_verification_hint = 2131889988;
    public static int voiceover_enter_country_code_hint = 2131889989;
    public static int voiceover_enter_credit_card_cvv = 2131889990;
    public static int voiceover_enter_credit_card_expiration = 2131889991;
    public static int voiceover_enter_credit_card_number = 2131889992;
    public static int voiceover_enter_id_hint = 2131889993;
    public static int voiceover_enter_phone_hint = 2131889994;
    public static int voiceover_enter_postal_code_hint = 2131889995;
    public static int voiceover_enter_street_hint = 2131889996;
    public static int voiceover_enter_zip_hint = 2131889997;
    public static int voiceover_fare = 2131889998;
    public static int voiceover_favorite_routes_save = 2131889999;
    public static int voiceover_favorite_routes_saved = 2131890000;
    public static int voiceover_favorite_routes_saved_no_action = 2131890001;
    public static int voiceover_favorite_stop_save = 2131890002;
    public static int voiceover_favorite_stop_saved = 2131890003;
    public static int voiceover_favorites_add = 2131890004;
    public static int voiceover_favorites_line = 2131890005;
    public static int voiceover_favorites_station = 2131890006;
    public static int voiceover_flashlight_hint = 2131890007;
    public static int voiceover_flashlight_off = 2131890008;
    public static int voiceover_flashlight_on = 2131890009;
    public static int voiceover_fuel_level = 2131890010;
    public static int voiceover_home_selected_tab = 2131890011;
    public static int voiceover_home_tab = 2131890012;
    public static int voiceover_line_crowdedness = 2131890013;
    public static int voiceover_more_accessibility_hint = 2131890014;
    public static int voiceover_more_join_hint = 2131890015;
    public static int voiceover_more_preferences_hint = 2131890016;
    public static int voiceover_more_settings_hint = 2131890017;
    public static int voiceover_more_tod_hint = 2131890018;
    public static int voiceover_more_trip_preferences_hint = 2131890019;
    public static int voiceover_mot_close_marketing = 2131890020;
    public static int voiceover_next_line_nfc_supported = 2131890021;
    public static int voiceover_next_line_wheelchair_accessible = 2131890022;
    public static int voiceover_next_line_wheelchair_inaccessible = 2131890023;
    public static int voiceover_number_passengers_price_for_each = 2131890024;
    public static int voiceover_one_outof_another = 2131890025;
    public static int voiceover_options_available = 2131890026;
    public static int voiceover_passenger_total = 2131890027;
    public static int voiceover_payment_pay4ride_fab = 2131890028;
    public static int voiceover_payment_registration_enter_id_passport = 2131890029;
    public static int voiceover_payments_counter_expires_in = 2131890030;
    public static int voiceover_pin_code_hint = 2131890031;
    public static int voiceover_platform_crowdedness = 2131890032;
    public static int voiceover_qr_code_image = 2131890033;
    public static int voiceover_remaining = 2131890034;
    public static int voiceover_remove_intermediate_stop = 2131890035;
    public static int voiceover_remove_passenger = 2131890036;
    public static int voiceover_ride_status = 2131890037;
    public static int voiceover_selected = 2131890038;
    public static int voiceover_settings_accessibility_notify_driver_title = 2131890039;
    public static int voiceover_shuttle_time_to_lock = 2131890040;
    public static int voiceover_station_crowdedness = 2131890041;
    public static int voiceover_stop_multiple_type = 2131890042;
    public static int voiceover_subscription_coupons_referrer_refferal_code_copy = 2131890043;
    public static int voiceover_subtract = 2131890044;
    public static int voiceover_suggested_routes_fare = 2131890045;
    public static int voiceover_tab_chatbot_hint = 2131890046;
    public static int voiceover_time = 2131890047;
    public static int voiceover_tripplan_favorite_location_saved = 2131890048;
    public static int voiceover_tripplan_favorite_location_unsaved = 2131890049;
    public static int voiceover_tripplan_itinerary_drive = 2131890050;
    public static int voiceover_tripplan_itinerary_drive_with = 2131890051;
    public static int voiceover_tripplan_itinerary_leave_time = 2131890052;
    public static int voiceover_tripplan_itinerary_leave_time_start_from = 2131890053;
    public static int voiceover_tripplan_itinerary_ride = 2131890054;
    public static int voiceover_tripplan_itinerary_ride_with = 2131890055;
    public static int voiceover_tripplan_itinerary_startfrom = 2131890056;
    public static int voiceover_tripplan_itinerary_wait = 2131890057;
    public static int voiceover_tripplan_itinerary_wait_multiple = 2131890058;
    public static int voiceover_tripplan_itinerary_walk = 2131890059;
    public static int voiceover_units_day_hint = 2131890060;
    public static int voiceover_units_days_hint = 2131890061;
    public static int voiceover_units_hour_hint = 2131890062;
    public static int voiceover_units_hours_hint = 2131890063;
    public static int voiceover_units_minute_hint = 2131890064;
    public static int voiceover_units_minutes_hint = 2131890065;
    public static int voiceover_user_name = 2131890066;
    public static int voiceover_wallet_tab_hint = 2131890067;
    /**
     * walk_ fields (2131890068 to 2131890078), then walking_ (2131890079 and 2131890080), then
     * walkthrugh_ (2131890081 and 2131890082). "walk_" < "walki" < "walkt".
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
    public static int walking_minutes = 2131890079;
    public static int walking_route_summary = 2131890080;
    public static int walkthrugh_general_error_description = 2131890081;
    public static int walkthrugh_general_error_title = 2131890082;
    /**
     * Fifty-three wallet_ fields, 2131890083 through 2131890135. The ten wallet_glimble_ entries
     * take 2131890098 to 2131890107.
     */
    public static int wallet_active_ride_title = 2131890083;
    public static int wallet_active_tickets_empty = 2131890084;
    public static int wallet_active_tickets_title = 2131890085;
    public static int wallet_add_card_cta = 2131890086;
    public static int wallet_buy_again_ticket_empty = 2131890087;
    public static int wallet_buy_again_title = 2131890088;
    public static int wallet_buy_button_place_holder = 2131890089;
    public static int wallet_buy_ticket_subtitle = 2131890090;
    public static int wallet_buy_tickets_cta = 2131890091;
    public static int wallet_card_action_contact_support = 2131890092;
    public static int wallet_card_action_primary = 2131890093;
    public static int wallet_card_action_remove = 2131890094;
    public static int wallet_card_action_remove_success = 2131890095;
    public static int wallet_card_primary_badge = 2131890096;
    public static int wallet_future_ticket_empty = 2131890097;
    public static int wallet_glimble_active_ticket_number = 2131890098;
    public static int wallet_glimble_active_tickets_title = 2131890099;
    public static int wallet_glimble_empty = 2131890100;
    public static int wallet_glimble_empty_cta = 2131890101;
    public static int wallet_glimble_future_tickets_title = 2131890102;
    public static int wallet_glimble_my_tickets_title = 2131890103;
    public static int wallet_glimble_purchase_title = 2131890104;
    public static int wallet_glimble_shop = 2131890105;
    public static int wallet_glimble_shop_explanation = 2131890106;
    public static int wallet_glimble_show_all_cta = 2131890107;
    public static int wallet_history_ride_title = 2131890108;
    public static int wallet_mot_my_rides_title = 2131890109;
    public static int wallet_mot_purchase_title = 2131890110;
    public static int wallet_my_cards_title = 2131890111;
    public static int wallet_my_payments = 2131890112;
    public static int wallet_my_rides_label = 2131890113;
    public static int wallet_my_rides_title = 2131890114;
    public static int wallet_payasyougo_balance = 2131890115;
    public static int wallet_pending_ride_subtitle = 2131890116;
    public static int wallet_pending_ride_title = 2131890117;
    public static int wallet_purchase_history_empty = 2131890118;
    public static int wallet_purchase_history_title = 2131890119;
    public static int wallet_purchase_title = 2131890120;
    public static int wallet_recommended_tickets_empty = 2131890121;
    public static int wallet_recommended_tickets_title = 2131890122;
    public static int wallet_reserved_ride_title = 2131890123;
    public static int wallet_ride_expires_on = 2131890124;
    public static int wallet_ride_start_time = 2131890125;
    public static int wallet_rides_history_tab_empty_title = 2131890126;
    public static int wallet_rides_tab_empty_title = 2131890127;
    public static int wallet_show_all_cta = 2131890128;
    public static int wallet_single_entry_purchase_widget_subtitle = 2131890129;
    public static int wallet_single_entry_purchase_widget_title = 2131890130;
    public static int wallet_ticket_details_action_view_ticket = 2131890131;
    public static int wallet_tod_rides_subscription_manage_cta = 2131890132;
    public static int wallet_tod_rides_subscription_manage_subtitle = 2131890133;
    public static int wallet_tod_rides_subscription_manage_title = 2131890134;
    public static int wallet_transaction_history = 2131890135;
    public static int watermark_label_prefix = 2131890136;
    public static int waze_carpool_name = 2131890137;
    public static int webshop_payment_add_card = 2131890138;
    public static int webshop_payment_method_error_button = 2131890139;
    public static int webshop_payment_method_error_message = 2131890140;
    public static int webshop_payment_method_error_message_no_webshop = 2131890141;
    public static int webshop_payment_method_error_title = 2131890142;
    public static int welcome_to_metro_message = 2131890143;
    public static int whats_new_link_android = 2131890144;
    public static int widget_no_favorite_stations_empty_state = 2131890145;
    public static int widget_no_favorite_stations_title = 2131890146;
    //work
    public static int work_location_created = 2131890147;
    public static int work_location_reset = 2131890148;
    //x
    public static int ximedes_not_supported_android_version = 2131890149;
    //y
    public static int year = 2131890150;
    /**
     * Three year_month_picker_ fields, 2131890151 through 2131890153. They follow year
     * (2131890150) by the prefix rule.
     */
    public static int year_month_picker_negative_button = 2131890151;
    public static int year_month_picker_positive_button = 2131890152;
    public static int year_month_picker_title = 2131890153;
    /**
     * yes, yesterday and you_have_earned_points hold 2131890154 through 2131890156. "yes" leads
     * "yesterday", and both sort before "you".
     */
    public static int yes = 2131890154;
    public static int yesterday = 2131890155;
    public static int you_have_earned_points = 2131890156;
    //z
    public static int zuzu_widget_content = 2131890157;
    /**
     * Highest literal in the class. It is 4078 above abc_action_bar_home_description, so the
     * literals cover 2131886080 to 2131890158 with each number used once.
     */
    public static int zuzu_widget_title = 2131890158;

    /**
     * Gets its value from R.string.api_path_get_offers rather than from a literal. Static
     * initializers run in textual order, so this copy runs only after every literal above has been
     * assigned. Whatever that field holds at that moment becomes this value.
     */
    public static int api_path_get_offers = R.string.api_path_get_offers;
    /**
     * Copied from R.string the same way. Nothing in this class compares it with the literals
     * above, so its number may or may not fall in 2131886080 to 2131890158.
     */
    public static int suggested_routes_latest_route_alert_body = R.string.suggested_routes_latest_route_alert_body;
    /**
     * The last assignment in class initialization. Later reassignment of the R.string field does
     * not update this copy, because the value is read once when this class initializes.
     */
    public static int suggested_routes_latest_route_alert_title = R.string.suggested_routes_latest_route_alert_title;
}
