/*
 * Holds one ride status in a final field, fixed once the object is built.
 */
package com.cytadex.fentetix.ride;

import androidx.annotation.NonNull;

/** Where a ride stands. */
public final class RideStatusInfo {

    @NonNull
    public final FenteTixRide.Status status;

    public RideStatusInfo(@NonNull FenteTixRide.Status status) {
        this.status = status;
    }
}
