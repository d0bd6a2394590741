package com.cytadex.tripplanner;

/**
 * How a point between the legs of a trip came to be: named by the user (explicit) or chosen by
 * the planner (implicit).
 */
public enum TripPlannerIntermediateLocationType {
    EXPLICIT,
    IMPLICIT
}
