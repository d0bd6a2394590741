package com.cytadex.app.tod.model;

import androidx.annotation.StringRes;

import com.cytadex.app.StringResourceIds;

/**
 * Where an active on-demand ride stands on its way: heading to, arriving at and arrived at the
 * pickup, then the same at the drop-off. Each has its status title.
 */
public enum TodJourneyStatus {
    HEADING_PICKUP(StringResourceIds.tod_passenger_ride_real_time_heading_pickup, false),
    ARRIVING_PICKUP(StringResourceIds.tod_passenger_ride_real_time_arriving_pickup, false),
    ARRIVED_PICKUP(StringResourceIds.tod_passenger_ride_real_time_arrived_pickup, false),
    HEADING_DROP_OFF(StringResourceIds.tod_passenger_ride_real_time_heading_drop_off, true),
    ARRIVING_DROP_OFF(StringResourceIds.tod_passenger_ride_real_time_arriving_drop_off, true),
    ARRIVED_DROP_OFF(StringResourceIds.tod_passenger_ride_real_time_arrived_drop_off, true);

    @StringRes
    public final int titleResId;

    private final boolean pickedUp;

    TodJourneyStatus(@StringRes int titleResId, boolean pickedUp) {
        this.titleResId = titleResId;
        this.pickedUp = pickedUp;
    }

    /** Whether the rider is on board: every status from heading to the drop-off on. */
    public boolean isPickedUp() {
        return pickedUp;
    }
}
