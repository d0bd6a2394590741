package com.cytadex.tripplanner;

/**
 * A way of travelling that a trip plan may use: the transit modes first, then personal and shared
 * vehicles.
 */
public enum TripPlannerTransportType {
    TRAM,
    SUBWAY,
    TRAIN,
    BUS,
    FERRY,
    CABLE,
    GONDOLA,
    FUNICULAR,
    BICYCLE,
    SCOOTER,
    MOPED,
    CAR,
    PERSONAL_CAR
}
