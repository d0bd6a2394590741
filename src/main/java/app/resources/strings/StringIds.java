/*
 * Maps names to fixed int identifiers, with one public static int field per name, each set from a
 * hexadecimal literal when the class is first initialized. The class has no methods, so code
 * elsewhere reads a field by name and passes the number on. The fields are not final, so their
 * values are not compile-time constants: javac does not inline them into callers, they cannot be
 * used as switch case labels, and any code can reassign one for every reader. Every literal begins
 * 0x7f12, so every value is positive and nonzero. Declaration order matches value order only
 * inside two runs, and one entry between them sits out of sequence.
 */
package app.resources.strings;

/**
 * Identifiers of the string resources.
 */
public final class StringIds {
    /**
     * From here down to voice_over_towards, each field's value is higher than the one before. The
     * steps are uneven: action_back is 0x7f120038 and action_cancel is 0x7f12003a, a difference of
     * 2. Neighbouring names are therefore not one apart, and no identifier can be computed from
     * another by adding an offset.
     */
    public static int action_back = 0x7f120038;
    public static int action_cancel = 0x7f12003a;
    public static int action_clear = 0x7f12003e;
    /**
     * action_done holds 0x7f120046, while the plain done field further down holds 0x7f120354.
     * These are two different numbers, so using one name in place of the other changes which entry
     * is referenced.
     */
    public static int action_done = 0x7f120046;
    public static int action_ok = 0x7f120059;
    public static int action_reset = 0x7f120062;
    public static int action_search = 0x7f120066;
    public static int action_view = 0x7f12007c;
    /**
     * The seven ataf entries take consecutive values from 0x7f1201a8 to 0x7f1201ae in alphabetical
     * order, with the bare ataf first.
     */
    public static int ataf = 0x7f1201a8;
    public static int ataf_dashboard_tickets_section_title = 0x7f1201a9;
    public static int ataf_phone_number = 0x7f1201aa;
    public static int ataf_terms_of_use_action = 0x7f1201ab;
    public static int ataf_ticketing_message = 0x7f1201ac;
    public static int ataf_ticketing_screen_title = 0x7f1201ad;
    public static int ataf_ticketing_title = 0x7f1201ae;
    /**
     * The bottomsheet_ entries, spelled as one word, hold 0x7f1201d0 to 0x7f1201d3. They are
     * distinct from bottom_sheet_behavior further down, which holds 0x7f1201cf, one below
     * bottomsheet_action_collapse, so the two spellings must not be mixed up.
     */
    public static int bottomsheet_action_collapse = 0x7f1201d0;
    public static int bottomsheet_action_expand = 0x7f1201d1;
    public static int bottomsheet_action_expand_halfway = 0x7f1201d2;
    public static int bottomsheet_drag_handle_content_description = 0x7f1201d3;
    /**
     * buy and buy_ticket are adjacent at 0x7f1201ec and 0x7f1201ed. The call_notification_ entries
     * declared later continue from 0x7f1201ee, so the adjacent numbers are spread across both
     * halves of the class.
     */
    public static int buy = 0x7f1201ec;
    public static int buy_ticket = 0x7f1201ed;
    /**
     * close_drawer at 0x7f120241 and close_sheet at 0x7f120242 are adjacent values even though
     * they are declared far apart.
     */
    public static int close_drawer = 0x7f120241;
    /**
     * 0x7f1205d3 falls between m3c_wide_navigation_rail_pane_title (0x7f1205c7) and
     * material_clock_display_divider (0x7f1205dc). Both of those are declared in the second run,
     * so by value this field sits inside that run.
     */
    public static int map_tapped_location = 0x7f1205d3;
    /**
     * navigation_menu at 0x7f1206e5 is two above nav_rail_expanded_a11y_label (0x7f1206e3), which
     * is declared further down. The similar prefixes still give separate identifiers.
     */
    public static int navigation_menu = 0x7f1206e5;
    /**
     * The three transfer_ fields take 0x7f120d9d, 0x7f120d9e and 0x7f120d9f. tooltip_label,
     * declared later at 0x7f120d9a, comes just below them, and 0x7f120da0 is skipped before the
     * transit_type_ run starts.
     */
    public static int transfer_label = 0x7f120d9d;
    public static int transfer_plural = 0x7f120d9e;
    public static int transfer_single = 0x7f120d9f;
    /**
     * The transit_type_ run has 81 fields, from 0x7f120da1 to 0x7f120df1, each one above the
     * previous in alphabetical order. For example, transit_type_default_bus is the fourteenth name
     * and holds 0x7f120dae, which is 13 above air_line. This position-to-value pattern holds only
     * while these literals stay as written; a name inserted mid-run without renumbering would
     * break it.
     */
    public static int transit_type_air_line = 0x7f120da1;
    public static int transit_type_alimentadores = 0x7f120da2;
    public static int transit_type_angkot = 0x7f120da3;
    public static int transit_type_aquabus = 0x7f120da4;
    public static int transit_type_autorickshaws = 0x7f120da5;
    public static int transit_type_balsa = 0x7f120da6;
    public static int transit_type_bart = 0x7f120da7;
    public static int transit_type_boat = 0x7f120da8;
    public static int transit_type_brt = 0x7f120da9;
    public static int transit_type_carmelit = 0x7f120daa;
    public static int transit_type_catamara = 0x7f120dab;
    public static int transit_type_chicago_l = 0x7f120dac;
    public static int transit_type_colectivo = 0x7f120dad;
    /**
     * The eight transit_type_default_ names sit together at 0x7f120dae to 0x7f120db5 only because
     * they sort together alphabetically. Nothing in the class marks them as a group.
     */
    public static int transit_type_default_bus = 0x7f120dae;
    public static int transit_type_default_cable = 0x7f120daf;
    public static int transit_type_default_ferry = 0x7f120db0;
    public static int transit_type_default_funicular = 0x7f120db1;
    public static int transit_type_default_gondola = 0x7f120db2;
    public static int transit_type_default_rail = 0x7f120db3;
    public static int transit_type_default_subway = 0x7f120db4;
    public static int transit_type_default_tram = 0x7f120db5;
    public static int transit_type_dlr = 0x7f120db6;
    public static int transit_type_dolmus_and_minibus = 0x7f120db7;
    public static int transit_type_ecovia = 0x7f120db8;
    public static int transit_type_executive_coach = 0x7f120db9;
    public static int transit_type_executivo = 0x7f120dba;
    public static int transit_type_green_minibus = 0x7f120dbb;
    public static int transit_type_highspeed_train = 0x7f120dbc;
    public static int transit_type_israel_railways = 0x7f120dbd;
    public static int transit_type_jeepney = 0x7f120dbe;
    public static int transit_type_light_train = 0x7f120dbf;
    public static int transit_type_lotacao = 0x7f120dc0;
    public static int transit_type_lrt = 0x7f120dc1;
    /**
     * transit_type_maglev (0x7f120dc2) and transit_type_maglev_maglev (0x7f120dc3) are two
     * separate identifiers despite the repeated word.
     */
    public static int transit_type_maglev = 0x7f120dc2;
    public static int transit_type_maglev_maglev = 0x7f120dc3;
    public static int transit_type_marshrutka = 0x7f120dc4;
    public static int transit_type_mcd = 0x7f120dc5;
    public static int transit_type_metra = 0x7f120dc6;
    public static int transit_type_metro = 0x7f120dc7;
    public static int transit_type_metro_valencia = 0x7f120dc8;
    public static int transit_type_metrobus = 0x7f120dc9;
    public static int transit_type_metrocable = 0x7f120dca;
    public static int transit_type_metrorrey = 0x7f120dcb;
    public static int transit_type_micro = 0x7f120dcc;
    public static int transit_type_microbuses = 0x7f120dcd;
    public static int transit_type_minibus = 0x7f120dce;
    public static int transit_type_monit_sherut = 0x7f120dcf;
    public static int transit_type_monorail = 0x7f120dd0;
    /**
     * transit_type_mrt (0x7f120dd1), transit_type_mrt_lrt (0x7f120dd2) and transit_type_lrt
     * (0x7f120dc1) are three separate values. The combined name is not made from the other two.
     */
    public static int transit_type_mrt = 0x7f120dd1;
    public static int transit_type_mrt_lrt = 0x7f120dd2;
    public static int transit_type_national_rail = 0x7f120dd3;
    public static int transit_type_navebus = 0x7f120dd4;
    public static int transit_type_omnibus = 0x7f120dd5;
    public static int transit_type_p2p = 0x7f120dd6;
    public static int transit_type_people_mover = 0x7f120dd7;
    public static int transit_type_red_minibus = 0x7f120dd8;
    public static int transit_type_rer = 0x7f120dd9;
    public static int transit_type_river_bus = 0x7f120dda;
    public static int transit_type_ruftaxis = 0x7f120ddb;
    public static int transit_type_s_bahn = 0x7f120ddc;
    public static int transit_type_schnellbus = 0x7f120ddd;
    public static int transit_type_share_taxi = 0x7f120dde;
    /**
     * transit_type_shuttle and transit_type_shuttle_bus are distinct, adjacent values.
     */
    public static int transit_type_shuttle = 0x7f120ddf;
    public static int transit_type_shuttle_bus = 0x7f120de0;
    public static int transit_type_sitp = 0x7f120de1;
    public static int transit_type_skyrail = 0x7f120de2;
    public static int transit_type_songthaew = 0x7f120de3;
    public static int transit_type_strasenbahn = 0x7f120de4;
    public static int transit_type_streetcar = 0x7f120de5;
    public static int transit_type_subte = 0x7f120de6;
    public static int transit_type_tourist_bus = 0x7f120de7;
    public static int transit_type_train = 0x7f120de8;
    public static int transit_type_tramlink = 0x7f120de9;
    public static int transit_type_tramvia = 0x7f120dea;
    public static int transit_type_transmilenio = 0x7f120deb;
    /**
     * transit_type_trolebus (0x7f120dec) and transit_type_trolleybus (0x7f120ded) differ by one
     * letter and hold different numbers, so a spelling change here selects another entry.
     */
    public static int transit_type_trolebus = 0x7f120dec;
    public static int transit_type_trolleybus = 0x7f120ded;
    public static int transit_type_tube = 0x7f120dee;
    public static int transit_type_uvx = 0x7f120def;
    public static int transit_type_van = 0x7f120df0;
    public static int transit_type_vertical_elevator = 0x7f120df1;
    /**
     * units_min holds 0x7f120ea3, which differs from the plain min field at 0x7f120626. units_stop
     * (0x7f120ea8) and units_stops (0x7f120ea9) are adjacent, five above units_min.
     */
    public static int units_min = 0x7f120ea3;
    public static int units_stop = 0x7f120ea8;
    public static int units_stops = 0x7f120ea9;
    /**
     * 0x7f120f1b is the largest literal in the class. It is higher than voice_over_options at
     * 0x7f120f00, which is declared last, and it closes the first ascending run.
     */
    public static int voice_over_towards = 0x7f120f1b;
    /**
     * This field sits between the two ascending runs and fits neither. 0x7f120b8d is below the
     * voice_over_towards value just before it and above the abc_ value just after it. By value it
     * comes directly before std_extra_button at 0x7f120b8e, so declaration order cannot be treated
     * as sorted order.
     */
    public static int status_bar_notification_info_overflow = 0x7f120b8d;
    /**
     * The abc_ entries form a contiguous run of 27 fields from 0x7f120000 to 0x7f12001a, the
     * lowest values here. Even the first is nonzero because of the 0x7f12 prefix, and the second
     * run rises from here to the end of the class.
     */
    public static int abc_action_bar_home_description = 0x7f120000;
    public static int abc_action_bar_up_description = 0x7f120001;
    public static int abc_action_menu_overflow_description = 0x7f120002;
    public static int abc_action_mode_done = 0x7f120003;
    public static int abc_activity_chooser_view_see_all = 0x7f120004;
    public static int abc_activitychooserview_choose_application = 0x7f120005;
    public static int abc_capital_off = 0x7f120006;
    public static int abc_capital_on = 0x7f120007;
    public static int abc_menu_alt_shortcut_label = 0x7f120008;
    public static int abc_menu_ctrl_shortcut_label = 0x7f120009;
    public static int abc_menu_delete_shortcut_label = 0x7f12000a;
    public static int abc_menu_enter_shortcut_label = 0x7f12000b;
    public static int abc_menu_function_shortcut_label = 0x7f12000c;
    public static int abc_menu_meta_shortcut_label = 0x7f12000d;
    public static int abc_menu_shift_shortcut_label = 0x7f12000e;
    public static int abc_menu_space_shortcut_label = 0x7f12000f;
    public static int abc_menu_sym_shortcut_label = 0x7f120010;
    public static int abc_prepend_shortcut_label = 0x7f120011;
    public static int abc_search_hint = 0x7f120012;
    public static int abc_searchview_description_clear = 0x7f120013;
    public static int abc_searchview_description_query = 0x7f120014;
    public static int abc_searchview_description_search = 0x7f120015;
    public static int abc_searchview_description_submit = 0x7f120016;
    public static int abc_searchview_description_voice = 0x7f120017;
    public static int abc_shareactionprovider_share_with = 0x7f120018;
    public static int abc_shareactionprovider_share_with_application = 0x7f120019;
    public static int abc_toolbar_collapse_description = 0x7f12001a;
    /**
     * The three androidx_ entries take 0x7f12008e to 0x7f120090. By value they come after
     * action_view (0x7f12007c), which is declared in the first run.
     */
    public static int androidx_compose_foundation_autofill = 0x7f12008e;
    public static int androidx_compose_ui_autofill = 0x7f12008f;
    public static int androidx_startup = 0x7f120090;
    /**
     * appbar_scrolling_view_behavior at 0x7f12019f comes just below the ataf entries, which start
     * at 0x7f1201a8 in the first run.
     */
    public static int appbar_scrolling_view_behavior = 0x7f12019f;
    public static int bottom_sheet_behavior = 0x7f1201cf;
    /**
     * The seven call_notification_ fields take 0x7f1201ee to 0x7f1201f4, and calories and cancel
     * continue the sequence to 0x7f1201f6. Together they pick up directly after buy_ticket's
     * 0x7f1201ed.
     */
    public static int call_notification_answer_action = 0x7f1201ee;
    public static int call_notification_answer_video_action = 0x7f1201ef;
    public static int call_notification_decline_action = 0x7f1201f0;
    public static int call_notification_hang_up_action = 0x7f1201f1;
    public static int call_notification_incoming_text = 0x7f1201f2;
    public static int call_notification_ongoing_text = 0x7f1201f3;
    public static int call_notification_screening_text = 0x7f1201f4;
    public static int calories = 0x7f1201f5;
    /**
     * cancel (0x7f1201f6) is one of four cancel-like names with distinct values. The others are
     * action_cancel (0x7f12003a), mtrl_picker_cancel (0x7f12068b) and mtrl_timepicker_cancel
     * (0x7f1206b5).
     */
    public static int cancel = 0x7f1201f6;
    /**
     * The three character_counter_ fields are consecutive, from 0x7f12022b to 0x7f12022d.
     */
    public static int character_counter_content_description = 0x7f12022b;
    public static int character_counter_overflowed_content_description = 0x7f12022c;
    public static int character_counter_pattern = 0x7f12022d;
    public static int clear_text_end_icon_content_description = 0x7f12023f;
    public static int close_sheet = 0x7f120242;
    /**
     * The common_ group is a contiguous run of 18 fields from 0x7f1202d4 to 0x7f1202e5, including
     * common_open_on_phone and the two signin entries.
     */
    public static int common_google_play_services_enable_button = 0x7f1202d4;
    public static int common_google_play_services_enable_text = 0x7f1202d5;
    public static int common_google_play_services_enable_title = 0x7f1202d6;
    public static int common_google_play_services_install_button = 0x7f1202d7;
    public static int common_google_play_services_install_text = 0x7f1202d8;
    public static int common_google_play_services_install_title = 0x7f1202d9;
    public static int common_google_play_services_notification_channel_name = 0x7f1202da;
    public static int common_google_play_services_notification_ticker = 0x7f1202db;
    public static int common_google_play_services_unknown_issue = 0x7f1202dc;
    public static int common_google_play_services_unsupported_text = 0x7f1202dd;
    public static int common_google_play_services_update_button = 0x7f1202de;
    public static int common_google_play_services_update_text = 0x7f1202df;
    public static int common_google_play_services_update_title = 0x7f1202e0;
    public static int common_google_play_services_updating_text = 0x7f1202e1;
    public static int common_google_play_services_wear_update_text = 0x7f1202e2;
    public static int common_open_on_phone = 0x7f1202e3;
    public static int common_signin_button_text = 0x7f1202e4;
    public static int common_signin_button_text_long = 0x7f1202e5;
    /**
     * default_error_message (0x7f120333), general_error_title (0x7f12045c),
     * request_send_error_message (0x7f120a7c) and response_read_error_message (0x7f120a86) are
     * separate identifiers spread across the range.
     */
    public static int default_error_message = 0x7f120333;
    public static int default_popup_window_title = 0x7f120334;
    public static int delete = 0x7f120336;
    /**
     * done (0x7f120354) and dont_show_again (0x7f120355) are adjacent. dropdown_menu follows at
     * 0x7f120357.
     */
    public static int done = 0x7f120354;
    public static int dont_show_again = 0x7f120355;
    public static int dropdown_menu = 0x7f120357;
    public static int error_a11y_label = 0x7f120368;
    public static int error_icon_content_description = 0x7f120369;
    public static int exposed_dropdown_menu_content_description = 0x7f12036e;
    public static int fab_transformation_scrim_behavior = 0x7f120370;
    public static int fab_transformation_sheet_behavior = 0x7f120371;
    public static int general_error_title = 0x7f12045c;
    public static int hide_bottom_view_on_scroll_behavior = 0x7f12047b;
    public static int icon_content_description = 0x7f120497;
    public static int in_progress = 0x7f12049d;
    public static int indeterminate = 0x7f1204a4;
    public static int item_view_role_description = 0x7f1204b2;
    public static int lang_id = 0x7f1204bf;
    /**
     * The m3_ fields run contiguously from 0x7f120575 to 0x7f120585, and the m3c_ fields continue
     * without a gap from 0x7f120586. Together they form one unbroken stretch of 83 values ending
     * at 0x7f1205c7.
     */
    public static int m3_exceed_max_badge_text_suffix = 0x7f120575;
    public static int m3_loading_indicator_content_description = 0x7f120576;
    public static int m3_ref_typeface_brand_medium = 0x7f120577;
    public static int m3_ref_typeface_brand_regular = 0x7f120578;
    public static int m3_ref_typeface_plain_medium = 0x7f120579;
    public static int m3_ref_typeface_plain_regular = 0x7f12057a;
    public static int m3_sys_motion_easing_emphasized = 0x7f12057b;
    public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f12057c;
    public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f12057d;
    public static int m3_sys_motion_easing_emphasized_path_data = 0x7f12057e;
    public static int m3_sys_motion_easing_legacy = 0x7f12057f;
    public static int m3_sys_motion_easing_legacy_accelerate = 0x7f120580;
    public static int m3_sys_motion_easing_legacy_decelerate = 0x7f120581;
    public static int m3_sys_motion_easing_linear = 0x7f120582;
    public static int m3_sys_motion_easing_standard = 0x7f120583;
    public static int m3_sys_motion_easing_standard_accelerate = 0x7f120584;
    public static int m3_sys_motion_easing_standard_decelerate = 0x7f120585;
    public static int m3c_bottom_sheet_collapse_description = 0x7f120586;
    public static int m3c_bottom_sheet_dismiss_description = 0x7f120587;
    public static int m3c_bottom_sheet_drag_handle_description = 0x7f120588;
    public static int m3c_bottom_sheet_expand_description = 0x7f120589;
    public static int m3c_bottom_sheet_pane_title = 0x7f12058a;
    public static int m3c_date_input_headline = 0x7f12058b;
    public static int m3c_date_input_headline_description = 0x7f12058c;
    public static int m3c_date_input_invalid_for_pattern = 0x7f12058d;
    public static int m3c_date_input_invalid_not_allowed = 0x7f12058e;
    public static int m3c_date_input_invalid_year_range = 0x7f12058f;
    public static int m3c_date_input_label = 0x7f120590;
    public static int m3c_date_input_no_input_description = 0x7f120591;
    public static int m3c_date_input_title = 0x7f120592;
    public static int m3c_date_picker_headline = 0x7f120593;
    public static int m3c_date_picker_headline_description = 0x7f120594;
    public static int m3c_date_picker_navigate_to_year_description = 0x7f120595;
    public static int m3c_date_picker_no_selection_description = 0x7f120596;
    public static int m3c_date_picker_scroll_to_earlier_years = 0x7f120597;
    public static int m3c_date_picker_scroll_to_later_years = 0x7f120598;
    public static int m3c_date_picker_switch_to_calendar_mode = 0x7f120599;
    public static int m3c_date_picker_switch_to_day_selection = 0x7f12059a;
    public static int m3c_date_picker_switch_to_input_mode = 0x7f12059b;
    public static int m3c_date_picker_switch_to_next_month = 0x7f12059c;
    public static int m3c_date_picker_switch_to_previous_month = 0x7f12059d;
    public static int m3c_date_picker_switch_to_year_selection = 0x7f12059e;
    public static int m3c_date_picker_title = 0x7f12059f;
    public static int m3c_date_picker_today_description = 0x7f1205a0;
    public static int m3c_date_picker_year_picker_pane_title = 0x7f1205a1;
    public static int m3c_date_range_input_invalid_range_input = 0x7f1205a2;
    public static int m3c_date_range_input_title = 0x7f1205a3;
    public static int m3c_date_range_picker_day_in_range = 0x7f1205a4;
    public static int m3c_date_range_picker_end_headline = 0x7f1205a5;
    public static int m3c_date_range_picker_scroll_to_next_month = 0x7f1205a6;
    public static int m3c_date_range_picker_scroll_to_previous_month = 0x7f1205a7;
    public static int m3c_date_range_picker_start_headline = 0x7f1205a8;
    public static int m3c_date_range_picker_title = 0x7f1205a9;
    public static int m3c_dialog = 0x7f1205aa;
    public static int m3c_dropdown_menu_collapsed = 0x7f1205ab;
    public static int m3c_dropdown_menu_expanded = 0x7f1205ac;
    public static int m3c_dropdown_menu_toggle = 0x7f1205ad;
    public static int m3c_floating_toolbar_collapse = 0x7f1205ae;
    public static int m3c_floating_toolbar_expand = 0x7f1205af;
    public static int m3c_search_bar_search = 0x7f1205b0;
    public static int m3c_snackbar_dismiss = 0x7f1205b1;
    public static int m3c_snackbar_pane_title = 0x7f1205b2;
    public static int m3c_suggestions_available = 0x7f1205b3;
    public static int m3c_time_input_dialog_title = 0x7f1205b4;
    /**
     * m3c_time_picker_am (0x7f1205b5) and material_timepicker_am (0x7f1205eb) are different
     * identifiers. The same holds for the matching pm, hour and minute names in the two groups.
     */
    public static int m3c_time_picker_am = 0x7f1205b5;
    public static int m3c_time_picker_dialog_title = 0x7f1205b6;
    public static int m3c_time_picker_hour = 0x7f1205b7;
    public static int m3c_time_picker_hour_24h_suffix = 0x7f1205b8;
    public static int m3c_time_picker_hour_selection = 0x7f1205b9;
    public static int m3c_time_picker_hour_suffix = 0x7f1205ba;
    public static int m3c_time_picker_hour_text_field = 0x7f1205bb;
    public static int m3c_time_picker_minute = 0x7f1205bc;
    public static int m3c_time_picker_minute_selection = 0x7f1205bd;
    public static int m3c_time_picker_minute_suffix = 0x7f1205be;
    public static int m3c_time_picker_minute_text_field = 0x7f1205bf;
    public static int m3c_time_picker_period_toggle_description = 0x7f1205c0;
    public static int m3c_time_picker_pm = 0x7f1205c1;
    public static int m3c_time_picker_toggle_keyboard = 0x7f1205c2;
    public static int m3c_time_picker_toggle_touch = 0x7f1205c3;
    public static int m3c_tooltip_long_press_label = 0x7f1205c4;
    public static int m3c_tooltip_pane_description = 0x7f1205c5;
    public static int m3c_wide_navigation_rail_close_rail = 0x7f1205c6;
    public static int m3c_wide_navigation_rail_pane_title = 0x7f1205c7;
    /**
     * The material_ group is contiguous, with 22 fields from 0x7f1205dc to 0x7f1205f1.
     * map_tapped_location, declared in the first run at 0x7f1205d3, falls just below it.
     */
    public static int material_clock_display_divider = 0x7f1205dc;
    public static int material_clock_toggle_content_description = 0x7f1205dd;
    public static int material_hour_24h_suffix = 0x7f1205de;
    public static int material_hour_selection = 0x7f1205df;
    public static int material_hour_suffix = 0x7f1205e0;
    public static int material_minute_selection = 0x7f1205e1;
    public static int material_minute_suffix = 0x7f1205e2;
    public static int material_motion_easing_accelerated = 0x7f1205e3;
    public static int material_motion_easing_decelerated = 0x7f1205e4;
    public static int material_motion_easing_emphasized = 0x7f1205e5;
    public static int material_motion_easing_linear = 0x7f1205e6;
    public static int material_motion_easing_standard = 0x7f1205e7;
    public static int material_slider_range_end = 0x7f1205e8;
    public static int material_slider_range_start = 0x7f1205e9;
    public static int material_slider_value = 0x7f1205ea;
    public static int material_timepicker_am = 0x7f1205eb;
    public static int material_timepicker_clock_mode_description = 0x7f1205ec;
    public static int material_timepicker_hour = 0x7f1205ed;
    public static int material_timepicker_minute = 0x7f1205ee;
    public static int material_timepicker_pm = 0x7f1205ef;
    public static int material_timepicker_select_time = 0x7f1205f0;
    public static int material_timepicker_text_input_mode_description = 0x7f1205f1;
    /**
     * min (0x7f120626) is followed by minutes_span_active_zero (0x7f120629) and
     * minutes_span_passive_zero (0x7f12062a). Despite the shared prefix, none of these equals
     * units_min.
     */
    public static int min = 0x7f120626;
    public static int minutes_span_active_zero = 0x7f120629;
    public static int minutes_span_passive_zero = 0x7f12062a;
    /**
     * The mtrl_ group is a contiguous run of 66 fields from 0x7f120675 to 0x7f1206b6, from the
     * badge and checkbox entries through the picker and switch entries to the timepicker buttons.
     */
    public static int mtrl_badge_numberless_content_description = 0x7f120675;
    public static int mtrl_button_collapsed_content_description = 0x7f120676;
    public static int mtrl_button_expanded_content_description = 0x7f120677;
    public static int mtrl_checkbox_button_icon_path_checked = 0x7f120678;
    public static int mtrl_checkbox_button_icon_path_group_name = 0x7f120679;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f12067a;
    public static int mtrl_checkbox_button_icon_path_name = 0x7f12067b;
    public static int mtrl_checkbox_button_path_checked = 0x7f12067c;
    public static int mtrl_checkbox_button_path_group_name = 0x7f12067d;
    public static int mtrl_checkbox_button_path_name = 0x7f12067e;
    public static int mtrl_checkbox_button_path_unchecked = 0x7f12067f;
    public static int mtrl_checkbox_state_description_checked = 0x7f120680;
    public static int mtrl_checkbox_state_description_indeterminate = 0x7f120681;
    public static int mtrl_checkbox_state_description_unchecked = 0x7f120682;
    public static int mtrl_chip_close_icon_content_description = 0x7f120683;
    /**
     * mtrl_exceed_max_badge_number_suffix (0x7f120685) is separate from
     * m3_exceed_max_badge_text_suffix (0x7f120575).
     */
    public static int mtrl_exceed_max_badge_number_content_description = 0x7f120684;
    public static int mtrl_exceed_max_badge_number_suffix = 0x7f120685;
    public static int mtrl_picker_a11y_next_month = 0x7f120686;
    public static int mtrl_picker_a11y_prev_month = 0x7f120687;
    public static int mtrl_picker_announce_current_range_selection = 0x7f120688;
    public static int mtrl_picker_announce_current_selection = 0x7f120689;
    public static int mtrl_picker_announce_current_selection_none = 0x7f12068a;
    public static int mtrl_picker_cancel = 0x7f12068b;
    public static int mtrl_picker_confirm = 0x7f12068c;
    public static int mtrl_picker_date_header_selected = 0x7f12068d;
    public static int mtrl_picker_date_header_title = 0x7f12068e;
    public static int mtrl_picker_date_header_unselected = 0x7f12068f;
    public static int mtrl_picker_day_of_week_column_header = 0x7f120690;
    public static int mtrl_picker_end_date_description = 0x7f120691;
    public static int mtrl_picker_invalid_format = 0x7f120692;
    public static int mtrl_picker_invalid_format_example = 0x7f120693;
    public static int mtrl_picker_invalid_format_use = 0x7f120694;
    public static int mtrl_picker_invalid_range = 0x7f120695;
    public static int mtrl_picker_navigate_to_current_year_description = 0x7f120696;
    public static int mtrl_picker_navigate_to_year_description = 0x7f120697;
    public static int mtrl_picker_out_of_range = 0x7f120698;
    public static int mtrl_picker_range_header_only_end_selected = 0x7f120699;
    public static int mtrl_picker_range_header_only_start_selected = 0x7f12069a;
    public static int mtrl_picker_range_header_selected = 0x7f12069b;
    public static int mtrl_picker_range_header_title = 0x7f12069c;
    public static int mtrl_picker_range_header_unselected = 0x7f12069d;
    public static int mtrl_picker_save = 0x7f12069e;
    public static int mtrl_picker_start_date_description = 0x7f12069f;
    public static int mtrl_picker_text_input_date_hint = 0x7f1206a0;
    public static int mtrl_picker_text_input_date_range_end_hint = 0x7f1206a1;
    public static int mtrl_picker_text_input_date_range_start_hint = 0x7f1206a2;
    public static int mtrl_picker_text_input_day_abbr = 0x7f1206a3;
    public static int mtrl_picker_text_input_month_abbr = 0x7f1206a4;
    public static int mtrl_picker_text_input_year_abbr = 0x7f1206a5;
    public static int mtrl_picker_today_description = 0x7f1206a6;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1206a7;
    public static int mtrl_picker_toggle_to_day_selection = 0x7f1206a8;
    public static int mtrl_picker_toggle_to_text_input_mode = 0x7f1206a9;
    public static int mtrl_picker_toggle_to_year_selection = 0x7f1206aa;
    public static int mtrl_picker_toggled_to_day_selection = 0x7f1206ab;
    public static int mtrl_picker_toggled_to_year_selection = 0x7f1206ac;
    public static int mtrl_switch_thumb_group_name = 0x7f1206ad;
    public static int mtrl_switch_thumb_path_checked = 0x7f1206ae;
    public static int mtrl_switch_thumb_path_morphing = 0x7f1206af;
    public static int mtrl_switch_thumb_path_name = 0x7f1206b0;
    public static int mtrl_switch_thumb_path_pressed = 0x7f1206b1;
    public static int mtrl_switch_thumb_path_unchecked = 0x7f1206b2;
    public static int mtrl_switch_track_decoration_path = 0x7f1206b3;
    public static int mtrl_switch_track_path = 0x7f1206b4;
    public static int mtrl_timepicker_cancel = 0x7f1206b5;
    public static int mtrl_timepicker_confirm = 0x7f1206b6;
    /**
     * The nav_rail_ pair takes 0x7f1206e2 and 0x7f1206e3. navigation_menu, declared in the first
     * run, follows at 0x7f1206e5.
     */
    public static int nav_rail_collapsed_a11y_label = 0x7f1206e2;
    public static int nav_rail_expanded_a11y_label = 0x7f1206e3;
    /**
     * not_selected (0x7f120701) and selected (0x7f120ad7) are far apart, so neither value can be
     * derived from the other.
     */
    public static int not_selected = 0x7f120701;
    /**
     * password_toggle_content_description (0x7f12077a) is followed by the four path_ entries, from
     * 0x7f12077b to 0x7f12077e.
     */
    public static int password_toggle_content_description = 0x7f12077a;
    public static int path_password_eye = 0x7f12077b;
    public static int path_password_eye_mask_strike_through = 0x7f12077c;
    public static int path_password_eye_mask_visible = 0x7f12077d;
    public static int path_password_strike_through = 0x7f12077e;
    /**
     * privacy_text (0x7f120a13) and privacy_url (0x7f120a18) are five apart, with no field here
     * taking the values between them.
     */
    public static int privacy_text = 0x7f120a13;
    public static int privacy_url = 0x7f120a18;
    /**
     * range_end (0x7f120a5a) and range_start (0x7f120a5b) are adjacent. They are separate from
     * material_slider_range_end and material_slider_range_start.
     */
    public static int range_end = 0x7f120a5a;
    public static int range_start = 0x7f120a5b;
    public static int request_send_error_message = 0x7f120a7c;
    public static int response_read_error_message = 0x7f120a86;
    /**
     * search_menu_title (0x7f120acb), action_search (0x7f120066) and m3c_search_bar_search
     * (0x7f1205b0) are three distinct search identifiers.
     */
    public static int search_menu_title = 0x7f120acb;
    public static int searchbar_scrolling_view_behavior = 0x7f120ad3;
    public static int searchview_clear_text_content_description = 0x7f120ad4;
    public static int searchview_navigation_content_description = 0x7f120ad5;
    public static int selected = 0x7f120ad7;
    /**
     * The two side_sheet_ fields are adjacent, at 0x7f120b4f and 0x7f120b50.
     */
    public static int side_sheet_accessibility_pane_title = 0x7f120b4f;
    public static int side_sheet_behavior = 0x7f120b50;
    /**
     * snackbar_pane_title (0x7f120b62) is distinct from m3c_snackbar_pane_title (0x7f1205b2).
     */
    public static int snackbar_pane_title = 0x7f120b62;
    /**
     * state_empty, state_off and state_on take consecutive values from 0x7f120b68 to 0x7f120b6a.
     * They are separate from abc_capital_off and abc_capital_on.
     */
    public static int state_empty = 0x7f120b68;
    public static int state_off = 0x7f120b69;
    public static int state_on = 0x7f120b6a;
    /**
     * The four std_ fields take 0x7f120b8e to 0x7f120b91. Their immediate value predecessor,
     * 0x7f120b8d, is the out-of-sequence status_bar_notification_info_overflow declared earlier.
     */
    public static int std_extra_button = 0x7f120b8e;
    public static int std_negative_button = 0x7f120b8f;
    public static int std_neutral_button = 0x7f120b90;
    public static int std_positive_button = 0x7f120b91;
    /**
     * The four string_list_delimiter_ fields are consecutive, from 0x7f120bb1 to 0x7f120bb4.
     */
    public static int string_list_delimiter_arrow_left = 0x7f120bb1;
    public static int string_list_delimiter_arrow_right = 0x7f120bb2;
    public static int string_list_delimiter_dot = 0x7f120bb3;
    public static int string_list_delimiter_pipe = 0x7f120bb4;
    /**
     * switch_role (0x7f120c46) and tab (0x7f120c47) are adjacent values.
     */
    public static int switch_role = 0x7f120c46;
    public static int tab = 0x7f120c47;
    public static int template_percent = 0x7f120c53;
    /**
     * terms_of_service_link (0x7f120c58) and terms_of_use_url (0x7f120c59) are adjacent.
     * ataf_terms_of_use_action, at 0x7f1201ab, is yet another separate identifier.
     */
    public static int terms_of_service_link = 0x7f120c58;
    public static int terms_of_use_url = 0x7f120c59;
    /**
     * tooltip_description (0x7f120d99) and tooltip_label (0x7f120d9a) come just below the
     * transfer_ values in the first run. They are distinct from m3c_tooltip_long_press_label and
     * m3c_tooltip_pane_description.
     */
    public static int tooltip_description = 0x7f120d99;
    public static int tooltip_label = 0x7f120d9a;
    /**
     * The five voice_over_ fields here take 0x7f120ed9, 0x7f120eda, 0x7f120edd, 0x7f120eeb and
     * 0x7f120f00, with gaps between them. voice_over_towards, declared in the first run at
     * 0x7f120f1b, is higher still. No initializer block follows, so these field initializers are
     * the only source of the values.
     */
    public static int voice_over_close_button = 0x7f120ed9;
    public static int voice_over_collapse = 0x7f120eda;
    public static int voice_over_expand = 0x7f120edd;
    public static int voice_over_line = 0x7f120eeb;
    public static int voice_over_options = 0x7f120f00;
}
