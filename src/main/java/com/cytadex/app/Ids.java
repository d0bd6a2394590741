/*
 * View ids for the header, the two buttons and three location-state views, each taken from R once,
 * when the class initializes.
 */
package com.cytadex.app;

/**
 * View ids, copied from R.
 */
public final class Ids {
    public static int header = R.id.header;
    public static int location_not_detected = R.id.location_not_detected;
    public static int location_service_off = R.id.location_service_off;
    public static int location_services_not_present = R.id.location_services_not_present;
    public static int primary_button = R.id.primary_button;
    public static int secondary_button = R.id.secondary_button;
}
