/*
 * Maps drawable names to int ids through public static fields, sorted by name, with ids that rise
 * down the list. The fields are not final, so any code can reassign one, and readers get the
 * current value rather than one fixed at their compile time. Two names also appear in
 * BicycleDrawableIds with other values, so the class a caller names decides the id it gets.
 */
package app.resources7;

public final class DrawableIds {

	/**
	 * Within a run of neighbouring names the ids usually climb by exactly 1. For example, this is
	 * 2131230901 and the next field is 2131230902.
	 */
	static public int abc_ab_share_pack_mtrl_alpha = 2131230901;
	static public int abc_action_bar_item_background_material = 2131230902;
	static public int abc_btn_borderless_material = 2131230903;
	static public int abc_btn_check_material = 2131230904;
	static public int abc_btn_check_material_anim = 2131230905;
	static public int abc_btn_check_to_on_mtrl_000 = 2131230906;
	static public int abc_btn_check_to_on_mtrl_015 = 2131230907;
	static public int abc_btn_colored_material = 2131230908;
	static public int abc_btn_default_mtrl_shape = 2131230909;
	static public int abc_btn_radio_material = 2131230910;
	static public int abc_btn_radio_material_anim = 2131230911;
	static public int abc_btn_radio_to_on_mtrl_000 = 2131230912;
	static public int abc_btn_radio_to_on_mtrl_015 = 2131230913;
	static public int abc_btn_switch_to_on_mtrl_00001 = 2131230914;
	static public int abc_btn_switch_to_on_mtrl_00012 = 2131230915;
	static public int abc_cab_background_internal_bg = 2131230916;
	static public int abc_cab_background_top_material = 2131230917;
	static public int abc_cab_background_top_mtrl_alpha = 2131230918;
	static public int abc_control_background_material = 2131230919;
	static public int abc_dialog_material_background = 2131230920;
	static public int abc_edit_text_material = 2131230921;
	static public int abc_ic_ab_back_material = 2131230922;
	static public int abc_ic_arrow_drop_right_black_24dp = 2131230923;
	static public int abc_ic_clear_material = 2131230924;
	static public int abc_ic_commit_search_api_mtrl_alpha = 2131230925;
	static public int abc_ic_go_search_api_material = 2131230926;
	static public int abc_ic_menu_copy_mtrl_am_alpha = 2131230927;
	static public int abc_ic_menu_cut_mtrl_alpha = 2131230928;
	static public int abc_ic_menu_overflow_material = 2131230929;
	static public int abc_ic_menu_paste_mtrl_am_alpha = 2131230930;
	static public int abc_ic_menu_selectall_mtrl_alpha = 2131230931;
	static public int abc_ic_menu_share_mtrl_alpha = 2131230932;
	static public int abc_ic_search_api_material = 2131230933;
	static public int abc_ic_voice_search_api_material = 2131230934;
	static public int abc_item_background_holo_dark = 2131230935;
	static public int abc_item_background_holo_light = 2131230936;
	static public int abc_list_divider_material = 2131230937;
	static public int abc_list_divider_mtrl_alpha = 2131230938;
	static public int abc_list_focused_holo = 2131230939;
	static public int abc_list_longpressed_holo = 2131230940;
	static public int abc_list_pressed_holo_dark = 2131230941;
	static public int abc_list_pressed_holo_light = 2131230942;
	static public int abc_list_selector_background_transition_holo_dark = 2131230943;
	static public int abc_list_selector_background_transition_holo_light = 2131230944;
	static public int abc_list_selector_disabled_holo_dark = 2131230945;
	static public int abc_list_selector_disabled_holo_light = 2131230946;
	static public int abc_list_selector_holo_dark = 2131230947;
	static public int abc_list_selector_holo_light = 2131230948;
	static public int abc_menu_hardkey_panel_mtrl_mult = 2131230949;
	static public int abc_popup_background_mtrl_mult = 2131230950;
	static public int abc_ratingbar_indicator_material = 2131230951;
	static public int abc_ratingbar_material = 2131230952;
	static public int abc_ratingbar_small_material = 2131230953;
	static public int abc_scrubber_control_off_mtrl_alpha = 2131230954;
	static public int abc_scrubber_control_to_pressed_mtrl_000 = 2131230955;
	static public int abc_scrubber_control_to_pressed_mtrl_005 = 2131230956;
	static public int abc_scrubber_primary_mtrl_alpha = 2131230957;
	static public int abc_scrubber_track_mtrl_alpha = 2131230958;
	static public int abc_seekbar_thumb_material = 2131230959;
	static public int abc_seekbar_tick_mark_material = 2131230960;
	static public int abc_seekbar_track_material = 2131230961;
	static public int abc_spinner_mtrl_am_alpha = 2131230962;
	static public int abc_spinner_textfield_background_material = 2131230963;
	static public int abc_star_black_48dp = 2131230964;
	static public int abc_star_half_black_48dp = 2131230965;
	static public int abc_switch_thumb_material = 2131230966;
	static public int abc_switch_track_mtrl_alpha = 2131230967;
	static public int abc_tab_indicator_material = 2131230968;
	static public int abc_tab_indicator_mtrl_alpha = 2131230969;
	static public int abc_text_cursor_material = 2131230970;
	static public int abc_text_select_handle_left_mtrl = 2131230971;
	static public int abc_text_select_handle_middle_mtrl = 2131230972;
	static public int abc_text_select_handle_right_mtrl = 2131230973;
	static public int abc_textfield_activated_mtrl_alpha = 2131230974;
	static public int abc_textfield_default_mtrl_alpha = 2131230975;
	static public int abc_textfield_search_activated_mtrl_alpha = 2131230976;
	static public int abc_textfield_search_default_mtrl_alpha = 2131230977;
	static public int abc_textfield_search_material = 2131230978;
	static public int abc_vector_test = 2131230979;
	/**
	 * The jump from 2131230979 on the line above to 2131231019 leaves 39 ids in between with no
	 * field in this class.
	 */
	static public int avd_hide_password = 2131231019;
	static public int avd_show_password = 2131231020;
	static public int btn_checkbox_checked_mtrl = 2131231051;
	static public int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231052;
	static public int btn_checkbox_unchecked_mtrl = 2131231053;
	static public int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231054;
	static public int btn_radio_off_mtrl = 2131231084;
	static public int btn_radio_off_to_on_mtrl_animation = 2131231085;
	static public int btn_radio_on_mtrl = 2131231086;
	static public int btn_radio_on_to_off_mtrl_animation = 2131231087;
	/**
	 * The common_google_signin_btn entries below form one unbroken run from 2131231159 to
	 * 2131231176, eighteen consecutive ids, directly after this 2131231158.
	 */
	static public int common_full_open_on_phone = 2131231158;
	static public int common_google_signin_btn_icon_dark = 2131231159;
	static public int common_google_signin_btn_icon_dark_focused = 2131231160;
	static public int common_google_signin_btn_icon_dark_normal = 2131231161;
	static public int common_google_signin_btn_icon_dark_normal_background = 2131231162;
	static public int common_google_signin_btn_icon_disabled = 2131231163;
	static public int common_google_signin_btn_icon_light = 2131231164;
	static public int common_google_signin_btn_icon_light_focused = 2131231165;
	static public int common_google_signin_btn_icon_light_normal = 2131231166;
	static public int common_google_signin_btn_icon_light_normal_background = 2131231167;
	static public int common_google_signin_btn_text_dark = 2131231168;
	static public int common_google_signin_btn_text_dark_focused = 2131231169;
	static public int common_google_signin_btn_text_dark_normal = 2131231170;
	static public int common_google_signin_btn_text_dark_normal_background = 2131231171;
	static public int common_google_signin_btn_text_disabled = 2131231172;
	static public int common_google_signin_btn_text_light = 2131231173;
	static public int common_google_signin_btn_text_light_focused = 2131231174;
	static public int common_google_signin_btn_text_light_normal = 2131231175;
	static public int common_google_signin_btn_text_light_normal_background = 2131231176;
	static public int design_fab_background = 2131231179;
	static public int design_ic_visibility = 2131231180;
	static public int design_ic_visibility_off = 2131231181;
	static public int design_password_eye = 2131231182;
	static public int design_snackbar_background = 2131231183;
	static public int googleg_disabled_color_18 = 2131231208;
	static public int googleg_standard_color_18 = 2131231209;
	/**
	 * The ic_ entries are sparse. ic_arrow_down_12 at 2131231300 and ic_arrow_end_12 at 2131231308
	 * differ by 8, so only some ids in this range are declared.
	 */
	static public int ic_arrow_back_black_24 = 2131231297;
	static public int ic_arrow_down_12 = 2131231300;
	static public int ic_arrow_end_12 = 2131231308;
	static public int ic_arrow_end_24 = 2131231313;
	static public int ic_arrow_up_12 = 2131231321;
	/**
	 * ic_call_answer through ic_call_decline_low are six consecutive ids, 2131231351 to
	 * 2131231356.
	 */
	static public int ic_call_answer = 2131231351;
	static public int ic_call_answer_low = 2131231352;
	static public int ic_call_answer_video = 2131231353;
	static public int ic_call_answer_video_low = 2131231354;
	static public int ic_call_decline = 2131231355;
	static public int ic_call_decline_low = 2131231356;
	static public int ic_clear_black_24 = 2131231396;
	static public int ic_clock_black_24dp = 2131231405;
	static public int ic_close_circ_24 = 2131231419;
	static public int ic_expand_less_22px = 2131231497;
	static public int ic_expand_more_22px = 2131231498;
	static public int ic_keyboard_black_24dp = 2131231547;
	static public int ic_m3_chip_check = 2131231575;
	static public int ic_m3_chip_checked_circle = 2131231576;
	static public int ic_m3_chip_close = 2131231577;
	static public int ic_mtrl_arrow_circle = 2131231610;
	static public int ic_mtrl_checked_circle = 2131231611;
	static public int ic_mtrl_chip_checked_black = 2131231612;
	static public int ic_mtrl_chip_checked_circle = 2131231613;
	static public int ic_mtrl_chip_close_circle = 2131231614;
	static public int ic_search_black_24 = 2131231750;
	static public int ic_v_24 = 2131231870;
	static public int ic_x_24 = 2131231916;
	static public int img_empty_error = 2131231979;
	static public int img_empty_no_network = 2131231983;
	static public int img_empty_state_search = 2131231989;
	/**
	 * The m3_ run covers 2131232259 to 2131232270 with no gaps, twelve names in all.
	 */
	static public int m3_avd_hide_password = 2131232259;
	static public int m3_avd_show_password = 2131232260;
	static public int m3_bottom_sheet_drag_handle = 2131232261;
	static public int m3_password_eye = 2131232262;
	static public int m3_popupmenu_background_overlay = 2131232263;
	static public int m3_radiobutton_ripple = 2131232264;
	static public int m3_selection_control_ripple = 2131232265;
	static public int m3_split_button_chevron_avd = 2131232266;
	static public int m3_tabs_background = 2131232267;
	static public int m3_tabs_line_indicator = 2131232268;
	static public int m3_tabs_rounded_line_indicator = 2131232269;
	static public int m3_tabs_transparent_background = 2131232270;
	static public int material_cursor_drawable = 2131232287;
	static public int material_ic_calendar_black_24dp = 2131232288;
	static public int material_ic_clear_black_24dp = 2131232289;
	static public int material_ic_edit_black_24dp = 2131232290;
	static public int material_ic_keyboard_arrow_left_black_24dp = 2131232291;
	static public int material_ic_keyboard_arrow_next_black_24dp = 2131232292;
	static public int material_ic_keyboard_arrow_previous_black_24dp = 2131232293;
	static public int material_ic_keyboard_arrow_right_black_24dp = 2131232294;
	static public int material_ic_menu_arrow_down_black_24dp = 2131232295;
	static public int material_ic_menu_arrow_up_black_24dp = 2131232296;
	/**
	 * From here to mtrl_tabs_default_indicator the ids run from 2131232300 to 2131232336 without a
	 * gap, 37 fields in a row.
	 */
	static public int mtrl_bottomsheet_drag_handle = 2131232300;
	static public int mtrl_checkbox_button = 2131232301;
	static public int mtrl_checkbox_button_checked_unchecked = 2131232302;
	static public int mtrl_checkbox_button_icon = 2131232303;
	static public int mtrl_checkbox_button_icon_checked_indeterminate = 2131232304;
	static public int mtrl_checkbox_button_icon_checked_unchecked = 2131232305;
	static public int mtrl_checkbox_button_icon_indeterminate_checked = 2131232306;
	static public int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232307;
	static public int mtrl_checkbox_button_icon_unchecked_checked = 2131232308;
	static public int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232309;
	static public int mtrl_checkbox_button_unchecked_checked = 2131232310;
	static public int mtrl_dialog_background = 2131232311;
	static public int mtrl_dropdown_arrow = 2131232312;
	static public int mtrl_ic_arrow_drop_down = 2131232313;
	static public int mtrl_ic_arrow_drop_up = 2131232314;
	static public int mtrl_ic_cancel = 2131232315;
	static public int mtrl_ic_check_mark = 2131232316;
	static public int mtrl_ic_checkbox_checked = 2131232317;
	static public int mtrl_ic_checkbox_unchecked = 2131232318;
	static public int mtrl_ic_error = 2131232319;
	static public int mtrl_ic_indeterminate = 2131232320;
	static public int mtrl_navigation_bar_item_background = 2131232321;
	static public int mtrl_popupmenu_background = 2131232322;
	static public int mtrl_popupmenu_background_overlay = 2131232323;
	static public int mtrl_switch_thumb = 2131232324;
	static public int mtrl_switch_thumb_checked = 2131232325;
	static public int mtrl_switch_thumb_checked_pressed = 2131232326;
	static public int mtrl_switch_thumb_checked_unchecked = 2131232327;
	static public int mtrl_switch_thumb_pressed = 2131232328;
	static public int mtrl_switch_thumb_pressed_checked = 2131232329;
	static public int mtrl_switch_thumb_pressed_unchecked = 2131232330;
	static public int mtrl_switch_thumb_unchecked = 2131232331;
	static public int mtrl_switch_thumb_unchecked_checked = 2131232332;
	static public int mtrl_switch_thumb_unchecked_pressed = 2131232333;
	static public int mtrl_switch_track = 2131232334;
	static public int mtrl_switch_track_decoration = 2131232335;
	static public int mtrl_tabs_default_indicator = 2131232336;
	/**
	 * BicycleDrawableIds gives this same name 2130903140, so code that swaps one class for the
	 * other gets a different number for the same drawable name.
	 */
	static public int mvf_bicycle_background = 2131232338;
	/**
	 * This id is two above the background id, as in BicycleDrawableIds, so the id between them has
	 * no field here.
	 */
	static public int mvf_bicycle_icon = 2131232340;
	static public int navigation_empty_icon = 2131232363;
	static public int notification_action_background = 2131232366;
	static public int notification_bg = 2131232369;
	static public int notification_bg_low = 2131232370;
	static public int notification_bg_low_normal = 2131232371;
	static public int notification_bg_low_pressed = 2131232372;
	static public int notification_bg_normal = 2131232373;
	static public int notification_bg_normal_pressed = 2131232374;
	static public int notification_icon_background = 2131232391;
	static public int notification_oversize_large_icon_bg = 2131232392;
	static public int notification_template_icon_bg = 2131232393;
	static public int notification_template_icon_low_bg = 2131232394;
	static public int notification_tile_bg = 2131232395;
	static public int notify_panel_notification_icon_bg = 2131232396;
	/**
	 * This id, 2131232432, is 36 past notify_panel_notification_icon_bg at 2131232396.
	 */
	static public int test_level_drawable = 2131232432;
	static public int tooltip_frame_dark = 2131232445;
	/**
	 * The last and highest id in the table, one above tooltip_frame_dark.
	 */
	static public int tooltip_frame_light = 2131232446;

}
