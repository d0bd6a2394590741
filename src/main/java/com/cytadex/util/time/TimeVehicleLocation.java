package com.cytadex.util.time;

import androidx.annotation.Nullable;

/**
 * Where the vehicle of a real-time stop time is, as far as its route goes.
 */
public final class TimeVehicleLocation {

    @Nullable
    public final VehicleStatus vehicleStatus;

    public TimeVehicleLocation(@Nullable VehicleStatus vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
