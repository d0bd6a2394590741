package com.cytadex.app;

/**
 * Integer ids for string entries, one public static field per entry. The fields are not final, so
 * they are not compile-time constants. javac reads each one at run time instead of inlining it,
 * and none of them can appear as a case label in a switch statement. Any assignment to a field
 * changes the value that every later reader sees.
 */
public final class StringResourceIds {
    /**
     * The values run without gaps from 2131889423 here to 2131889774 on the last field. That is
     * 2131889774 - 2131889423 + 1 = 352 ids for 352 fields, each exactly one above the field
     * before it. No two fields share a value. Every value is positive and fits in an int; the
     * largest is 15593873 below Integer.MAX_VALUE. Because the numbering follows the alphabetical
     * order of the names, inserting a name in the middle would shift every value after it by one.
     */
    public static int tod_passenger_not_supported_failure_message = 2131889423;
    public static int tod_passenger_not_supported_failure_title = 2131889424;
    public static int tod_passenger_order_activity_reservation_title = 2131889425;
    public static int tod_passenger_order_activity_title = 2131889426;
    public static int tod_passenger_order_booking_message = 2131889427;
    public static int tod_passenger_order_destination_label = 2131889428;
    /**
     * Lookups go by exact field name. This field is spelled dropof, while
     * tod_shuttle_confirmation_dropoff_label and the ride_real_time fields use other spellings, so
     * each must be referenced as written.
     */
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
    /**
     * Plural and singular are separate ids (2131889482 and 2131889483). Choosing one by passenger
     * count happens outside this class.
     */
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
    /**
     * canceled (2131889501) and the cancelled_message / cancelled_title fields below are distinct
     * ids. Code comparing ids must name the exact field, since neither spelling stands in for the
     * other.
     */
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
    /**
     * _message_new (2131889516) and _message (2131889515) both exist side by side with different
     * ids. Reading one never yields the other.
     */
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
     * The order is by character code. '_' (95) sorts before 'a' (97), so tod_ticket_itinerary_cta
     * comes before today and takes the lower id, 2131889558 against 2131889559.
     */
    public static int today = 2131889559;
    public static int tomorrow = 2131889560;
    public static int tooltip_description = 2131889561;
    public static int tooltip_label = 2131889562;
    public static int total_label = 2131889563;
    public static int transaction_history_menu_label = 2131889564;
    public static int transfer_label = 2131889565;
    /**
     * transfer_plural and transfer_single are two ids, 2131889566 and 2131889567. The count-based
     * choice between them is not made here.
     */
    public static int transfer_plural = 2131889566;
    public static int transfer_single = 2131889567;
    public static int transit_leg_footer_text = 2131889568;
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
     * maglev_maglev is its own entry, 2131889603, one above transit_type_maglev. The two are not
     * aliases.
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
    /**
     * trolebus (2131889644) and trolleybus (2131889645) are separate entries with separate ids.
     */
    public static int transit_type_trolebus = 2131889644;
    public static int transit_type_trolleybus = 2131889645;
    public static int transit_type_tube = 2131889646;
    public static int transit_type_uvx = 2131889647;
    public static int transit_type_van = 2131889648;
    public static int transit_type_vertical_elevator = 2131889649;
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
    /**
     * trip_planer sorts after every trip_plan_ field because '_' (95) is below 'e' (101). It
     * therefore takes 2131889673, right after trip_plan_trip_preference_label.
     */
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
     * trip_summary_total precedes this block because '_' sorts before 'p'. All tripplan_ ids are
     * therefore higher than every trip_ id.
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
    /**
     * The empty and number labels each have a separate singular variant, giving four consecutive
     * ids from 2131889696 to 2131889699. Callers pick among them by both availability and count.
     */
    public static int tripplan_itinerary_bike_station_empty_available_label = 2131889696;
    public static int tripplan_itinerary_bike_station_empty_available_singular_label = 2131889697;
    public static int tripplan_itinerary_bike_station_number_available_label = 2131889698;
    public static int tripplan_itinerary_bike_station_number_available_singular_label = 2131889699;
    public static int tripplan_itinerary_bike_time = 2131889700;
    public static int tripplan_itinerary_depart_picker = 2131889701;
    /**
     * disembark_stop (2131889702) and disembark_stops (2131889703) are distinct. The same split
     * applies to ride_stop / ride_stops further down.
     */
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
    /**
     * more, more_number and more_one are three distinct ids, 2131889722 to 2131889724, not one id
     * with variants.
     */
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
    /**
     * The prefernces_ names sort after every preference_ name because 'n' follows 'e' at the
     * eighth letter of the word. This is why they start at 2131889767, after
     * tripplan_preference_slow_walk.
     */
    public static int tripplan_prefernces_walk_options_max_set_subtitle = 2131889767;
    public static int tripplan_prefernces_walk_options_slow_set_subtitle = 2131889768;
    public static int tripplan_prefernces_walk_options_subtitle = 2131889769;
    public static int tripplan_prefernces_walk_options_title = 2131889770;
    public static int tripplan_route_prefernce_title = 2131889771;
    public static int tripplan_sort_cheapest = 2131889772;
    public static int tripplan_sort_duration = 2131889773;
    public static int tripplan_sort_earliest_arrival = 2131889774;
}
