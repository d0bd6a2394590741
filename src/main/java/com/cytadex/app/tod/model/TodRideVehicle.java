package com.cytadex.app.tod.model;

import androidx.annotation.Nullable;

import com.cytadex.core.model.image.Image;

/**
 * The vehicle assigned to an on-demand ride, as the rider recognises it: its licence plate, model,
 * further details (its colour, say) and picture.
 */
public final class TodRideVehicle {

    @Nullable
    public final String licensePlate;
    @Nullable
    public final String model;
    @Nullable
    public final String details;
    @Nullable
    public final Image image;

    public TodRideVehicle(@Nullable String licensePlate, @Nullable String model, @Nullable String details, @Nullable Image image) {
        this.licensePlate = licensePlate;
        this.model = model;
        this.details = details;
        this.image = image;
    }
}
