package com.cytadex.app.tod.bookingflow.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.transit.LocationDescriptor;

import java.util.List;

/**
 * Where an on-demand provider picks riders up: its zone's areas and pickup stops, whether it has
 * service areas, the page explaining pickups, and whether a picked point must be confirmed with
 * the server (the pickup confirmation request) before the booking goes on.
 */
public final class TodBookingPickupInformation {

    @NonNull
    public final String providerId;
    @NonNull
    public final List<TodZoneShape> zoneShapes;
    @NonNull
    public final List<LocationDescriptor> pickupStops;
    public final boolean hasServiceAreas;
    @Nullable
    public final String pickupExplanationURL;
    public final boolean pickupConfirmationRequired;

    public TodBookingPickupInformation(@NonNull String providerId, @NonNull List<TodZoneShape> zoneShapes,
                                       @NonNull List<LocationDescriptor> pickupStops, boolean hasServiceAreas,
                                       @Nullable String pickupExplanationURL, boolean pickupConfirmationRequired) {
        this.providerId = providerId;
        this.zoneShapes = zoneShapes;
        this.pickupStops = pickupStops;
        this.hasServiceAreas = hasServiceAreas;
        this.pickupExplanationURL = pickupExplanationURL;
        this.pickupConfirmationRequired = pickupConfirmationRequired;
    }
}
