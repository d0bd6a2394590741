/*
 * Static drawable ids the app's code reads in place of R; each field takes its R value once, when
 * the class initializes.
 */
package com.cytadex.app;

/**
 * Drawable resource ids, copied from R.
 */
public final class AppDrawables {
    public static int ic_transit_type_bus_24_on_surface = R.drawable.ic_transit_type_bus_24_on_surface;
    public static int img_map_autonomous_vehicle = R.drawable.img_map_autonomous_vehicle;
    public static int img_map_vehicle = R.drawable.img_map_vehicle;
    public static int wdg_tod_img_pickup_location_24 = R.drawable.wdg_tod_img_pickup_location_24;
}
