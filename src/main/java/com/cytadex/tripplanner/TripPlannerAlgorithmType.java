package com.cytadex.tripplanner;

/**
 * How the trip planner applies the chosen transport types: as a filter, or as a preference.
 */
public enum TripPlannerAlgorithmType {
    FILTER,
    PREFERRED
}
