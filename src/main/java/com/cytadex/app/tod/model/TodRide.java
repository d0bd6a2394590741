package com.cytadex.app.tod.model;

import androidx.annotation.NonNull;

import app.adapter.plugins.WalletItem2;

/**
 * An on-demand ride the user booked: its state, the provider running it and its times.
 */
public class TodRide implements WalletItem2 {

    @NonNull
    public final String id;
    @NonNull
    public final TodRideStatus status;
    /** The name of the provider running the ride, or null before one is assigned. */
    public final String providerName;
    /** The pickup time in epoch milliseconds. */
    public final long pickupTime;
    /** The drop-off time in epoch milliseconds. */
    public final long dropOffTime;
    /** Whether the user may still rate the ride. */
    public final boolean canRate;
    /** When the ride got its current status, in epoch milliseconds. */
    public final long issuedAt;
    /** Where the ride picks up and drops off, and the destination asked for. */
    public final TodRideJourney journey;
    /** Whether the ride's screen shows its status line. */
    public final boolean showStatus;
    /** The vehicle assigned to the ride, or null before one is. */
    public final TodRideVehicle vehicle;

    public TodRide(@NonNull String id, @NonNull TodRideStatus status, String providerName, long pickupTime,
                   long dropOffTime, boolean canRate, long issuedAt, TodRideJourney journey, boolean showStatus,
                   TodRideVehicle vehicle) {
        this.id = id;
        this.status = status;
        this.providerName = providerName;
        this.pickupTime = pickupTime;
        this.dropOffTime = dropOffTime;
        this.canRate = canRate;
        this.issuedAt = issuedAt;
        this.journey = journey;
        this.showStatus = showStatus;
        this.vehicle = vehicle;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public TodRideStatus getStatus() {
        return status;
    }

    public long getIssuedAt() {
        return issuedAt;
    }

    /** The wallet lists rides by their pickup time. */
    @Override
    public long getTimestamp() {
        return pickupTime;
    }

    /** Rides carry no priority of their own. */
    @Override
    public int getPriority() {
        return 0;
    }
}
