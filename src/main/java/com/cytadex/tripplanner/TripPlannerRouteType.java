package com.cytadex.tripplanner;

/** What the planner favours among the routes it finds. */
public enum TripPlannerRouteType {
    FASTEST,
    LEAST_TRANSFERS,
    LEAST_WALKING
}
