/*
 * Holds a flat table of named int values as public static fields of one final class, with no
 * methods and no logic of its own. Other code gets a value just by naming the field; for example,
 * StringResources.action_ok yields 2131886169. All 425 fields are assigned in listing order when
 * the class is first initialized. Their values rise strictly from 2131886080 on the first entry to
 * 2131890143 on the last, so no two fields share a value. Because the fields are not final, the
 * table is shared mutable state, and an assignment made anywhere changes what every later reader
 * sees.
 */
package app.resources5;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, but an instance would carry no state of its own because every field is
 * static. Reading any field, or assigning to one, triggers class initialization the first time.
 * That runs all 425 initializers in textual order before the access completes.
 */
public final class StringResources {
        /**
         * This is the first and lowest value. None of these fields is final, so Java does not
         * treat them as constant expressions. They cannot serve as switch case labels or as
         * annotation element values. Other classes read the field's current content at run time
         * rather than a copy fixed when they were compiled, so a reassignment is seen by all of
         * them.
         */
        public static int abc_action_bar_home_description                            = 2131886080;
        /**
         * The abc_ entries, from abc_action_bar_home_description through
         * abc_toolbar_collapse_description, form one unbroken run. They hold 2131886080 up to
         * 2131886106, which is 27 fields and 27 consecutive values, each exactly one above the
         * entry before it.
         */
        public static int abc_action_bar_up_description                              = 2131886081;
        public static int abc_action_menu_overflow_description                       = 2131886082;
        public static int abc_action_mode_done                                       = 2131886083;
        public static int abc_activity_chooser_view_see_all                          = 2131886084;
        public static int abc_activitychooserview_choose_application                 = 2131886085;
        /**
         * abc_capital_off is 2131886086 and abc_capital_on is 2131886087. They are two separate
         * fields with adjacent values, so the off entry has the smaller value only because it is
         * listed first.
         */
        public static int abc_capital_off                                            = 2131886086;
        public static int abc_capital_on                                             = 2131886087;
        /**
         * The ten shortcut-label fields from abc_menu_alt_shortcut_label to
         * abc_prepend_shortcut_label take the consecutive values 2131886088 through 2131886097.
         * The list runs in name order here, but the values carry no meaning of their own beyond
         * that position.
         */
        public static int abc_menu_alt_shortcut_label                                = 2131886088;
        public static int abc_menu_ctrl_shortcut_label                               = 2131886089;
        public static int abc_menu_delete_shortcut_label                             = 2131886090;
        public static int abc_menu_enter_shortcut_label                              = 2131886091;
        public static int abc_menu_function_shortcut_label                           = 2131886092;
        public static int abc_menu_meta_shortcut_label                               = 2131886093;
        public static int abc_menu_shift_shortcut_label                              = 2131886094;
        public static int abc_menu_space_shortcut_label                              = 2131886095;
        public static int abc_menu_sym_shortcut_label                                = 2131886096;
        public static int abc_prepend_shortcut_label                                 = 2131886097;
        public static int abc_search_hint                                            = 2131886098;
        public static int abc_searchview_description_clear                           = 2131886099;
        public static int abc_searchview_description_query                           = 2131886100;
        public static int abc_searchview_description_search                          = 2131886101;
        public static int abc_searchview_description_submit                          = 2131886102;
        public static int abc_searchview_description_voice                           = 2131886103;
        public static int abc_shareactionprovider_share_with                         = 2131886104;
        public static int abc_shareactionprovider_share_with_application              = 2131886105;
        public static int abc_toolbar_collapse_description                           = 2131886106;
        /**
         * The about_ entries continue the same unbroken run at 2131886107, 2131886108 and
         * 2131886109. That makes the first 30 fields one consecutive span of 30 values. The last
         * of them is listed after about_level_screen_sub_title even though its name sorts before
         * it. Listing order follows the values, not alphabetical order of the names, so a new
         * entry placed by name alone could break the ascending pattern.
         */
        public static int about_and_contact                                          = 2131886107;
        public static int about_level_screen_sub_title                               = 2131886108;
        public static int about_cytadex_inc                                           = 2131886109;
        /**
         * The first gap in the table is here. action_back is 2131886136, which is 27 above the
         * previous 2131886109, so the 26 values in between belong to no field of this class. The
         * action_ entries keep skipping values, at 2131886138 and then 2131886142, so fields with
         * neighbouring names need not have neighbouring values.
         */
        public static int action_back                                                = 2131886136;
        public static int action_cancel                                              = 2131886138;
        public static int action_clear                                               = 2131886142;
        public static int action_done                                                = 2131886150;
        public static int action_ok                                                  = 2131886169;
        public static int action_reset                                               = 2131886178;
        public static int action_search                                              = 2131886182;
        public static int action_view                                                = 2131886204;
        /**
         * The three androidx_ entries hold 2131886222, 2131886223 and 2131886224. The next field,
         * appbar_scrolling_view_behavior, jumps to 2131886495, which is 271 higher. That is the
         * largest step so far in the table.
         */
        public static int androidx_compose_foundation_autofill                       = 2131886222;
        public static int androidx_compose_ui_autofill                               = 2131886223;
        public static int androidx_startup                                           = 2131886224;
        public static int appbar_scrolling_view_behavior                             = 2131886495;
        /**
         * bottom_sheet_behavior (2131886543) and the bottomsheet_ entries (2131886544 to
         * 2131886547) use two different spellings and are separate fields. Code must name the
         * exact field it wants, because the two forms return different values.
         */
        public static int bottom_sheet_behavior                                      = 2131886543;
        public static int bottomsheet_action_collapse                                = 2131886544;
        public static int bottomsheet_action_expand                                  = 2131886545;
        public static int bottomsheet_action_expand_halfway                          = 2131886546;
        public static int bottomsheet_drag_handle_content_description                = 2131886547;
        /**
         * From buy through cancel, the values run without a break: 2131886572 to 2131886582 across
         * 11 fields. The call_notification_ group of seven therefore occupies 2131886574 to
         * 2131886580, between buy_ticket and calories.
         */
        public static int buy                                                        = 2131886572;
        public static int buy_ticket                                                 = 2131886573;
        public static int call_notification_answer_action                            = 2131886574;
        public static int call_notification_answer_video_action                      = 2131886575;
        public static int call_notification_decline_action                           = 2131886576;
        public static int call_notification_hang_up_action                           = 2131886577;
        public static int call_notification_incoming_text                            = 2131886578;
        public static int call_notification_ongoing_text                             = 2131886579;
        public static int call_notification_screening_text                           = 2131886580;
        public static int calories                                                   = 2131886581;
        /**
         * This field, cancel (2131886582), is distinct from action_cancel (2131886138) and from
         * the mtrl_ cancel entries further down. Swapping one of these names for another in a
         * caller changes the int that the caller passes on, even though the names look
         * interchangeable.
         */
        public static int cancel                                                     = 2131886582;
        /**
         * The change_metro_ fields hold 2131886626, 2131886629, 2131886630 and 2131886632, and
         * changing_metro_wait_message holds 2131886634. The values 2131886627, 2131886628,
         * 2131886631 and 2131886633 belong to no field here, so the group is not contiguous.
         */
        public static int change_metro_area_to                                       = 2131886626;
        public static int change_metro_stay_button                                   = 2131886629;
        public static int change_metro_switch_button                                 = 2131886630;
        public static int change_metro_title                                         = 2131886632;
        public static int changing_metro_wait_message                                = 2131886634;
        /**
         * The three character_counter_ entries are consecutive at 2131886635 to 2131886637. The
         * two content-description variants differ by exactly one value, 2131886635 against
         * 2131886636.
         */
        public static int character_counter_content_description                      = 2131886635;
        public static int character_counter_overflowed_content_description            = 2131886636;
        public static int character_counter_pattern                                  = 2131886637;
        /**
         * clear_text_end_icon_content_description is 2131886655, which is 18 above the
         * character_counter_pattern value. The two close_ entries that follow are 2131886657 and
         * 2131886658, so 2131886656 is left out between them.
         */
        public static int clear_text_end_icon_content_description                    = 2131886655;
        public static int close_drawer                                               = 2131886657;
        public static int close_sheet                                                = 2131886658;
        /**
         * The 18 common_ entries, from this one to common_signin_button_text_long, hold the
         * consecutive values 2131886804 through 2131886821. That is 146 above close_sheet at
         * 2131886658.
         */
        public static int common_google_play_services_enable_button                  = 2131886804;
        public static int common_google_play_services_enable_text                    = 2131886805;
        public static int common_google_play_services_enable_title                   = 2131886806;
        public static int common_google_play_services_install_button                 = 2131886807;
        public static int common_google_play_services_install_text                   = 2131886808;
        public static int common_google_play_services_install_title                  = 2131886809;
        public static int common_google_play_services_notification_channel_name       = 2131886810;
        public static int common_google_play_services_notification_ticker            = 2131886811;
        public static int common_google_play_services_unknown_issue                  = 2131886812;
        public static int common_google_play_services_unsupported_text               = 2131886813;
        public static int common_google_play_services_update_button                  = 2131886814;
        public static int common_google_play_services_update_text                    = 2131886815;
        public static int common_google_play_services_update_title                   = 2131886816;
        public static int common_google_play_services_updating_text                  = 2131886817;
        public static int common_google_play_services_wear_update_text               = 2131886818;
        public static int common_open_on_phone                                       = 2131886819;
        public static int common_signin_button_text                                  = 2131886820;
        public static int common_signin_button_text_long                             = 2131886821;
        /**
         * copy_toast_msg at 2131886839 stands alone between two gaps. It is 18 above the last
         * common_ entry and 60 below default_error_message at 2131886899.
         */
        public static int copy_toast_msg                                             = 2131886839;
        /**
         * default_error_message (2131886899) and default_popup_window_title (2131886900) are
         * adjacent. delete follows at 2131886902, so 2131886901 is skipped.
         */
        public static int default_error_message                                      = 2131886899;
        public static int default_popup_window_title                                 = 2131886900;
        public static int delete                                                     = 2131886902;
        public static int done                                                       = 2131886932;
        public static int dont_show_again                                            = 2131886933;
        public static int dropdown_menu                                              = 2131886935;
        /**
         * error_a11y_label and error_icon_content_description take 2131886952 and 2131886953.
         * exposed_dropdown_menu_content_description then jumps to 2131886958.
         */
        public static int error_a11y_label                                           = 2131886952;
        public static int error_icon_content_description                             = 2131886953;
        public static int exposed_dropdown_menu_content_description                  = 2131886958;
        public static int fab_transformation_scrim_behavior                          = 2131886960;
        public static int fab_transformation_sheet_behavior                          = 2131886961;
        /**
         * failed_to_change_metro is 2131886969. The three fallback_menu_item_ entries after it
         * start at 2131887015, a step of 46, and then run consecutively to 2131887017.
         */
        public static int failed_to_change_metro                                     = 2131886969;
        public static int fallback_menu_item_copy_link                               = 2131887015;
        public static int fallback_menu_item_open_in_browser                         = 2131887016;
        public static int fallback_menu_item_share_link                              = 2131887017;
        /**
         * general_error_title at 2131887196 is 179 above the last fallback_ value. It is also
         * separate from default_error_message at 2131886899, so the two error-related names never
         * compare equal.
         */
        public static int general_error_title                                        = 2131887196;
        public static int hide_bottom_view_on_scroll_behavior                        = 2131887227;
        public static int icon_content_description                                   = 2131887255;
        public static int in_progress                                                = 2131887261;
        public static int indeterminate                                              = 2131887268;
        public static int item_view_role_description                                 = 2131887282;
        public static int lang_id                                                    = 2131887295;
        /**
         * The m3_ and m3c_ entries form one consecutive block from 2131887477 through 2131887559,
         * which is 83 fields with no skipped value. The m3_ part covers 2131887477 to 2131887493
         * (17 fields) and the m3c_ part covers 2131887494 to 2131887559 (66 fields).
         */
        public static int m3_exceed_max_badge_text_suffix                            = 2131887477;
        public static int m3_loading_indicator_content_description                   = 2131887478;
        public static int m3_ref_typeface_brand_medium                               = 2131887479;
        public static int m3_ref_typeface_brand_regular                              = 2131887480;
        public static int m3_ref_typeface_plain_medium                               = 2131887481;
        public static int m3_ref_typeface_plain_regular                              = 2131887482;
        public static int m3_sys_motion_easing_emphasized                            = 2131887483;
        public static int m3_sys_motion_easing_emphasized_accelerate                 = 2131887484;
        public static int m3_sys_motion_easing_emphasized_decelerate                 = 2131887485;
        public static int m3_sys_motion_easing_emphasized_path_data                  = 2131887486;
        public static int m3_sys_motion_easing_legacy                                = 2131887487;
        public static int m3_sys_motion_easing_legacy_accelerate                     = 2131887488;
        public static int m3_sys_motion_easing_legacy_decelerate                     = 2131887489;
        public static int m3_sys_motion_easing_linear                                = 2131887490;
        public static int m3_sys_motion_easing_standard                              = 2131887491;
        public static int m3_sys_motion_easing_standard_accelerate                   = 2131887492;
        public static int m3_sys_motion_easing_standard_decelerate                   = 2131887493;
        /**
         * This is the first m3c_ value. m3c_bottom_sheet_ entries such as 2131887494 are separate
         * from bottomsheet_action_collapse at 2131886544, so code reaching for a bottom-sheet
         * collapse entry gets different values depending on which prefix it names.
         */
        public static int m3c_bottom_sheet_collapse_description                      = 2131887494;
        public static int m3c_bottom_sheet_dismiss_description                       = 2131887495;
        public static int m3c_bottom_sheet_drag_handle_description                   = 2131887496;
        public static int m3c_bottom_sheet_expand_description                        = 2131887497;
        public static int m3c_bottom_sheet_pane_title                                = 2131887498;
        public static int m3c_date_input_headline                                    = 2131887499;
        public static int m3c_date_input_headline_description                        = 2131887500;
        public static int m3c_date_input_invalid_for_pattern                         = 2131887501;
        public static int m3c_date_input_invalid_not_allowed                         = 2131887502;
        public static int m3c_date_input_invalid_year_range                          = 2131887503;
        public static int m3c_date_input_label                                       = 2131887504;
        public static int m3c_date_input_no_input_description                        = 2131887505;
        public static int m3c_date_input_title                                       = 2131887506;
        public static int m3c_date_picker_headline                                   = 2131887507;
        public static int m3c_date_picker_headline_description                       = 2131887508;
        public static int m3c_date_picker_navigate_to_year_description               = 2131887509;
        public static int m3c_date_picker_no_selection_description                   = 2131887510;
        public static int m3c_date_picker_scroll_to_earlier_years                    = 2131887511;
        public static int m3c_date_picker_scroll_to_later_years                      = 2131887512;
        public static int m3c_date_picker_switch_to_calendar_mode                    = 2131887513;
        public static int m3c_date_picker_switch_to_day_selection                    = 2131887514;
        public static int m3c_date_picker_switch_to_input_mode                       = 2131887515;
        public static int m3c_date_picker_switch_to_next_month                       = 2131887516;
        public static int m3c_date_picker_switch_to_previous_month                   = 2131887517;
        public static int m3c_date_picker_switch_to_year_selection                   = 2131887518;
        public static int m3c_date_picker_title                                      = 2131887519;
        public static int m3c_date_picker_today_description                          = 2131887520;
        public static int m3c_date_picker_year_picker_pane_title                     = 2131887521;
        public static int m3c_date_range_input_invalid_range_input                   = 2131887522;
        public static int m3c_date_range_input_title                                 = 2131887523;
        public static int m3c_date_range_picker_day_in_range                         = 2131887524;
        public static int m3c_date_range_picker_end_headline                         = 2131887525;
        public static int m3c_date_range_picker_scroll_to_next_month                 = 2131887526;
        public static int m3c_date_range_picker_scroll_to_previous_month             = 2131887527;
        public static int m3c_date_range_picker_start_headline                       = 2131887528;
        public static int m3c_date_range_picker_title                                = 2131887529;
        public static int m3c_dialog                                                 = 2131887530;
        public static int m3c_dropdown_menu_collapsed                                = 2131887531;
        public static int m3c_dropdown_menu_expanded                                 = 2131887532;
        public static int m3c_dropdown_menu_toggle                                   = 2131887533;
        public static int m3c_floating_toolbar_collapse                              = 2131887534;
        public static int m3c_floating_toolbar_expand                                = 2131887535;
        public static int m3c_search_bar_search                                      = 2131887536;
        public static int m3c_snackbar_dismiss                                       = 2131887537;
        public static int m3c_snackbar_pane_title                                    = 2131887538;
        public static int m3c_suggestions_available                                  = 2131887539;
        public static int m3c_time_input_dialog_title                                = 2131887540;
        /**
         * m3c_time_picker_am is 2131887541 and m3c_time_picker_pm is 2131887553, 12 apart, with
         * the hour and minute entries listed in between. The pair is not adjacent, so code must
         * not derive one from the other by adding or subtracting one.
         */
        public static int m3c_time_picker_am                                         = 2131887541;
        public static int m3c_time_picker_dialog_title                               = 2131887542;
        public static int m3c_time_picker_hour                                       = 2131887543;
        public static int m3c_time_picker_hour_24h_suffix                            = 2131887544;
        public static int m3c_time_picker_hour_selection                             = 2131887545;
        public static int m3c_time_picker_hour_suffix                                = 2131887546;
        public static int m3c_time_picker_hour_text_field                            = 2131887547;
        public static int m3c_time_picker_minute                                     = 2131887548;
        public static int m3c_time_picker_minute_selection                           = 2131887549;
        public static int m3c_time_picker_minute_suffix                              = 2131887550;
        public static int m3c_time_picker_minute_text_field                          = 2131887551;
        public static int m3c_time_picker_period_toggle_description                  = 2131887552;
        public static int m3c_time_picker_pm                                         = 2131887553;
        public static int m3c_time_picker_toggle_keyboard                            = 2131887554;
        public static int m3c_time_picker_toggle_touch                               = 2131887555;
        public static int m3c_tooltip_long_press_label                               = 2131887556;
        public static int m3c_tooltip_pane_description                               = 2131887557;
        public static int m3c_wide_navigation_rail_close_rail                        = 2131887558;
        public static int m3c_wide_navigation_rail_pane_title                        = 2131887559;
        /**
         * map_tapped_location is 2131887571, which is 12 above the last m3c_ entry. The material_
         * block then starts at 2131887580, so the eight values 2131887572 to 2131887579 belong to
         * no field here.
         */
        public static int map_tapped_location                                        = 2131887571;
        /**
         * The 22 material_ entries take 2131887580 through 2131887601 with no gap. Names that echo
         * the m3c_ set, such as material_hour_24h_suffix at 2131887582 against
         * m3c_time_picker_hour_24h_suffix at 2131887544, are still distinct fields with distinct
         * values.
         */
        public static int material_clock_display_divider                             = 2131887580;
        public static int material_clock_toggle_content_description                  = 2131887581;
        public static int material_hour_24h_suffix                                   = 2131887582;
        public static int material_hour_selection                                    = 2131887583;
        public static int material_hour_suffix                                       = 2131887584;
        public static int material_minute_selection                                  = 2131887585;
        public static int material_minute_suffix                                     = 2131887586;
        public static int material_motion_easing_accelerated                         = 2131887587;
        public static int material_motion_easing_decelerated                         = 2131887588;
        public static int material_motion_easing_emphasized                          = 2131887589;
        public static int material_motion_easing_linear                              = 2131887590;
        public static int material_motion_easing_standard                            = 2131887591;
        /**
         * material_slider_range_end (2131887592) has a lower value than
         * material_slider_range_start (2131887593), matching its earlier place in the list.
         * Comparing these values says nothing about which end of a range a field names.
         */
        public static int material_slider_range_end                                  = 2131887592;
        public static int material_slider_range_start                                = 2131887593;
        public static int material_slider_value                                      = 2131887594;
        public static int material_timepicker_am                                     = 2131887595;
        public static int material_timepicker_clock_mode_description                  = 2131887596;
        public static int material_timepicker_hour                                   = 2131887597;
        public static int material_timepicker_minute                                 = 2131887598;
        public static int material_timepicker_pm                                     = 2131887599;
        public static int material_timepicker_select_time                            = 2131887600;
        public static int material_timepicker_text_input_mode_description            = 2131887601;
        /**
         * metro_language is 2131887609, eight above the last material_ entry.
         */
        public static int metro_language                                             = 2131887609;
        /**
         * min is 2131887654, and the two minutes_span_ entries follow at 2131887657 and
         * 2131887658. units_min further down is a different field holding 2131889827, so the two
         * min-named fields are not interchangeable.
         */
        public static int min                                                        = 2131887654;
        public static int minutes_span_active_zero                                   = 2131887657;
        public static int minutes_span_passive_zero                                  = 2131887658;
        /**
         * The 66 mtrl_ entries run from 2131887733 to 2131887798 without a break. That includes
         * the checkbox, picker, switch and timepicker sub-groups, which share one consecutive
         * sequence rather than starting fresh ranges.
         */
        public static int mtrl_badge_numberless_content_description                  = 2131887733;
        public static int mtrl_button_collapsed_content_description                  = 2131887734;
        public static int mtrl_button_expanded_content_description                   = 2131887735;
        public static int mtrl_checkbox_button_icon_path_checked                     = 2131887736;
        public static int mtrl_checkbox_button_icon_path_group_name                  = 2131887737;
        public static int mtrl_checkbox_button_icon_path_indeterminate               = 2131887738;
        public static int mtrl_checkbox_button_icon_path_name                        = 2131887739;
        public static int mtrl_checkbox_button_path_checked                          = 2131887740;
        public static int mtrl_checkbox_button_path_group_name                       = 2131887741;
        public static int mtrl_checkbox_button_path_name                             = 2131887742;
        public static int mtrl_checkbox_button_path_unchecked                        = 2131887743;
        public static int mtrl_checkbox_state_description_checked                     = 2131887744;
        public static int mtrl_checkbox_state_description_indeterminate               = 2131887745;
        public static int mtrl_checkbox_state_description_unchecked                   = 2131887746;
        public static int mtrl_chip_close_icon_content_description                   = 2131887747;
        public static int mtrl_exceed_max_badge_number_content_description           = 2131887748;
        public static int mtrl_exceed_max_badge_number_suffix                        = 2131887749;
        public static int mtrl_picker_a11y_next_month                                = 2131887750;
        public static int mtrl_picker_a11y_prev_month                                = 2131887751;
        public static int mtrl_picker_announce_current_range_selection               = 2131887752;
        public static int mtrl_picker_announce_current_selection                     = 2131887753;
        public static int mtrl_picker_announce_current_selection_none                = 2131887754;
        /**
         * mtrl_picker_cancel (2131887755) and mtrl_timepicker_cancel (2131887797) are two more
         * cancel-like fields, 42 apart. Each returns its own value, distinct from cancel and
         * action_cancel.
         */
        public static int mtrl_picker_cancel                                         = 2131887755;
        public static int mtrl_picker_confirm                                        = 2131887756;
        public static int mtrl_picker_date_header_selected                           = 2131887757;
        public static int mtrl_picker_date_header_title                              = 2131887758;
        public static int mtrl_picker_date_header_unselected                         = 2131887759;
        public static int mtrl_picker_day_of_week_column_header                      = 2131887760;
        public static int mtrl_picker_end_date_description                           = 2131887761;
        public static int mtrl_picker_invalid_format                                 = 2131887762;
        public static int mtrl_picker_invalid_format_example                         = 2131887763;
        public static int mtrl_picker_invalid_format_use                             = 2131887764;
        public static int mtrl_picker_invalid_range                                  = 2131887765;
        public static int mtrl_picker_navigate_to_current_year_description            = 2131887766;
        public static int mtrl_picker_navigate_to_year_description                   = 2131887767;
        public static int mtrl_picker_out_of_range                                   = 2131887768;
        public static int mtrl_picker_range_header_only_end_selected                 = 2131887769;
        public static int mtrl_picker_range_header_only_start_selected               = 2131887770;
        public static int mtrl_picker_range_header_selected                          = 2131887771;
        public static int mtrl_picker_range_header_title                             = 2131887772;
        public static int mtrl_picker_range_header_unselected                        = 2131887773;
        public static int mtrl_picker_save                                           = 2131887774;
        public static int mtrl_picker_start_date_description                         = 2131887775;
        public static int mtrl_picker_text_input_date_hint                           = 2131887776;
        public static int mtrl_picker_text_input_date_range_end_hint                 = 2131887777;
        public static int mtrl_picker_text_input_date_range_start_hint               = 2131887778;
        public static int mtrl_picker_text_input_day_abbr                            = 2131887779;
        public static int mtrl_picker_text_input_month_abbr                          = 2131887780;
        public static int mtrl_picker_text_input_year_abbr                           = 2131887781;
        public static int mtrl_picker_today_description                              = 2131887782;
        public static int mtrl_picker_toggle_to_calendar_input_mode                  = 2131887783;
        public static int mtrl_picker_toggle_to_day_selection                        = 2131887784;
        public static int mtrl_picker_toggle_to_text_input_mode                      = 2131887785;
        public static int mtrl_picker_toggle_to_year_selection                       = 2131887786;
        public static int mtrl_picker_toggled_to_day_selection                       = 2131887787;
        public static int mtrl_picker_toggled_to_year_selection                      = 2131887788;
        public static int mtrl_switch_thumb_group_name                               = 2131887789;
        public static int mtrl_switch_thumb_path_checked                             = 2131887790;
        public static int mtrl_switch_thumb_path_morphing                            = 2131887791;
        public static int mtrl_switch_thumb_path_name                                = 2131887792;
        public static int mtrl_switch_thumb_path_pressed                             = 2131887793;
        public static int mtrl_switch_thumb_path_unchecked                           = 2131887794;
        public static int mtrl_switch_track_decoration_path                          = 2131887795;
        public static int mtrl_switch_track_path                                     = 2131887796;
        public static int mtrl_timepicker_cancel                                     = 2131887797;
        public static int mtrl_timepicker_confirm                                    = 2131887798;
        /**
         * The two nav_rail_ entries are 2131887842 and 2131887843, and navigation_menu is
         * 2131887845. The value 2131887844 sits between them without a field.
         */
        public static int nav_rail_collapsed_a11y_label                              = 2131887842;
        public static int nav_rail_expanded_a11y_label                               = 2131887843;
        public static int navigation_menu                                            = 2131887845;
        /**
         * not_selected is 2131887873, and partners_and_thanks jumps to 2131887992. The four
         * path_password_ entries and password_toggle_content_description then fill 2131887994 to
         * 2131887998.
         */
        public static int not_selected                                               = 2131887873;
        public static int partners_and_thanks                                        = 2131887992;
        public static int password_toggle_content_description                        = 2131887994;
        public static int path_password_eye                                          = 2131887995;
        public static int path_password_eye_mask_strike_through                      = 2131887996;
        public static int path_password_eye_mask_visible                             = 2131887997;
        public static int path_password_strike_through                               = 2131887998;
        /**
         * privacy_text at 2131888659 follows a step of 661 from 2131887998, the widest gap between
         * neighbouring fields in the table. privacy_url, like every field here, holds an int,
         * 2131888664, and not text.
         */
        public static int privacy_text                                               = 2131888659;
        public static int privacy_url                                                = 2131888664;
        /**
         * range_end is 2131888730 and range_start is 2131888731. As with the material_slider_
         * pair, the end entry takes the smaller value because of where it is listed.
         */
        public static int range_end                                                  = 2131888730;
        public static int range_start                                                = 2131888731;
        /**
         * request_send_error_message (2131888764) and response_read_error_message (2131888774) are
         * 10 apart and are separate from both default_error_message and general_error_title. Four
         * different error-related values therefore exist in this class.
         */
        public static int request_send_error_message                                 = 2131888764;
        public static int response_read_error_message                                = 2131888774;
        /**
         * search_menu_title (2131888843) and search_metro_empty_title (2131888844) are adjacent.
         * searchbar_scrolling_view_behavior then starts a consecutive run at 2131888851 that
         * continues through selected at 2131888855.
         */
        public static int search_menu_title                                          = 2131888843;
        public static int search_metro_empty_title                                   = 2131888844;
        public static int searchbar_scrolling_view_behavior                          = 2131888851;
        public static int searchview_clear_text_content_description                  = 2131888852;
        public static int searchview_navigation_content_description                   = 2131888853;
        public static int select_metro_title                                         = 2131888854;
        public static int selected                                                   = 2131888855;
        /**
         * The two side_sheet_ entries take 2131888975 and 2131888976. snackbar_pane_title follows
         * at 2131888994, and it is distinct from m3c_snackbar_pane_title at 2131887538.
         */
        public static int side_sheet_accessibility_pane_title                        = 2131888975;
        public static int side_sheet_behavior                                        = 2131888976;
        public static int snackbar_pane_title                                        = 2131888994;
        /**
         * state_empty, state_off and state_on are consecutive at 2131889000 to 2131889002. They
         * are separate from abc_capital_off and abc_capital_on, whose values are 2914 lower.
         */
        public static int state_empty                                                = 2131889000;
        public static int state_off                                                  = 2131889001;
        public static int state_on                                                   = 2131889002;
        public static int status_bar_notification_info_overflow                      = 2131889037;
        /**
         * The four std_ button fields take 2131889038 to 2131889041 in the order extra, negative,
         * neutral, positive. That is listing order, not a ranking of the buttons.
         */
        public static int std_extra_button                                           = 2131889038;
        public static int std_negative_button                                        = 2131889039;
        public static int std_neutral_button                                         = 2131889040;
        public static int std_positive_button                                        = 2131889041;
        /**
         * The four string_list_delimiter_ entries are consecutive at 2131889073 to 2131889076.
         * switch_role and tab then follow as a pair at 2131889222 and 2131889223.
         */
        public static int string_list_delimiter_arrow_left                           = 2131889073;
        public static int string_list_delimiter_arrow_right                          = 2131889074;
        public static int string_list_delimiter_dot                                  = 2131889075;
        public static int string_list_delimiter_pipe                                 = 2131889076;
        public static int switch_role                                                = 2131889222;
        public static int tab                                                        = 2131889223;
        public static int template_percent                                           = 2131889235;
        /**
         * terms_of_service_link (2131889240) and terms_of_use_url (2131889241) are adjacent but
         * separate fields. Each holds only an int, like privacy_url.
         */
        public static int terms_of_service_link                                      = 2131889240;
        public static int terms_of_use_url                                           = 2131889241;
        public static int tooltip_description                                        = 2131889561;
        public static int tooltip_label                                              = 2131889562;
        /**
         * transfer_label, transfer_plural and transfer_single take 2131889565 to 2131889567. The
         * transit_type_ block begins at 2131889569, so 2131889568 belongs to no field here.
         */
        public static int transfer_label                                             = 2131889565;
        public static int transfer_plural                                            = 2131889566;
        public static int transfer_single                                            = 2131889567;
        /**
         * The transit_type_ block is the longest consecutive run in the table: 81 fields from
         * 2131889569 through 2131889649, each one above the last. An entry inserted into this
         * block with a fresh value would break that unbroken sequence.
         */
        public static int transit_type_air_line                                      = 2131889569;
        public static int transit_type_alimentadores                                 = 2131889570;
        public static int transit_type_angkot                                        = 2131889571;
        public static int transit_type_aquabus                                       = 2131889572;
        public static int transit_type_autorickshaws                                 = 2131889573;
        public static int transit_type_balsa                                         = 2131889574;
        public static int transit_type_bart                                          = 2131889575;
        public static int transit_type_boat                                          = 2131889576;
        public static int transit_type_brt                                           = 2131889577;
        public static int transit_type_carmelit                                      = 2131889578;
        public static int transit_type_catamara                                      = 2131889579;
        public static int transit_type_chicago_l                                     = 2131889580;
        public static int transit_type_colectivo                                     = 2131889581;
        /**
         * The eight transit_type_default_ entries are consecutive inside the larger block, from
         * default_bus at 2131889582 to default_tram at 2131889589.
         */
        public static int transit_type_default_bus                                   = 2131889582;
        public static int transit_type_default_cable                                 = 2131889583;
        public static int transit_type_default_ferry                                 = 2131889584;
        public static int transit_type_default_funicular                             = 2131889585;
        public static int transit_type_default_gondola                               = 2131889586;
        public static int transit_type_default_rail                                  = 2131889587;
        public static int transit_type_default_subway                                = 2131889588;
        public static int transit_type_default_tram                                  = 2131889589;
        public static int transit_type_dlr                                           = 2131889590;
        public static int transit_type_dolmus_and_minibus                            = 2131889591;
        public static int transit_type_ecovia                                        = 2131889592;
        public static int transit_type_executive_coach                               = 2131889593;
        public static int transit_type_executivo                                     = 2131889594;
        public static int transit_type_green_minibus                                 = 2131889595;
        public static int transit_type_highspeed_train                               = 2131889596;
        public static int transit_type_israel_railways                               = 2131889597;
        public static int transit_type_jeepney                                       = 2131889598;
        public static int transit_type_light_train                                   = 2131889599;
        public static int transit_type_lotacao                                       = 2131889600;
        public static int transit_type_lrt                                           = 2131889601;
        /**
         * transit_type_maglev (2131889602) and transit_type_maglev_maglev (2131889603) are two
         * distinct fields. Code must name the exact one it needs.
         */
        public static int transit_type_maglev                                        = 2131889602;
        public static int transit_type_maglev_maglev                                 = 2131889603;
        public static int transit_type_marshrutka                                    = 2131889604;
        public static int transit_type_mcd                                           = 2131889605;
        public static int transit_type_metra                                         = 2131889606;
        public static int transit_type_metro                                         = 2131889607;
        public static int transit_type_metro_valencia                                = 2131889608;
        public static int transit_type_metrobus                                      = 2131889609;
        public static int transit_type_metrocable                                    = 2131889610;
        public static int transit_type_metrorrey                                     = 2131889611;
        public static int transit_type_micro                                         = 2131889612;
        public static int transit_type_microbuses                                    = 2131889613;
        public static int transit_type_minibus                                       = 2131889614;
        public static int transit_type_monit_sherut                                  = 2131889615;
        public static int transit_type_monorail                                      = 2131889616;
        public static int transit_type_mrt                                           = 2131889617;
        public static int transit_type_mrt_lrt                                       = 2131889618;
        public static int transit_type_national_rail                                 = 2131889619;
        public static int transit_type_navebus                                       = 2131889620;
        public static int transit_type_omnibus                                       = 2131889621;
        public static int transit_type_p2p                                           = 2131889622;
        public static int transit_type_people_mover                                  = 2131889623;
        public static int transit_type_red_minibus                                   = 2131889624;
        public static int transit_type_rer                                           = 2131889625;
        public static int transit_type_river_bus                                     = 2131889626;
        public static int transit_type_ruftaxis                                      = 2131889627;
        public static int transit_type_s_bahn                                        = 2131889628;
        public static int transit_type_schnellbus                                    = 2131889629;
        public static int transit_type_share_taxi                                    = 2131889630;
        public static int transit_type_shuttle                                       = 2131889631;
        public static int transit_type_shuttle_bus                                   = 2131889632;
        public static int transit_type_sitp                                          = 2131889633;
        public static int transit_type_skyrail                                       = 2131889634;
        public static int transit_type_songthaew                                     = 2131889635;
        public static int transit_type_strasenbahn                                   = 2131889636;
        public static int transit_type_streetcar                                     = 2131889637;
        public static int transit_type_subte                                         = 2131889638;
        public static int transit_type_tourist_bus                                   = 2131889639;
        public static int transit_type_train                                         = 2131889640;
        public static int transit_type_tramlink                                      = 2131889641;
        public static int transit_type_tramvia                                       = 2131889642;
        public static int transit_type_transmilenio                                  = 2131889643;
        /**
         * transit_type_trolebus (2131889644) and transit_type_trolleybus (2131889645) differ in
         * spelling and in value. They are two separate entries, not one name written two ways.
         */
        public static int transit_type_trolebus                                      = 2131889644;
        public static int transit_type_trolleybus                                    = 2131889645;
        public static int transit_type_tube                                          = 2131889646;
        public static int transit_type_uvx                                           = 2131889647;
        public static int transit_type_van                                           = 2131889648;
        public static int transit_type_vertical_elevator                             = 2131889649;
        /**
         * units_min is 2131889827, which is 178 above the last transit_type_ value. units_stop and
         * units_stops follow at 2131889832 and 2131889833, so the singular and plural forms are
         * adjacent but separate.
         */
        public static int units_min                                                  = 2131889827;
        public static int units_stop                                                 = 2131889832;
        public static int units_stops                                                = 2131889833;
        /**
         * The voice_over_ entries hold 2131889881, 2131889882, 2131889885, 2131889899, 2131889920
         * and 2131889947. The steps of 1, 3, 14, 21 and 27 show that the group is listed in value
         * order without being contiguous.
         */
        public static int voice_over_close_button                                    = 2131889881;
        public static int voice_over_collapse                                        = 2131889882;
        public static int voice_over_expand                                          = 2131889885;
        public static int voice_over_line                                            = 2131889899;
        public static int voice_over_options                                         = 2131889920;
        public static int voice_over_towards                                         = 2131889947;
        /**
         * This is the last and highest field, 196 above the previous 2131889947, and the final
         * assignment of class initialization. Across the table, the values 2131886080 to
         * 2131890143 span 4064 integers, of which 425 are taken. The top value is still 15593504
         * below Integer.MAX_VALUE, so every field holds a positive int.
         */
        public static int welcome_to_metro_message                                   = 2131890143;
}
