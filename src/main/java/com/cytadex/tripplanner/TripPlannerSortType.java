package com.cytadex.tripplanner;

/**
 * How the app orders the itineraries of a trip plan section; NO_CLIENT_SORTING keeps the server's
 * order.
 */
public enum TripPlannerSortType {
    NO_CLIENT_SORTING,
    PRICE,
    DURATION,
    EMISSION,
    LEAST_WALKING,
    LEAST_TRANSFERS,
    EARLIEST_DEPARTURE,
    EARLIEST_ARRIVAL
}
