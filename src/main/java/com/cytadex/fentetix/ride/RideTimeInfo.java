package com.cytadex.fentetix.ride;

/** A ride's times, in epoch milliseconds. */
public final class RideTimeInfo {

    /** When the ride started. */
    public final long startTime;

    /** When a reservation lapses unless the ride starts. */
    public final long expirationTime;

    public RideTimeInfo(long startTime, long expirationTime) {
        this.startTime = startTime;
        this.expirationTime = expirationTime;
    }
}
