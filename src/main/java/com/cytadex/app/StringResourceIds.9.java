package com.cytadex.app;

/**
 * Every field is a plain int ID, and no two share a value. The values rise by exactly one from
 * each field to the next, in the order the names sort. stop_happening_concert is 2131889055 and
 * tod_passenger_journey_pickup_label is 2131889422, so these 368 fields fill 368 values with no
 * gap. A name added between two others has no free value unless every value after it moves up by
 * one. The fields are static but not final, so any code can reassign one at run time and every
 * reader then sees the new value. A reassigned field can end up equal to another field, and then
 * two names give the same int. Because they are not constant expressions, they cannot be used as
 * switch case labels, and other classes read the current value rather than a copy fixed when they
 * were compiled.
 */
public final class StringResourceIds {

        /**
         * The stop_happening_ fields run concert, hint, show, title, at 2131889055 to 2131889058.
         * title sorts last.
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
         * The four delimiter fields are 2131889073 to 2131889076: arrow_left, arrow_right, dot,
         * pipe. Their order follows the names, not how the delimiters look.
         */
        public static int string_list_delimiter_arrow_left = 2131889073;

        public static int string_list_delimiter_arrow_right = 2131889074;

        public static int string_list_delimiter_dot = 2131889075;

        public static int string_list_delimiter_pipe = 2131889076;

        /**
         * This name sorts before every subscription_ name, so it is 2131889077.
         * subscription_restore_yes_button is 2131889152, 75 values later, so the no and yes
         * buttons are not next to each other and neither can be found from the other by adding or
         * subtracting one.
         */
        public static int subrcription_restore_no_button = 2131889077;

        public static int subscription_ad_free_banner = 2131889078;

        public static int subscription_ad_free_button = 2131889079;

        public static int subscription_ad_free_button_trial = 2131889080;

        public static int subscription_ad_free_restore_button = 2131889081;

        public static int subscription_ad_free_subtitle = 2131889082;

        public static int subscription_ad_free_title = 2131889083;

        public static int subscription_amount = 2131889084;

        /**
         * In the numbered reason series, reasonN is reason1 + N - 1. Here 2131889085, 2131889086
         * and 2131889087 are followed by the title at 2131889088, because "title" sorts after
         * "reason". The same layout holds for compare_routes (2131889101 to 2131889104),
         * route_view (2131889153 to 2131889156) and safe_ride (2131889157 to 2131889160).
         * remove_ads has only two reasons, 2131889147 and 2131889148, with its title at
         * 2131889149.
         */
        public static int subscription_arrival_updates_info_reason1 = 2131889085;

        public static int subscription_arrival_updates_info_reason2 = 2131889086;

        public static int subscription_arrival_updates_info_reason3 = 2131889087;

        public static int subscription_arrival_updates_info_title = 2131889088;

        public static int subscription_banner_button = 2131889089;

        public static int subscription_banner_cta_upgrade = 2131889090;

        public static int subscription_banner_text = 2131889091;

        /**
         * month1 (2131889092) comes right before month_more (2131889093), because "1" sorts before
         * "_".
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

        /**
         * green_ride has three reasons, 2131889118 to 2131889120, and no title in this run.
         * 2131889121, one past reason3, belongs to subscription_live_location_follow_line_on_map.
         */
        public static int subscription_green_ride_info_reason1 = 2131889118;

        public static int subscription_green_ride_info_reason2 = 2131889119;

        public static int subscription_green_ride_info_reason3 = 2131889120;

        public static int subscription_live_location_follow_line_on_map = 2131889121;

        public static int subscription_live_location_follow_line_on_map_cta = 2131889122;

        public static int subscription_live_location_follow_line_on_map_title = 2131889123;

        /**
         * info1 to info4 are 2131889124 to 2131889127, so infoN is info1 + N - 1 for N from 1 to
         * 4. 2131889128, the next value, is subscription_month.
         */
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

        /**
         * restore_title (2131889151) sorts before restore_yes_button (2131889152). restore_message
         * is one lower, at 2131889150.
         */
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

        /**
         * This series has only reason1, and title sorts right after it. So reason1 + 1 is
         * 2131889163, the title, not a second reason. Any code that steps from reason1 to later
         * reasons by adding to the value must stop after reason1 here.
         */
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

        public static int suggest_routes_metadata = 2131889172;

        public static int suggest_routes_real_time_metadata = 2131889173;

        public static int suggest_routes_real_time_metadata_bicycle = 2131889174;

        public static int suggest_routes_real_time_metadata_leaves = 2131889175;

        /**
         * subtitle_1 to subtitle_3 are 2131889176 to 2131889178. The next value, 2131889179, is
         * suggest_routes_static_time_metadata, not a fourth subtitle.
         */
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
         * tab is a prefix of the names that follow, so it sorts first at 2131889223. The tab_
         * fields after it run from 2131889224 (tab_chatbot) to 2131889229 (tab_wallet).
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

        /**
         * The passbook banner (2131889278) sorts after every ticket_details_label_ name. The two
         * canceled-status fields, 2131889279 and 2131889280, belong to the details and history
         * names and are one apart.
         */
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

        /**
         * time_filter_last and time_filter_next are 2131889359 and 2131889360. time_picker_last is
         * separate, at 2131889363, three values on.
         */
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
         * off sorts before on, so tod_ac_off is 2131889371 and tod_ac_on is 2131889372.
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

        /**
         * As with tod_ac_off and tod_ac_on, music_off (2131889381) comes one before music_on
         * (2131889382). Plain tod_autonomous_ride_music, the shorter name, is 2131889380.
         */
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
}
