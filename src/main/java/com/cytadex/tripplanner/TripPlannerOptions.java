package com.cytadex.tripplanner;

/** The choices a trip is planned with, besides its origin and destination. */
public interface TripPlannerOptions {
}
