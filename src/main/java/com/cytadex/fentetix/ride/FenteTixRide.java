package com.cytadex.fentetix.ride;

import androidx.annotation.NonNull;

/**
 * A micro-mobility ride of the user (a shared bike or scooter): where it stands and its times.
 * Its other members come in with the ride screens and the wallet rows that read them.
 */
public final class FenteTixRide {

    /** Where a ride stands, as the server names it. */
    public enum Status {
        RESERVED,
        PENDING,
        ACTIVE,
        PAUSED,
        COMPLETED,
        CANCELLED,
        EXPIRED
    }

    @NonNull
    public final RideStatusInfo statusInfo;

    @NonNull
    public final RideTimeInfo timeInfo;

    public FenteTixRide(@NonNull RideStatusInfo statusInfo, @NonNull RideTimeInfo timeInfo) {
        this.statusInfo = statusInfo;
        this.timeInfo = timeInfo;
    }
}
