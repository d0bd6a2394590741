/*
 * Exposes map marker and icon resource ids as static int fields, each set once, when the class
 * first loads, to the same-named field of R. Because the fields are not final, they are not
 * compile-time constants and cannot be used as switch case labels.
 */
package app.resources4;

import com.cytadex.app.R;

/**
 * Drawable resource ids, copied from R.
 */
public final class MvfDrawableIds {
    /**
     * The first five fields, up to map_selected_circle_marker, read R.drawable.
     */
    public static int map_circle_marker = R.drawable.map_circle_marker;
    public static int map_general_poi = R.drawable.map_general_poi;
    public static int map_general_poi_selected = R.drawable.map_general_poi_selected;
    public static int map_ring_marker = R.drawable.map_ring_marker;
    public static int map_selected_circle_marker = R.drawable.map_selected_circle_marker;
    /**
     * From here to the end, each field reads R.raw rather than R.drawable, so these ints are raw
     * resource ids.
     */
    public static int mvf_bicycle = R.raw.mvf_bicycle;
    public static int mvf_bicycle_station = R.raw.mvf_bicycle_station;
    public static int mvf_bike_station = R.raw.mvf_bike_station;
    public static int mvf_carpool_suggested_routes = R.raw.mvf_carpool_suggested_routes;
    public static int mvf_default_line = R.raw.mvf_default_line;
    public static int mvf_drive_now_cluster_station = R.raw.mvf_drive_now_cluster_station;
    public static int mvf_generic_colored_icon = R.raw.mvf_generic_colored_icon;
    public static int mvf_generic_colored_line_icon = R.raw.mvf_generic_colored_line_icon;
    public static int mvf_iconified_transit_line = R.raw.mvf_iconified_transit_line;
    public static int mvf_map_direction_marker = R.raw.mvf_map_direction_marker;
    public static int mvf_multi_line_itinerary = R.raw.mvf_multi_line_itinerary;
    public static int mvf_small_map_direction_marker = R.raw.mvf_small_map_direction_marker;
    public static int mvf_station_multi_icons = R.raw.mvf_station_multi_icons;
    public static int mvf_transit_line = R.raw.mvf_transit_line;
    public static int scaled_bus_stop = R.raw.scaled_bus_stop;
    public static int scaled_bus_stop_wo_params = R.raw.scaled_bus_stop_wo_params;
}
