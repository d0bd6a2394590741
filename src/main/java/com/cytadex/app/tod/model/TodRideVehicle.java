package com.cytadex.app.tod.model;

import androidx.annotation.Nullable;

/** The vehicle assigned to an on-demand ride, as the rider recognises it: its name and plate number. */
public final class TodRideVehicle {

    @Nullable
    public final String name;
    @Nullable
    public final String plateNumber;

    public TodRideVehicle(@Nullable String name, @Nullable String plateNumber) {
        this.name = name;
        this.plateNumber = plateNumber;
    }
}
