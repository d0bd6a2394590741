/*
 * Three layout ids for the location states, each read from R once, when the class initializes.
 */
package com.cytadex.app;

/**
 * Layout resource ids, copied from R.
 */
public final class Layouts {
    public static int location_not_detected_layout = R.layout.location_not_detected_layout;
    public static int location_service_off_layout = R.layout.location_service_off_layout;
    public static int location_services_not_present_layout = R.layout.location_services_not_present_layout;
}
