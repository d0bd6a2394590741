package com.cytadex.app;

/**
 * Static integer resource IDs for string resources, from the map settings popup strings through
 * the onboarding strings.
 */
public final class StringResourceIds {

    // map settings popup strings
    public static int map_settings_popup_layer_moped_space = 2131887566;
    /**
     * None of these fields is final, so none is a compile-time constant. Callers read the value
     * from this class at run time instead of copying it into their own code, and any code can
     * reassign it, which changes the ID seen by every later reader.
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
    public static int belsavik_filter_destination_station = 2131887574;
    public static int belsavik_filter_fare_type = 2131887575;
    public static int belsavik_filter_origin_station = 2131887576;
    public static int belsavik_title_filter_destination = 2131887577;
    public static int belsavik_title_filter_fare_type = 2131887578;
    public static int belsavik_title_filter_origin = 2131887579;

    // material strings
    public static int material_clock_display_divider = 2131887580;
    public static int material_clock_toggle_content_description = 2131887581;
    /**
     * Names compare character by character, and a digit sorts before a letter. So
     * material_hour_24h_suffix (2131887582) comes before material_hour_selection (2131887583).
     */
    public static int material_hour_24h_suffix = 2131887582;
    public static int material_hour_selection = 2131887583;
    public static int material_hour_suffix = 2131887584;
    public static int material_minute_selection = 2131887585;
    public static int material_minute_suffix = 2131887586;
    /**
     * The easing names follow the same rule: accelerated, decelerated, emphasized, linear,
     * standard, at 2131887587 through 2131887591.
     */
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
    /**
     * A name that is a prefix of another sorts first. metric_distance_large_frac is 2131887606,
     * and its _abbrev form is 2131887607.
     */
    public static int metric_distance_large_frac_abbrev = 2131887607;

    // metro strings
    public static int metro_area = 2131887608;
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
    /**
     * A trailing digit orders otherwise equal names: subtitle1 is 2131887634 and subtitle2 is
     * 2131887635, both between rate_button and rate_title.
     */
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
     * The bare prefix "min" takes 2131887654. The longer names follow it, and "min_" sorts before
     * "minu", so min_earlier and min_later come before minutes_span_active_zero.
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
    public static int mtrl_button_collapsed_content_description = 2131887734;
    public static int mtrl_button_expanded_content_description = 2131887735;
    /**
     * The checkbox names sort by the word after "button_": icon_path_* entries (2131887736 to
     * 2131887739) come before path_* entries (2131887740 to 2131887743).
     */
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
    /**
     * The picker entries occupy 2131887750 through 2131887788, one ID per name in alphabetical
     * order, with "a11y" before "announce" because '1' sorts before 'n'.
     */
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
    /**
     * The switch thumb and track names follow the picker names because "switch" sorts after
     * "picker", and the timepicker names follow them, ending the mtrl group at 2131887798.
     */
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
    public static int multi_additional_passenger_add_new_cta = 2131887800;
    public static int multi_additional_passenger_add_profile = 2131887801;
    public static int multi_additional_passenger_added_success_message = 2131887802;
    public static int multi_additional_passenger_added_success_title = 2131887803;
    /**
     * Suffixed variants come right after their base name: added_success_title is 2131887803, then
     * _contact at 2131887804 and _passenger at 2131887805.
     */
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
    public static int multi_payment_incomplete_error_message = 2131887814;
    public static int multi_payment_incomplete_error_title = 2131887815;
    public static int multi_payment_incomplete_error_toast = 2131887816;

    // my favorite strings
    public static int my_favorite_message = 2131887817;
    public static int my_favorite_title = 2131887818;

    // my plus subscription strings
    public static int my_cytadex_plus = 2131887819;
    public static int my_cytadex_plus_cycle = 2131887820;
    public static int my_cytadex_plus_expiry = 2131887821;
    public static int my_cytadex_plus_in_trial = 2131887822;
    public static int my_cytadex_plus_support_link = 2131887823;
    public static int my_cytadex_plus_support_title = 2131887824;

