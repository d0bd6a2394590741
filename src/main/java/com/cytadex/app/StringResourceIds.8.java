package com.cytadex.app;

/**
 * Holds one int per named string entry and no text at all. The values form one unbroken run in
 * which each field is exactly one more than the field above it. The run goes from 2131888652 to
 * 2131889054, which is 403 ids for 403 fields. Fields are declared in ascending name order by
 * plain character code, so '_' sorts before lowercase letters and digits sort before letters. As a
 * result, ids rise in the same order as names. A field's offset from the first value equals its
 * index in the list. For example, public_transport is 2131888686, and 2131888686 - 2131888652 =
 * 34, so it is the 35th field.
 */
public final class StringResourceIds {
    
    /**
     * The fields are static but not final, so none of them is a compile-time constant. Callers
     * read the current value at run time rather than having it copied into their own code, and any
     * assignment made elsewhere is seen by every later reader. The first read of any field runs
     * this class's initialization. No field can serve as a switch case label, because a case label
     * needs a constant expression.
     */
    public static int popup_remove_description = 2131888652;
    
    public static int popup_start = 2131888653;
    
    public static int popup_update = 2131888654;
    
    public static int position_end = 2131888655;
    
    public static int position_start = 2131888656;
    
    public static int preference_copied = 2131888657;
    
    public static int privacy_policy = 2131888658;
    
    public static int privacy_text = 2131888659;
    
    public static int privacy_update_dialog_cta_button = 2131888660;
    
    public static int privacy_update_dialog_message = 2131888661;
    
    public static int privacy_update_dialog_message_hyperlink = 2131888662;
    
    public static int privacy_update_dialog_title = 2131888663;
    
    public static int privacy_url = 2131888664;
    
    public static int project_id = 2131888665;
    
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
    
    public static int remove = 2131888743;
    
    /**
     * The hourly entry sits ahead of the remove_ads_rv_ group because 'h' sorts before 'r'. That
     * order keeps the ids rising with the names.
     */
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
    
    public static int report_disclaimer = 2131888757;
    
    public static int report_thank_you = 2131888758;
    
    public static int reports_email = 2131888759;
    
    public static int reports_message_hint = 2131888760;
    
    public static int reports_submit = 2131888761;
    
    public static int reports_thank_you = 2131888762;
    
    public static int reports_you_indicator = 2131888763;
    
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
     * These seven names sort before safety_ because digits precede letters. That is why they sit
     * here and take 2131888788 through 2131888794.
     */
    public static int s1 = 2131888788;
    
    public static int s2 = 2131888789;
    
    public static int s3 = 2131888790;
    
    public static int s4 = 2131888791;
    
    public static int s5 = 2131888792;
    
    public static int s6 = 2131888793;
    
    public static int s7 = 2131888794;
    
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
    
    /**
     * searchbar_ follows search_stops_ because '_' has a lower character code than 'b'. Under this
     * ordering, a name that is a prefix followed by '_' comes before the same prefix followed by a
     * letter.
     */
    public static int searchbar_scrolling_view_behavior = 2131888851;
    
    public static int searchview_clear_text_content_description = 2131888852;
    
    public static int searchview_navigation_content_description = 2131888853;
    
    public static int select_metro_title = 2131888854;
    
    public static int selected = 2131888855;
    
    public static int send = 2131888856;
    
    public static int send_email_chooser_hint = 2131888857;
    
    public static int send_mail_chooser = 2131888858;
    
    public static int server_busy_error_message = 2131888859;
    
    public static int server_failure_message = 2131888860;
    
    public static int server_failure_title = 2131888861;
    
    /**
     * Like every other field here, the server_path_ fields hold only ints. No address or path text
     * is stored in this class.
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
    
    public static int sliding_button_voice_over_activate = 2131888979;
    
    public static int sliding_button_voice_over_dectivate = 2131888980;
    
    public static int sliding_button_voice_over_state_off = 2131888981;
    
    public static int sliding_button_voice_over_state_on = 2131888982;
    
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
     * status_bar_ precedes std_ because "sta" sorts before "std". Names are compared character by
     * character, not by word.
     */
    public static int status_bar_notification_info_overflow = 2131889037;
    
    public static int std_extra_button = 2131889038;
    
    public static int std_negative_button = 2131889039;
    
    public static int std_neutral_button = 2131889040;
    
    public static int std_positive_button = 2131889041;
    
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
    
    /**
     * This is the last entry and the top of the run. A field added after it that keeps the run
     * unbroken would take 2131889055. If a value repeated an existing one, two names would stand
     * for the same id, and nothing in this class prevents that. The headroom up to
     * Integer.MAX_VALUE (2147483647) is 15594593, so the run cannot grow past that many more
     * entries without int overflow.
     */
    public static int stop_geofence_title = 2131889054;
}
