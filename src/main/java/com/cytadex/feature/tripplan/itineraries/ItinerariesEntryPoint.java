package com.cytadex.feature.tripplan.itineraries;

/** Injects the members of an {@link ItinerariesActivity}; the activity component implements it. */
public interface ItinerariesEntryPoint {
    void injectItinerariesActivity(ItinerariesActivity activity);
}
