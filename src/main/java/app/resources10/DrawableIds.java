/*
 * Holds a table of 262 named int ids as public static fields of one final class, with no methods
 * and no other state. Callers read a field by name and pass the number on, and nothing here
 * resolves, checks or changes an id. The fields are not final, so Java does not inline them into
 * other classes as compile-time constants. Each read therefore fetches the current value, and any
 * code can overwrite one at runtime. The declared values strictly ascend from 2131230901 to
 * 2131232597 and are all distinct, but they leave gaps between runs.
 */
package app.resources10;

/**
 * Being final blocks subclassing. With no constructor declared, Java supplies a public no-argument
 * one, so instances can be made, but they carry nothing: every field is static and shared through
 * the class itself.
 */
public final class DrawableIds {
	/**
	 * Lowest value in the table. From here to abc_vector_test the fields form one unbroken run of
	 * 79 values, 2131230901 through 2131230979, each one above the last. Inside this run only,
	 * subtracting 2131230901 gives a field's position: 0 here and 78 for abc_vector_test.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 2131230901;
	/**
	 * Every field is public, static and non-final, so an assignment from anywhere changes the
	 * value for all readers of this class in the same class loader. Nothing keeps the values
	 * distinct after such a write.
	 */
	public static int abc_action_bar_item_background_material = 2131230902;
	public static int abc_btn_borderless_material = 2131230903;
	public static int abc_btn_check_material = 2131230904;
	public static int abc_btn_check_material_anim = 2131230905;
	public static int abc_btn_check_to_on_mtrl_000 = 2131230906;
	public static int abc_btn_check_to_on_mtrl_015 = 2131230907;
	public static int abc_btn_colored_material = 2131230908;
	public static int abc_btn_default_mtrl_shape = 2131230909;
	public static int abc_btn_radio_material = 2131230910;
	public static int abc_btn_radio_material_anim = 2131230911;
	public static int abc_btn_radio_to_on_mtrl_000 = 2131230912;
	public static int abc_btn_radio_to_on_mtrl_015 = 2131230913;
	public static int abc_btn_switch_to_on_mtrl_00001 = 2131230914;
	public static int abc_btn_switch_to_on_mtrl_00012 = 2131230915;
	public static int abc_cab_background_internal_bg = 2131230916;
	public static int abc_cab_background_top_material = 2131230917;
	public static int abc_cab_background_top_mtrl_alpha = 2131230918;
	public static int abc_control_background_material = 2131230919;
	public static int abc_dialog_material_background = 2131230920;
	public static int abc_edit_text_material = 2131230921;
	public static int abc_ic_ab_back_material = 2131230922;
	public static int abc_ic_arrow_drop_right_black_24dp = 2131230923;
	public static int abc_ic_clear_material = 2131230924;
	public static int abc_ic_commit_search_api_mtrl_alpha = 2131230925;
	public static int abc_ic_go_search_api_material = 2131230926;
	public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230927;
	public static int abc_ic_menu_cut_mtrl_alpha = 2131230928;
	public static int abc_ic_menu_overflow_material = 2131230929;
	public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230930;
	public static int abc_ic_menu_selectall_mtrl_alpha = 2131230931;
	public static int abc_ic_menu_share_mtrl_alpha = 2131230932;
	public static int abc_ic_search_api_material = 2131230933;
	public static int abc_ic_voice_search_api_material = 2131230934;
	public static int abc_item_background_holo_dark = 2131230935;
	public static int abc_item_background_holo_light = 2131230936;
	public static int abc_list_divider_material = 2131230937;
	public static int abc_list_divider_mtrl_alpha = 2131230938;
	public static int abc_list_focused_holo = 2131230939;
	public static int abc_list_longpressed_holo = 2131230940;
	public static int abc_list_pressed_holo_dark = 2131230941;
	public static int abc_list_pressed_holo_light = 2131230942;
	public static int abc_list_selector_background_transition_holo_dark = 2131230943;
	public static int abc_list_selector_background_transition_holo_light = 2131230944;
	public static int abc_list_selector_disabled_holo_dark = 2131230945;
	public static int abc_list_selector_disabled_holo_light = 2131230946;
	public static int abc_list_selector_holo_dark = 2131230947;
	public static int abc_list_selector_holo_light = 2131230948;
	public static int abc_menu_hardkey_panel_mtrl_mult = 2131230949;
	public static int abc_popup_background_mtrl_mult = 2131230950;
	public static int abc_ratingbar_indicator_material = 2131230951;
	public static int abc_ratingbar_material = 2131230952;
	public static int abc_ratingbar_small_material = 2131230953;
	public static int abc_scrubber_control_off_mtrl_alpha = 2131230954;
	public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230955;
	public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230956;
	public static int abc_scrubber_primary_mtrl_alpha = 2131230957;
	public static int abc_scrubber_track_mtrl_alpha = 2131230958;
	public static int abc_seekbar_thumb_material = 2131230959;
	public static int abc_seekbar_tick_mark_material = 2131230960;
	public static int abc_seekbar_track_material = 2131230961;
	public static int abc_spinner_mtrl_am_alpha = 2131230962;
	public static int abc_spinner_textfield_background_material = 2131230963;
	public static int abc_star_black_48dp = 2131230964;
	public static int abc_star_half_black_48dp = 2131230965;
	public static int abc_switch_thumb_material = 2131230966;
	public static int abc_switch_track_mtrl_alpha = 2131230967;
	public static int abc_tab_indicator_material = 2131230968;
	public static int abc_tab_indicator_mtrl_alpha = 2131230969;
	public static int abc_text_cursor_material = 2131230970;
	public static int abc_text_select_handle_left_mtrl = 2131230971;
	public static int abc_text_select_handle_middle_mtrl = 2131230972;
	public static int abc_text_select_handle_right_mtrl = 2131230973;
	public static int abc_textfield_activated_mtrl_alpha = 2131230974;
	public static int abc_textfield_default_mtrl_alpha = 2131230975;
	public static int abc_textfield_search_activated_mtrl_alpha = 2131230976;
	public static int abc_textfield_search_default_mtrl_alpha = 2131230977;
	public static int abc_textfield_search_material = 2131230978;
	public static int abc_vector_test = 2131230979;
	/**
	 * First break in the sequence: abc_vector_test holds 2131230979 and this field 2131231019,
	 * which is 40 higher. Ids are not contiguous across the table, so the next name's id must
	 * never be computed as the previous value plus one across such a break.
	 */
	public static int avd_hide_password = 2131231019;
	public static int avd_show_password = 2131231020;
	/**
	 * These two fields hold adjacent values, 2131231036 and 2131231037. The next field jumps 14 to
	 * 2131231051, showing that runs here are short and separated by uneven steps.
	 */
	public static int bg_rounded_corners = 2131231036;
	public static int bg_rounded_corners_8 = 2131231037;
	public static int btn_checkbox_checked_mtrl = 2131231051;
	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231052;
	public static int btn_checkbox_unchecked_mtrl = 2131231053;
	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231054;
	public static int btn_radio_off_mtrl = 2131231084;
	public static int btn_radio_off_to_on_mtrl_animation = 2131231085;
	public static int btn_radio_on_mtrl = 2131231086;
	public static int btn_radio_on_to_off_mtrl_animation = 2131231087;
	/**
	 * The nineteen fields of this common_ group run 2131231158 through 2131231176 with no break. A
	 * new field placed inside the group by name would collide with a neighbour unless every later
	 * value shifts.
	 */
	public static int common_full_open_on_phone = 2131231158;
	public static int common_google_signin_btn_icon_dark = 2131231159;
	public static int common_google_signin_btn_icon_dark_focused = 2131231160;
	public static int common_google_signin_btn_icon_dark_normal = 2131231161;
	public static int common_google_signin_btn_icon_dark_normal_background = 2131231162;
	public static int common_google_signin_btn_icon_disabled = 2131231163;
	public static int common_google_signin_btn_icon_light = 2131231164;
	public static int common_google_signin_btn_icon_light_focused = 2131231165;
	public static int common_google_signin_btn_icon_light_normal = 2131231166;
	public static int common_google_signin_btn_icon_light_normal_background = 2131231167;
	public static int common_google_signin_btn_text_dark = 2131231168;
	public static int common_google_signin_btn_text_dark_focused = 2131231169;
	public static int common_google_signin_btn_text_dark_normal = 2131231170;
	public static int common_google_signin_btn_text_dark_normal_background = 2131231171;
	public static int common_google_signin_btn_text_disabled = 2131231172;
	public static int common_google_signin_btn_text_light = 2131231173;
	public static int common_google_signin_btn_text_light_focused = 2131231174;
	public static int common_google_signin_btn_text_light_normal = 2131231175;
	public static int common_google_signin_btn_text_light_normal_background = 2131231176;
	public static int design_fab_background = 2131231179;
	public static int design_ic_visibility = 2131231180;
	public static int design_ic_visibility_off = 2131231181;
	public static int design_password_eye = 2131231182;
	public static int design_snackbar_background = 2131231183;
	/**
	 * Names and values ascend together across all 262 fields. For example, divider_horizontal_full
	 * holds 2131231188 and divider_horizontal_start holds 2131231198, a step of 10 between
	 * neighbours in name order. A field added here must keep both orders intact, or the strict
	 * ascent that holds across the table breaks.
	 */
	public static int divider_horizontal = 2131231187;
	public static int divider_horizontal_full = 2131231188;
	public static int divider_horizontal_start = 2131231198;
	public static int divider_vertical_full = 2131231199;
	public static int googleg_disabled_color_18 = 2131231208;
	public static int googleg_standard_color_18 = 2131231209;
	/**
	 * Another break: googleg_standard_color_18 holds 2131231209 and this field 2131231297, which
	 * is 88 higher. The ic_ fields that follow come in short runs split by gaps of 11, 43, 40, 9
	 * and 31 before the eleven-field run below.
	 */
	public static int ic_arrow_back_black_24 = 2131231297;
	public static int ic_arrow_end_12 = 2131231308;
	public static int ic_call_answer = 2131231351;
	public static int ic_call_answer_low = 2131231352;
	public static int ic_call_answer_video = 2131231353;
	public static int ic_call_answer_video_low = 2131231354;
	public static int ic_call_decline = 2131231355;
	public static int ic_call_decline_low = 2131231356;
	public static int ic_clear_black_24 = 2131231396;
	public static int ic_clock_black_24dp = 2131231405;
	/**
	 * Eleven consecutive values, 2131231436 through 2131231446, one per field in this group. The
	 * last of them is 10 above the first.
	 */
	public static int ic_credit_card_american_express = 2131231436;
	public static int ic_credit_card_bancontact = 2131231437;
	public static int ic_credit_card_diners_club = 2131231438;
	public static int ic_credit_card_discover = 2131231439;
	public static int ic_credit_card_isracard = 2131231440;
	public static int ic_credit_card_jcb = 2131231441;
	public static int ic_credit_card_maestro = 2131231442;
	public static int ic_credit_card_mastercard = 2131231443;
	public static int ic_credit_card_unionpay = 2131231444;
	public static int ic_credit_card_unknown = 2131231445;
	public static int ic_credit_card_visa = 2131231446;
	public static int ic_expand_less_22px = 2131231497;
	public static int ic_expand_more_22px = 2131231498;
	public static int ic_keyboard_black_24dp = 2131231547;
	/**
	 * Three consecutive values, 2131231575 to 2131231577. ic_more_options_24 then sits at
	 * 2131231608 and the ic_mtrl_ fields resume at 2131231610, so a gap of 1 separates two groups
	 * that share no prefix.
	 */
	public static int ic_m3_chip_check = 2131231575;
	public static int ic_m3_chip_checked_circle = 2131231576;
	public static int ic_m3_chip_close = 2131231577;
	public static int ic_more_options_24 = 2131231608;
	public static int ic_mtrl_arrow_circle = 2131231610;
	public static int ic_mtrl_checked_circle = 2131231611;
	public static int ic_mtrl_chip_checked_black = 2131231612;
	public static int ic_mtrl_chip_checked_circle = 2131231613;
	public static int ic_mtrl_chip_close_circle = 2131231614;
	public static int ic_play_24 = 2131231658;
	public static int ic_search_black_24 = 2131231750;
	public static int ic_stop_24 = 2131231793;
	/**
	 * Widest break in the table: ic_stop_24 holds 2131231793 and this field 2131232259, which is
	 * 466 higher. From here the twelve m3_ fields run unbroken to 2131232270.
	 */
	public static int m3_avd_hide_password = 2131232259;
	public static int m3_avd_show_password = 2131232260;
	public static int m3_bottom_sheet_drag_handle = 2131232261;
	public static int m3_password_eye = 2131232262;
	public static int m3_popupmenu_background_overlay = 2131232263;
	public static int m3_radiobutton_ripple = 2131232264;
	public static int m3_selection_control_ripple = 2131232265;
	public static int m3_split_button_chevron_avd = 2131232266;
	public static int m3_tabs_background = 2131232267;
	public static int m3_tabs_line_indicator = 2131232268;
	public static int m3_tabs_rounded_line_indicator = 2131232269;
	public static int m3_tabs_transparent_background = 2131232270;
	/**
	 * Ten consecutive values, 2131232287 through 2131232296. They sit 17 above the last m3_ value
	 * and 4 below the first mtrl_ value.
	 */
	public static int material_cursor_drawable = 2131232287;
	public static int material_ic_calendar_black_24dp = 2131232288;
	public static int material_ic_clear_black_24dp = 2131232289;
	public static int material_ic_edit_black_24dp = 2131232290;
	public static int material_ic_keyboard_arrow_left_black_24dp = 2131232291;
	public static int material_ic_keyboard_arrow_next_black_24dp = 2131232292;
	public static int material_ic_keyboard_arrow_previous_black_24dp = 2131232293;
	public static int material_ic_keyboard_arrow_right_black_24dp = 2131232294;
	public static int material_ic_menu_arrow_down_black_24dp = 2131232295;
	public static int material_ic_menu_arrow_up_black_24dp = 2131232296;
	/**
	 * Second-longest unbroken run: 37 fields take 2131232300 through 2131232336. The checkbox,
	 * switch-thumb and tab entries interleave by name yet still step by exactly one, because name
	 * order and value order agree throughout.
	 */
	public static int mtrl_bottomsheet_drag_handle = 2131232300;
	public static int mtrl_checkbox_button = 2131232301;
	public static int mtrl_checkbox_button_checked_unchecked = 2131232302;
	public static int mtrl_checkbox_button_icon = 2131232303;
	public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131232304;
	public static int mtrl_checkbox_button_icon_checked_unchecked = 2131232305;
	public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131232306;
	public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232307;
	public static int mtrl_checkbox_button_icon_unchecked_checked = 2131232308;
	public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232309;
	public static int mtrl_checkbox_button_unchecked_checked = 2131232310;
	public static int mtrl_dialog_background = 2131232311;
	public static int mtrl_dropdown_arrow = 2131232312;
	public static int mtrl_ic_arrow_drop_down = 2131232313;
	public static int mtrl_ic_arrow_drop_up = 2131232314;
	public static int mtrl_ic_cancel = 2131232315;
	public static int mtrl_ic_check_mark = 2131232316;
	public static int mtrl_ic_checkbox_checked = 2131232317;
	public static int mtrl_ic_checkbox_unchecked = 2131232318;
	public static int mtrl_ic_error = 2131232319;
	public static int mtrl_ic_indeterminate = 2131232320;
	public static int mtrl_navigation_bar_item_background = 2131232321;
	public static int mtrl_popupmenu_background = 2131232322;
	public static int mtrl_popupmenu_background_overlay = 2131232323;
	public static int mtrl_switch_thumb = 2131232324;
	public static int mtrl_switch_thumb_checked = 2131232325;
	public static int mtrl_switch_thumb_checked_pressed = 2131232326;
	public static int mtrl_switch_thumb_checked_unchecked = 2131232327;
	public static int mtrl_switch_thumb_pressed = 2131232328;
	public static int mtrl_switch_thumb_pressed_checked = 2131232329;
	public static int mtrl_switch_thumb_pressed_unchecked = 2131232330;
	public static int mtrl_switch_thumb_unchecked = 2131232331;
	public static int mtrl_switch_thumb_unchecked_checked = 2131232332;
	public static int mtrl_switch_thumb_unchecked_pressed = 2131232333;
	public static int mtrl_switch_track = 2131232334;
	public static int mtrl_switch_track_decoration = 2131232335;
	public static int mtrl_tabs_default_indicator = 2131232336;
	/**
	 * After the mtrl_ run ends at 2131232336 this field jumps 27 to 2131232363. The notification_
	 * entries that follow mix single values with two short runs, 2131232369 to 2131232374 and
	 * 2131232391 to 2131232396.
	 */
	public static int navigation_empty_icon = 2131232363;
	public static int notification_action_background = 2131232366;
	public static int notification_bg = 2131232369;
	public static int notification_bg_low = 2131232370;
	public static int notification_bg_low_normal = 2131232371;
	public static int notification_bg_low_pressed = 2131232372;
	public static int notification_bg_normal = 2131232373;
	public static int notification_bg_normal_pressed = 2131232374;
	public static int notification_icon_background = 2131232391;
	public static int notification_oversize_large_icon_bg = 2131232392;
	public static int notification_template_icon_bg = 2131232393;
	public static int notification_template_icon_low_bg = 2131232394;
	public static int notification_tile_bg = 2131232395;
	public static int notify_panel_notification_icon_bg = 2131232396;
	/**
	 * Four consecutive values, 2131232407 to 2131232410. The two selectable_ fields after them
	 * skip values, 2131232414 then 2131232416, so consecutive names do not always mean consecutive
	 * ids.
	 */
	public static int places_ic_clear = 2131232407;
	public static int places_ic_search = 2131232408;
	public static int powered_by_google_dark = 2131232409;
	public static int powered_by_google_light = 2131232410;
	public static int selectable_bg = 2131232414;
	public static int selectable_bg_rounded_corners = 2131232416;
	public static int test_level_drawable = 2131232432;
	public static int tooltip_frame_dark = 2131232445;
	public static int tooltip_frame_light = 2131232446;
	/**
	 * The wdg_ group is the last block and the most fragmented. Its values run from 2131232468 to
	 * 2131232597 in seven runs, with an 88-step break between wdg_dialog_background_no_corners and
	 * wdg_numeric_stepper_ic_add_16.
	 */
	public static int wdg_ab_close_24_control_normal = 2131232468;
	public static int wdg_chip_ic_checked_16 = 2131232476;
	public static int wdg_chip_ic_close_16 = 2131232477;
	public static int wdg_cursor_20 = 2131232481;
	public static int wdg_dialog_background = 2131232483;
	public static int wdg_dialog_background_no_corners = 2131232484;
	/**
	 * Five consecutive values, 2131232572 through 2131232576, shared by the numeric_stepper fields
	 * and wdg_popup_window_background. Here a run spans two name groups.
	 */
	public static int wdg_numeric_stepper_ic_add_16 = 2131232572;
	public static int wdg_numeric_stepper_ic_add_42 = 2131232573;
	public static int wdg_numeric_stepper_ic_subtract_16 = 2131232574;
	public static int wdg_numeric_stepper_ic_subtract_42 = 2131232575;
	public static int wdg_popup_window_background = 2131232576;
	/**
	 * Six consecutive values, 2131232579 through 2131232584. Each size suffix, 16 and 56, has its
	 * own base, background and progress entry in that same order.
	 */
	public static int wdg_rating_bar_16 = 2131232579;
	public static int wdg_rating_bar_16_background = 2131232580;
	public static int wdg_rating_bar_16_progress = 2131232581;
	public static int wdg_rating_bar_56 = 2131232582;
	public static int wdg_rating_bar_56_background = 2131232583;
	public static int wdg_rating_bar_56_progress = 2131232584;
	/**
	 * The final run covers six fields, 2131232592 through 2131232597, each one above the last, and
	 * ends the table.
	 */
	public static int wdg_swipe_button_shape = 2131232592;
	public static int wdg_swipe_button_thumb_off = 2131232593;
	public static int wdg_swipe_button_thumb_on = 2131232594;
	public static int wdg_swipe_button_thumb_shape = 2131232595;
	public static int wdg_text_picker_ic_arrow_end_24 = 2131232596;
	/**
	 * Highest value, 2131232597. The table spans 1696 from its smallest value to this one, and
	 * every value stays below Integer.MAX_VALUE of 2147483647, so each fits an int with no
	 * overflow or sign change.
	 */
	public static int wdg_text_picker_ic_arrow_start_24 = 2131232597;
}
