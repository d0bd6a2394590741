package com.cytadex.app.tod.model;

/**
 * The state of an on-demand ride.
 */
public enum TodRideStatus {
    FUTURE,
    ACTIVE,
    COMPLETED,
    PASSENGER_NOT_SHOWN,
    DECLINED,
    CANCELLED
}
