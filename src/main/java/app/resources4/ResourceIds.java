/*
 * Maps resource names to integer ids as public static ints. The fields are not final, so they are
 * not compile-time constants: they cannot be switch case labels, and any code can reassign them.
 * Fields appear in name order, and the ids rise down the list.
 */
package app.resources4;

/**
 * Integer resource ids.
 */
public final class ResourceIds
{
    /**
     * Ids begin here at 2131361792 and mostly rise by one per field. The sequence has gaps, so no
     * id should be computed from another by adding an offset.
     */
    public static int abc_config_activityDefaultDur = 2131361792;
    public static int abc_config_activityShortDur = 2131361793;
    public static int absoluteTimeThresholdInMinutes = 2131361794;
    public static int app_bar_elevation_anim_duration = 2131361795;
    public static int baidu_map_items_min_zoom = 2131361796;
    public static int bottom_sheet_slide_duration = 2131361797;
    /**
     * Two values are skipped here: bottom_sheet_slide_duration is 2131361797 and this field is
     * 2131361800, so 2131361798 and 2131361799 are not listed.
     */
    public static int cancel_button_image_alpha = 2131361800;
    public static int com_braze_data_flush_interval_bad_network = 2131361801;
    public static int com_braze_data_flush_interval_good_network = 2131361802;
    public static int com_braze_data_flush_interval_great_network = 2131361803;
    public static int com_braze_session_timeout = 2131361804;
    public static int com_braze_trigger_action_minimum_time_interval_seconds = 2131361805;
    /**
     * Skips 2131361806, which follows com_braze_trigger_action_minimum_time_interval_seconds at
     * 2131361805.
     */
    public static int config_tooltipAnimTime = 2131361807;
    public static int default_icon_animation_duration = 2131361808;
    public static int default_map_items_min_zoom = 2131361809;
    public static int design_snackbar_text_max_lines = 2131361810;
    public static int design_tab_indicator_anim_duration_ms = 2131361811;
    public static int drawable = 2131361812;
    public static int google_play_services_version = 2131361813;
    public static int hide_password_duration = 2131361814;
    /**
     * Skips two values after hide_password_duration at 2131361814 and resumes at 2131361817.
     */
    public static int m3_badge_max_number = 2131361817;
    public static int m3_btn_anim_delay_ms = 2131361818;
    public static int m3_btn_anim_duration_ms = 2131361819;
    public static int m3_card_anim_delay_ms = 2131361820;
    public static int m3_card_anim_duration_ms = 2131361821;
    public static int m3_chip_anim_duration = 2131361822;
    /**
     * Sixteen consecutive ids, 2131361823 through 2131361838, sorted by name: extra_long, long,
     * medium, then short, each numbered 1 to 4.
     */
    public static int m3_sys_motion_duration_extra_long1 = 2131361823;
    public static int m3_sys_motion_duration_extra_long2 = 2131361824;
    public static int m3_sys_motion_duration_extra_long3 = 2131361825;
    public static int m3_sys_motion_duration_extra_long4 = 2131361826;
    public static int m3_sys_motion_duration_long1 = 2131361827;
    public static int m3_sys_motion_duration_long2 = 2131361828;
    public static int m3_sys_motion_duration_long3 = 2131361829;
    public static int m3_sys_motion_duration_long4 = 2131361830;
    public static int m3_sys_motion_duration_medium1 = 2131361831;
    public static int m3_sys_motion_duration_medium2 = 2131361832;
    public static int m3_sys_motion_duration_medium3 = 2131361833;
    public static int m3_sys_motion_duration_medium4 = 2131361834;
    public static int m3_sys_motion_duration_short1 = 2131361835;
    public static int m3_sys_motion_duration_short2 = 2131361836;
    public static int m3_sys_motion_duration_short3 = 2131361837;
    public static int m3_sys_motion_duration_short4 = 2131361838;
    public static int m3_sys_motion_path = 2131361839;
    /**
     * Nine consecutive ids, 2131361840 to 2131361848, again sorted by name.
     */
    public static int m3_sys_shape_corner_extra_extra_large_corner_family = 2131361840;
    public static int m3_sys_shape_corner_extra_large_corner_family = 2131361841;
    public static int m3_sys_shape_corner_extra_large_increased_corner_family = 2131361842;
    public static int m3_sys_shape_corner_extra_small_corner_family = 2131361843;
    public static int m3_sys_shape_corner_full_corner_family = 2131361844;
    public static int m3_sys_shape_corner_large_corner_family = 2131361845;
    public static int m3_sys_shape_corner_large_increased_corner_family = 2131361846;
    public static int m3_sys_shape_corner_medium_corner_family = 2131361847;
    public static int m3_sys_shape_corner_small_corner_family = 2131361848;
    /**
     * Comes after the m3_sys_ entries because the underscore sorts before the letter c in
     * character order.
     */
    public static int m3c_window_layout_in_display_cutout_mode = 2131361849;
    /**
     * The nine map_ ids run from 2131361850 to 2131361858 without gaps.
     */
    public static int map_default_follow_zoom = 2131361850;
    public static int map_default_zoom = 2131361851;
    public static int map_max_zoom = 2131361852;
    public static int map_min_zoom = 2131361853;
    public static int map_persistent_cache_size = 2131361854;
    public static int map_preload_fov = 2131361855;
    public static int map_preview_zoom_offset = 2131361856;
    public static int map_raster_task_pool_size = 2131361857;
    public static int map_tile_zoom_level_bias = 2131361858;
    public static int material_motion_duration_long_1 = 2131361859;
    public static int material_motion_duration_long_2 = 2131361860;
    public static int material_motion_duration_medium_1 = 2131361861;
    public static int material_motion_duration_medium_2 = 2131361862;
    public static int material_motion_duration_short_1 = 2131361863;
    public static int material_motion_duration_short_2 = 2131361864;
    public static int material_motion_path = 2131361865;
    public static int motion_gravity_center = 2131361866;
    public static int motion_gravity_start = 2131361867;
    public static int motion_text_alignment_center = 2131361868;
    public static int motion_text_alignment_view_start = 2131361869;
    public static int mtrl_badge_max_character_count = 2131361870;
    public static int mtrl_btn_anim_delay_ms = 2131361871;
    public static int mtrl_btn_anim_duration_ms = 2131361872;
    public static int mtrl_calendar_header_orientation = 2131361873;
    public static int mtrl_calendar_selection_text_lines = 2131361874;
    public static int mtrl_calendar_year_selector_span = 2131361875;
    public static int mtrl_card_anim_delay_ms = 2131361876;
    public static int mtrl_card_anim_duration_ms = 2131361877;
    public static int mtrl_chip_anim_duration = 2131361878;
    /**
     * The eight mtrl_switch_ ids run from 2131361879 to 2131361886 without gaps.
     */
    public static int mtrl_switch_thumb_motion_duration = 2131361879;
    public static int mtrl_switch_thumb_post_morphing_duration = 2131361880;
    public static int mtrl_switch_thumb_pre_morphing_duration = 2131361881;
    public static int mtrl_switch_thumb_pressed_duration = 2131361882;
    public static int mtrl_switch_thumb_viewport_center_coordinate = 2131361883;
    public static int mtrl_switch_thumb_viewport_size = 2131361884;
    public static int mtrl_switch_track_viewport_height = 2131361885;
    public static int mtrl_switch_track_viewport_width = 2131361886;
    public static int mtrl_tab_indicator_anim_duration_ms = 2131361887;
    public static int mtrl_view_gone = 2131361888;
    public static int mtrl_view_invisible = 2131361889;
    public static int mtrl_view_visible = 2131361890;
    public static int mvf = 2131361891;
    /**
     * Skips three values after mvf at 2131361891, so 2131361892 to 2131361894 are not listed.
     */
    public static int resource_reference = 2131361895;
    public static int screen_density_bucket = 2131361896;
    public static int show_password_duration = 2131361897;
    public static int slide_in_duration = 2131361898;
    public static int slide_out_duration = 2131361899;
    public static int status_bar_notification_info_maxnum = 2131361900;
    /**
     * The highest id, 2131361901. The 102 fields span 110 values, and eight of those values are
     * skipped.
     */
    public static int zoom_to_cluster_animation_length = 2131361901;
}