    // my vouchers strings
    public static int my_vouchers_connected_cta = 2131887825;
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
     * These three names share no common prefix beyond "native_" and sort as body, headline,
     * media_view at 2131887839 to 2131887841.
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
     * new_version_available (2131887854) precedes its _message_android form (2131887855) by the
     * same prefix rule.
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
     * "description" sorts before "title", so no_network_description takes the lower value,
     * 2131887865.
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
     * notification (2131887875) precedes notification_center_empty (2131887876), which precedes
     * the notification_channel_* entries because "ce" sorts before "ch".
     */
    public static int notification_center_empty = 2131887876;
    public static int notification_channel_carpool_description = 2131887877;
    public static int notification_channel_carpool_name = 2131887878;
    /**
     * Each channel contributes a description entry and then a name entry, because "description"
     * sorts before "name". The favorites alerts channel therefore holds 2131887879 and 2131887880.
     */
    public static int notification_channel_favorites_alerts_description = 2131887879;
    public static int notification_channel_favorites_alerts_name = 2131887880;
    public static int notification_channel_general_description = 2131887881;
    public static int notification_channel_general_name = 2131887882;
    public static int notification_channel_metro_alerts_description = 2131887883;
    public static int notification_channel_metro_alerts_name = 2131887884;
    public static int notification_channel_navigation_description = 2131887885;
    public static int notification_channel_navigation_name = 2131887886;
    public static int notification_channel_payments_description = 2131887887;
    /**
     * The payments pair is 2131887887 and 2131887888. Each later pair continues two apart, ending
     * with surveys at 2131887891 and 2131887892.
     */
    public static int notification_channel_payments_name = 2131887888;
    public static int notification_channel_ride_sharing_description = 2131887889;
    public static int notification_channel_ride_sharing_name = 2131887890;
    public static int notification_channel_surveys_description = 2131887891;
    public static int notification_channel_surveys_name = 2131887892;

    // notifications permission strings
    public static int notifications_permission_confirm = 2131887893;
    public static int notifications_permission_decline = 2131887894;
    public static int notifications_permission_title = 2131887895;

    // now string
    public static int now = 2131887896;

    // number of number string
    public static int number_of_number = 2131887897;

    // offers strings
    public static int offers_screen_empty_title = 2131887898;
    public static int offers_screen_header = 2131887899;
    /**
     * "signup4benefit" sorts after "header" and before "valid", placing its three entries at
     * 2131887900 through 2131887902.
     */
    public static int offers_signup4benefit_cta = 2131887900;
    public static int offers_signup4benefit_message = 2131887901;
    public static int offers_signup4benefit_title = 2131887902;
    public static int offers_valid_message = 2131887903;

    // offline strings
    public static int offline_dialog_image_description = 2131887904;
    public static int offline_dialog_text = 2131887905;
    public static int offline_maps_title = 2131887906;
    public static int offline_notification_title = 2131887907;
    /**
     * offline_notification_title (2131887907) is immediately followed by its _with_advertiser
     * variant (2131887908).
     */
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
    public static int onboarding_carbon_message = 2131887918;
    public static int onboarding_carbon_title = 2131887919;
    public static int onboarding_favorite_home_location_cta = 2131887920;
    /**
     * The gdpr entries sort by their next word: ads_and_privacy, ads_consent, ads_personalize,
     * then control_preferences. That gives 2131887921 through 2131887930.
     */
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
    /**
     * "mm" sorts after "gdpr" and before "mot", so these preference entries sit between the gdpr
     * entries and the final mot entry.
     */
    public static int onboarding_mm_preferences_optout_subtitle = 2131887931;
    public static int onboarding_mm_preferences_subtitle = 2131887932;
    public static int onboarding_mm_preferences_title = 2131887933;
    /**
     * This is the highest value in the class. From 2131887566 to 2131887934 the fields cover 369
     * consecutive IDs with no gaps and no repeats.
     */
    public static int onboarding_mot_reform_bullet_subtitle1 = 2131887934;
}
