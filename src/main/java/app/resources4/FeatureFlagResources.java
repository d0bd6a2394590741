/*
 * Holds named int values as public static fields that are not final, so they are read at run time
 * and cannot be switch case labels. Values rise down the list from 2131034112 to 2131034142, one
 * per field apart from two skipped numbers.
 */
package app.resources4;

public final class FeatureFlagResources {
    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
    /**
     * 2131034114 is skipped between abc_config_actionMenuItemAllCaps at 2131034113 and this field
     * at 2131034115.
     */
    public static int com_braze_enable_location_collection = 2131034115;
    public static int com_braze_firebase_cloud_messaging_registration_enabled = 2131034116;
    public static int com_braze_handle_push_deep_links_automatically = 2131034117;
    public static int com_braze_in_app_message_push_test_eager_display_enabled = 2131034118;
    public static int com_braze_newsfeed_unread_visual_indicator_on = 2131034119;
    public static int com_braze_push_adm_messaging_registration_enabled = 2131034120;
    public static int com_braze_push_notification_html_rendering_enabled = 2131034121;
    /**
     * 2131034122 is skipped after com_braze_push_notification_html_rendering_enabled at
     * 2131034121.
     */
    public static int draw_fake_window_bg = 2131034123;
    public static int enable_system_alarm_service_default = 2131034124;
    public static int enable_system_foreground_service_default = 2131034125;
    public static int enable_system_job_service_default = 2131034126;
    public static int is_braze_supported = 2131034127;
    public static int is_night_mode = 2131034128;
    public static int is_rtl = 2131034129;
    /**
     * The eleven map_ fields take the consecutive values 2131034130 to 2131034140.
     */
    public static int map_double_tap_sets_center = 2131034130;
    public static int map_double_tap_zoom_in = 2131034131;
    public static int map_general_panning_mode = 2131034132;
    public static int map_kinetic_panning = 2131034133;
    public static int map_kinetic_rotation = 2131034134;
    public static int map_persistent_caching_enabled = 2131034135;
    public static int map_preload_adjacent_tiles = 2131034136;
    public static int map_rotatable = 2131034137;
    public static int map_rotate_around_center = 2131034138;
    public static int map_tile_fading = 2131034139;
    public static int map_two_finger_tap_zoom_out = 2131034140;
    public static int mtrl_btn_textappearance_all_caps = 2131034141;
    public static int workmanager_test_configuration = 2131034142;
}
