package com.cytadex.app;

/**
 * Every field is static but not final, so none is a compile-time constant: a value can't be used
 * as a switch case label or annotation argument, and each read takes whatever the field holds at
 * that moment. Because the fields are public and writable, any code can reassign a value, and
 * later readers will see the new one.
 */
public final class StringResourceIds {
    /**
     * Values run as one unbroken sequence, each one greater than the line above. This field starts
     * the run at 2131886795 and the next field is 2131886796. The run ends at 2131887177, so the
     * 383 fields cover 383 consecutive integers and no two fields share a value.
     */
    public static int com_belsavik_justride_sdk_visval_hint = 2131886795;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_canceled_on_xx = 2131886796;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_cancelled = 2131886797;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_expired = 2131886798;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_expired_on_xx = 2131886799;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_refunded = 2131886800;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_refunded_on_xx = 2131886801;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_used = 2131886802;
    public static int com_belsavik_justride_sdk_wallet_ticket_status_used_on_xx = 2131886803;
    /**
     * The common_google_play_services_ and common_signin_ names follow the naming used by Google
     * Play services. The fields still hold only an int, like every other entry here.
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
    public static int community_attribution_taken_by = 2131886822;
    public static int community_homescreen_action_button = 2131886823;
    public static int community_homescreen_header = 2131886824;
    public static int community_homescreen_promo_link = 2131886825;
    public static int community_homescreen_title = 2131886826;
    public static int commute_hours_only = 2131886827;
    public static int compare_on_map_view_itinerary = 2131886828;
    public static int compare_on_map_view_routes = 2131886829;
    public static int compare_on_map_zoom_end = 2131886830;
    public static int compare_on_map_zoom_start = 2131886831;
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
    /**
     * This field holds an int id, not the client id text. Whatever text it refers to has to be
     * looked up through that int at runtime.
     */
    public static int default_web_client_id = 2131886901;
    public static int delete = 2131886902;
    public static int delete_report = 2131886903;
    public static int delete_report_description = 2131886904;
    public static int delivery_schedule = 2131886905;
    public static int depart = 2131886906;
    public static int developer_options = 2131886907;
    public static int direct_pix_payment = 2131886908;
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
    public static int directions_no_gps = 2131886929;
    public static int directions_no_gps_no_action = 2131886930;
    public static int discount_badge = 2131886931;
    public static int done = 2131886932;
    public static int dont_show_again = 2131886933;
    public static int downloading = 2131886934;
    public static int dropdown_menu = 2131886935;
    public static int duration_label = 2131886936;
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
    public static int exit_app_confirm_no = 2131886954;
    public static int exit_app_confirm_title = 2131886955;
    public static int exit_app_confirm_yes = 2131886956;
    public static int expand_button_title = 2131886957;
    public static int exposed_dropdown_menu_content_description = 2131886958;
    public static int fab_pay = 2131886959;
    public static int fab_transformation_scrim_behavior = 2131886960;
    public static int fab_transformation_sheet_behavior = 2131886961;
    /**
     * The three facebook_ fields hold int ids, not URL strings. Code that needs the URL must
     * resolve the id first and must not treat this number as a link.
     */
    public static int facebook_invite_applink_url = 2131886962;
    public static int facebook_invite_preview_image_url = 2131886963;
    public static int facebook_page_browser_url = 2131886964;
    public static int facility_condition_elevator = 2131886965;
    public static int facility_condition_escalator = 2131886966;
    public static int facility_condition_platform = 2131886967;
    public static int failed_download_map = 2131886968;
    public static int failed_to_change_metro = 2131886969;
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
    public static int zalririx_onboarding_swipe_reason1_subtitle = 2131886990;
    public static int zalririx_onboarding_swipe_reason1_title = 2131886991;
    public static int zalririx_onboarding_swipe_reason2_subtitle = 2131886992;
    public static int zalririx_onboarding_swipe_reason2_title = 2131886993;
    public static int zalririx_onboarding_swipe_reason3_subtitle = 2131886994;
    public static int zalririx_onboarding_swipe_reason3_title = 2131886995;
    public static int zalririx_onboarding_swipe_title = 2131886996;
    public static int zalririx_power_saving_enabled_message = 2131886997;
    public static int zalririx_power_saving_enabled_title = 2131886998;
    /**
     * Numbering goes on across the 2131886999 to 2131887000 boundary with no gap. Every value in
     * the class stays well within the positive int range.
     */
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
    public static int fallback_menu_item_copy_link = 2131887015;
    public static int fallback_menu_item_open_in_browser = 2131887016;
    public static int fallback_menu_item_share_link = 2131887017;
    public static int fastest = 2131887018;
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
    public static int favorite_route_added_success_message = 2131887037;
    public static int favorite_route_added_success_title = 2131887038;
    public static int favorite_routes_limit_error_message = 2131887039;
    public static int favorite_routes_limit_error_title = 2131887040;
    /**
     * The _from and _to entries get separate ids next to favorite_routes_name_title only because
     * of their alphabetical order. Their nearness says nothing about how they are used together.
     */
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
     * The spellings of names such as feedback_form_wrong_info_arriaval and
     * feedback_form_wrong_info_mircro must be kept exactly as written. Code that refers to these
     * fields uses the same identifiers, and renaming one breaks every reference to it.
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
    public static int format_counter = 2131887163;
    public static int format_dash = 2131887164;
    public static int format_forward_slash = 2131887165;
    public static int format_last_digits = 2131887166;
    public static int format_number = 2131887167;
    public static int format_percentage = 2131887168;
    public static int format_pipe = 2131887169;
    /**
     * A name starting with a digit after an underscore, such as free_trial_1time_toast, still
     * sorts ahead of free_trial_additional_line. That is why it gets the lower value, 2131887170.
     */
    public static int free_trial_1time_toast = 2131887170;
    public static int free_trial_additional_line = 2131887171;
    public static int free_trial_additional_line_single = 2131887172;
    public static int free_trial_explanation_cta = 2131887173;
    public static int free_trial_explanation_dayx_title = 2131887174;
    public static int free_trial_explanation_reminder_day_subtitle = 2131887175;
    public static int free_trial_explanation_start_day_subtitle = 2131887176;
    /**
     * Last field in the run, at 2131887177. A new name that sorts after this one would take
     * 2131887178 to keep the sequence unbroken. One that sorts earlier would shift the value of
     * every field after it.
     */
    public static int free_trial_explanation_title = 2131887177;
}
