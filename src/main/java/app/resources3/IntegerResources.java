/*
 * Holds a short table of named int values as public, non-final static fields, sorted by name, with
 * values rising strictly from 2131034112 to 2131034142, all below every value in
 * DrawableResources.
 */
package app.resources3;

public final class IntegerResources {
    public static int abc_action_bar_embed_tabs = 2131034112;

    public static int abc_config_actionMenuItemAllCaps = 2131034113;

    public static int draw_fake_window_bg = 2131034123;

    public static int enable_system_alarm_service_default = 2131034124;

    public static int enable_system_foreground_service_default = 2131034125;

    public static int enable_system_job_service_default = 2131034126;

    public static int is_night_mode = 2131034128;

    public static int is_rtl = 2131034129;

    public static int mtrl_btn_textappearance_all_caps = 2131034141;

    public static int workmanager_test_configuration = 2131034142;

}
