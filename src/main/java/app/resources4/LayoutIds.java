/*
 * Copies R's layout ids for the embedded gallery, dialogs, notifications, search and web views,
 * each under R's own name. The fields are kept in name order, and a new id goes in at its sorted
 * place.
 */
package app.resources4;

import com.cytadex.app.R;

/**
 * Layout resource ids, copied from R.
 */
public final class LayoutIds {
    /**
     * The four embedded gallery layouts: the fragment, one image, an image still in progress, and
     * the add-image item.
     */
    public static int embedded_gallery_add_image = R.layout.embedded_gallery_add_image;
    public static int embedded_gallery_fragment = R.layout.embedded_gallery_fragment;
    public static int embedded_gallery_image = R.layout.embedded_gallery_image;
    public static int embedded_gallery_image_in_progress = R.layout.embedded_gallery_image_in_progress;
    public static int general_error_view = R.layout.general_error_view;
    public static int huawei_settings_info_layout = R.layout.huawei_settings_info_layout;
    public static int map_bottom_sheet_dialog = R.layout.map_bottom_sheet_dialog;
    public static int map_item_ad_bottom_sheet_dialog = R.layout.map_item_ad_bottom_sheet_dialog;
    /**
     * There are two navigation notification layouts, one for the collapsed state and one for the
     * expanded state.
     */
    public static int navigation_notification_collapsed = R.layout.navigation_notification_collapsed;
    public static int navigation_notification_expanded = R.layout.navigation_notification_expanded;
    public static int schedule_view = R.layout.schedule_view;
    public static int search_location_list_item = R.layout.search_location_list_item;
    public static int search_location_section_show_on_map_action = R.layout.search_location_section_show_on_map_action;
    public static int spinner_date_picker_dialog_fragment = R.layout.spinner_date_picker_dialog_fragment;
    public static int std_dialog = R.layout.std_dialog;
    public static int stop_embarkation_popup = R.layout.stop_embarkation_popup;
    public static int tool_bar_bottom_sheet_dialog = R.layout.tool_bar_bottom_sheet_dialog;
    /**
     * The last entry in sorted order. An id for a name sorting after it goes below this line.
     */
    public static int web_view_layout = R.layout.web_view_layout;
}
