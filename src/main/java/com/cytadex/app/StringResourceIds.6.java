package com.cytadex.app;

// String resource IDs.
public final class StringResourceIds {

    /**
     * Every field here is a public static int that is not final, so none is a constant expression.
     * None can serve as a switch case label or an annotation value, and each read fetches the
     * current value at runtime. An assignment to any field changes the ID that every later read of
     * that name receives.
     */
    public static int onboarding_mot_reform_bullet_subtitle2 = 2131887935;
    public static int onboarding_mot_reform_bullet_subtitle3 = 2131887936;
    /**
     * Values rise by exactly one per field in name order. For example,
     * onboarding_mot_reform_bullet_title1 is 2131887937 and title2 is 2131887938, so title1 + 1
     * reaches title2 only because of where the two names sort. Nothing in the class enforces that
     * spacing, so refer to the field by name rather than deriving one ID from another.
     */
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
     * The first two subtitles end in b while 3 to 5 do not, so the five do not form a uniform
     * numbered series. Each must be referred to by its full name. The same holds for the titles
     * below.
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
    public static int open_dispute_confirmed = 2131887966;
    public static int open_dispute_email_label = 2131887967;
    public static int open_dispute_email_placeholder = 2131887968;
    public static int open_dispute_footer = 2131887969;
    public static int open_dispute_invalid_email_error = 2131887970;
    public static int open_dispute_problem_description_label = 2131887971;
    /**
     * The problem_type choices sit in name order, not screen order. The label and placeholder IDs
     * fall between them, at 2131887973 and 2131887977, so the contiguous range 2131887972 to
     * 2131887978 is not a list of selectable options.
     */
    public static int open_dispute_problem_type_journey_detection = 2131887972;
    public static int open_dispute_problem_type_label = 2131887973;
    public static int open_dispute_problem_type_no_checkout = 2131887974;
    public static int open_dispute_problem_type_other = 2131887975;
    public static int open_dispute_problem_type_payment_error = 2131887976;
    public static int open_dispute_problem_type_placeholder = 2131887977;
    public static int open_dispute_problem_type_wrong_price = 2131887978;
    public static int open_dispute_submit = 2131887979;
    public static int open_dispute_title = 2131887980;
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
    public static int path_password_eye = 2131887995;
    public static int path_password_eye_mask_strike_through = 2131887996;
    public static int path_password_eye_mask_visible = 2131887997;
    public static int path_password_strike_through = 2131887998;
    /**
     * The three pathway_guidance entries are consecutive (2131887999 to 2131888001), and the value
     * crosses 2131888000 here with no gap.
     */
    public static int pathway_guidance_entrance = 2131887999;
    public static int pathway_guidance_exit = 2131888000;
    public static int pathway_guidance_platform = 2131888001;
    public static int pathway_map_info_window_entrance = 2131888002;
    public static int pathway_map_info_window_entrance_exit = 2131888003;
    public static int pathway_map_info_window_exit = 2131888004;
    /**
     * The patmetnt_, payement_ and payements_ names sort ahead of payment_, so they sit outside
     * the payment_ block. Search for them by their exact spelling.
     */
    public static int patmetnt_disconnected_error_msg = 2131888005;
    public static int patmetnt_disconnected_error_title = 2131888006;
    public static int payement_general_error_no_later = 2131888007;
    public static int payements_switch_agency = 2131888008;
    /**
     * The accesible_ and accessible_ names are distinct fields with different values, 2131888009
     * and 2131888013. One spelling does not stand in for the other.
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
    /**
     * A _plural field is its own ID, one above its singular partner (2131888067 and 2131888068
     * here). The caller must choose between the two, because nothing in this class links them.
     */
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
    /**
     * These login titles are separate IDs per name suffix. There is no shared field to fall back
     * on when a suffix has no matching entry.
     */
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
    /**
     * The cost_distance variants are five separate IDs from 2131888127 to 2131888131. The plain
     * name sorts first, and the from/in/to forms follow in name order.
     */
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
    public static int payment_mot_entrance_qr_plural = 2131888151;
    public static int payment_mot_exit_code_action = 2131888152;
    public static int payment_mot_exit_code_action_plural = 2131888153;
    public static int payment_mot_exit_exit_station = 2131888154;
    public static int payment_mot_exit_exit_station_title = 2131888155;
    public static int payment_mot_exit_fare = 2131888156;
    public static int payment_mot_exit_popup_action = 2131888157;
    public static int payment_mot_exit_popup_subtitle = 2131888158;
    public static int payment_mot_exit_popup_title = 2131888159;
    /**
     * The exit_qr pair mirrors entrance_qr above, but the two pairs are not a fixed distance
     * apart: 2131888149 to 2131888160 is 11, which counts the fields that sort between them.
     */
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
    /**
     * distance_km is a separate ID, one above distance (2131888253 and 2131888254). It is not a
     * unit variant derived from it.
     */
    public static int payment_mot_ride_permit_distance_km = 2131888254;
    public static int payment_mot_ride_permit_time = 2131888255;
    public static int payment_mot_ride_permit_title = 2131888256;
    /**
     * The 2 is part of the name, not an offset. title2 is one above title (2131888256 and
     * 2131888257) only because it sorts directly after it.
     */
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
    /**
     * This is the highest ID in the class. The 359 fields run from 2131887935 to 2131888293, one
     * value per field with no gaps or repeats.
     */
    public static int payment_mot_train_no_location_error_subtitle = 2131888293;
}
