package com.cytadex.app;

/**
 * Suppresses "unused" warnings for fields that nothing in this class reads. Tools that recognise
 * the token stop flagging these fields; the fields themselves are unchanged.
 */
@SuppressWarnings("unused")
public final class StringResourceIds {

    /**
     * Lowest value in the span. Every later field equals this value plus its distance from here.
     * For example, payment_my_account_add sits 29 lines down and holds 2131888294 + 29 =
     * 2131888323.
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
    /**
     * The value is still exactly one above the previous line. The spelling of the name does not
     * affect its slot, only its sort position.
     */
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
    public static int payment_split_extra_card_subtitle = 2131888489;
    /**
     * This line comes before payment_split_method_1_title because the digit '1' sorts below '_' by
     * character code. A reader who sorts by words would expect the reverse order, and would place
     * a new name in the wrong slot.
     */
    public static int payment_split_method1_label = 2131888490;
    public static int payment_split_method2_label = 2131888491;
    public static int payment_split_method_1_title = 2131888492;
    public static int payment_split_method_2_title = 2131888493;
    public static int payment_split_payment_header = 2131888494;
    public static int payment_split_select_amount = 2131888495;
    /**
     * payment_state comes before payment_state_error because a name always sorts before any longer
     * name it begins. The pair therefore gets consecutive values, 2131888496 and 2131888497.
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
    public static int payment_wetech_activate_cta = 2131888570;
    public static int payment_wetech_activate_qr = 2131888571;
    public static int payment_wetech_active = 2131888572;
    public static int payment_wetech_not_active = 2131888573;
    public static int payment_wetech_pnc_code = 2131888574;
    public static int payment_wetech_refresh_qr_cta = 2131888575;
    public static int payment_wetech_refresh_qr_tap = 2131888576;
    /**
     * The "payments_" names follow every "payment_" name because 's' sorts above '_'. They are not
     * grouped with the shorter prefix, so names starting "payment_" that are added later belong
     * above this line.
     */
    public static int payments_counter_expires_in = 2131888577;
    public static int payments_intercity_buy_tickets = 2131888578;
    public static int payments_intercity_buy_tickets_brazil = 2131888579;
    public static int payments_intercity_buy_tickets_israel = 2131888580;
    public static int payments_intercity_moovitpass = 2131888581;
    public static int payments_intercity_title_buying = 2131888582;
    public static int payments_quick_selection_header = 2131888583;
    /**
     * This line sorts after "payments_" because the names match up to "payme", and then 'n' sorts
     * below 't'. Its value, 2131888584, is one above payments_quick_selection_header.
     */
    public static int paymetnt_registration_identification_button = 2131888584;
    /**
     * This is the first name outside the payment prefixes. The numbering runs on unbroken from the
     * block above, so the step of one does not restart at a new prefix.
     */
    public static int permanent = 2131888585;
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
     * The "pop_up_" names come before "popular_badge" and the "popup_" names. '_' sorts below 'u',
     * and 'l' sorts below 'p'. That ordering splits the two pop-up spellings around popular_badge
     * at 2131888623.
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
    /**
     * This single name sits between the two pop-up prefixes purely because of the character order
     * described above. Moving it changes the values of the fields on either side.
     */
    public static int popular_badge = 2131888623;
    public static int popup_bike_station = 2131888624;
    public static int popup_bike_station_lower = 2131888625;
    public static int popup_cancel = 2131888626;
    public static int popup_dockless_app_link_button = 2131888627;
    public static int popup_dockless_battery_label = 2131888628;
    /**
     * A name and its "_lower" form always take adjacent values. The longer name sorts directly
     * after the shorter one when nothing else starts with the shorter name followed by a character
     * below '_'.
     */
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
    /**
     * Highest value in the span, 2131888651. A name that sorts after this one gets 2131888652 and
     * leaves every earlier value as it is. That is the only place a name can be added without
     * shifting other values.
     */
    public static int popup_move_to_glimble_title = 2131888651;
}
