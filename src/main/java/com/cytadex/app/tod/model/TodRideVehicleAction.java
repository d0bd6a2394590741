package com.cytadex.app.tod.model;

/**
 * What the passenger of a driverless on-demand vehicle may ask it to do from the app, as the
 * ride's real-time information offers them.
 */
public enum TodRideVehicleAction {
    AC,
    AUDIO,
    BEEP,
    COLOR_BAR,
    FLASH
}
