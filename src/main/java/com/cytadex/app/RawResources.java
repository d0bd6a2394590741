/*
 * Raw resource ids, four prefixed lottie and one prefixed mov; each field takes R's value once,
 * when the class initializes, and later reads return that value.
 */
package com.cytadex.app;

/**
 * Raw resource ids, copied from R.
 */
public final class RawResources {
    public static int lottie_compare_on_map_popup = R.raw.lottie_compare_on_map_popup;
    public static int lottie_traffic_on_map_popup = R.raw.lottie_traffic_on_map_popup;
    public static int lottie_trip_notification_popup = R.raw.lottie_trip_notification_popup;
    public static int lottie_vehicle_on_map_popup = R.raw.lottie_vehicle_on_map_popup;
    public static int mov_favorite_station = R.raw.mov_favorite_station;
}
