package com.cytadex.app;

/**
 * Class containing IDs of string resources.
 */

public final class StringResourceIds {

    /**
     * Each field holds exactly one more than the field above it, in the order the fields appear:
     * 2131889775 here, then 2131889776 for tripplan_sort_filter. Keep the run unbroken when
     * editing. Inserting or removing a value in the middle shifts every value after it by one. The
     * fields are public static but not final, so they are not compile-time constants. They are not
     * inlined into other classes, they cannot serve as case labels in a switch, and any code can
     * reassign them at runtime.
     */
    public static int tripplan_sort_earliest_departure = 2131889775;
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
    public static int unit_days_very_short = 2131889797;
    public static int unit_days_very_short_and_compact = 2131889798;
    public static int unit_hours_very_short = 2131889799;
    public static int unit_minutes_span_one = 2131889800;
    public static int unit_minutes_span_other = 2131889801;
    public static int unit_minutes_very_short = 2131889802;
    public static int unit_second = 2131889803;
    public static int unit_seconds = 2131889804;
    public static int unit_weeks_very_short = 2131889805;
    /**
     * The same character-code rule places every unit_ field before the first units_ field, since
     * '_' sorts below 's'. unit_weeks_very_short closes that block at 2131889805, and this field
     * continues at 2131889806.
     */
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
    /**
     * Digits sort below lowercase letters, so v7_ comes after voice-free names starting with 'u'
     * and before validate_ ('7' is 0x37, 'a' is 0x61). The value still follows on by one, from
     * 2131889863 to 2131889864.
     */
    public static int v7_preference_off = 2131889864;
    public static int v7_preference_on = 2131889865;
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
     * Fields are ordered by character code, not by word. voice_over_unchecked sorts before
     * voiceover_ad_free_hint because '_' (0x5F) comes before 'o' (0x6F) at the sixth character. A
     * new voiceover_ entry therefore belongs after the whole voice_over_ block, and the values
     * carry on from 2131889961 to 2131889962 across that boundary.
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
    /**
     * The //work marker above and the //x, //y and //z markers below only group names. Values run
     * on across them without a gap: this field is 2131890148 and the field after the //x marker is
     * 2131890149.
     */
    public static int work_location_reset = 2131890148;
    //x
    public static int ximedes_not_supported_android_version = 2131890149;
    //y
    public static int year = 2131890150;
    /**
     * A name that is a whole prefix of another sorts first, so year (2131890150) sits directly
     * before this field (2131890151). The same holds for user_account_connected and
     * user_account_connected_message, and for unknown and unknown_address.
     */
    public static int year_month_picker_negative_button = 2131890151;
    public static int year_month_picker_positive_button = 2131890152;
    public static int year_month_picker_title = 2131890153;
    public static int yes = 2131890154;
    public static int yesterday = 2131890155;
    public static int you_have_earned_points = 2131890156;
    //z
    public static int zuzu_widget_content = 2131890157;
    /**
     * Last field in the class. 2131890158 − 2131889775 = 383, so the class holds 384 IDs from
     * first to last. The largest value is 15593489 below Integer.MAX_VALUE (2147483647), so
     * appending by one per entry stays within int range for that many more fields.
     */
    public static int zuzu_widget_title = 2131890158;
}
