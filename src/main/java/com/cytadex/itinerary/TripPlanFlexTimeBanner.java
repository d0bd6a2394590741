package com.cytadex.itinerary;

import com.cytadex.network.model.ServerId;
import com.cytadex.tripplanner.TripPlannerTime;

/**
 * A trip-plan section's suggestion to search at another time, which would save the user time.
 */
public final class TripPlanFlexTimeBanner {

    public final ServerId sectionId;
    public final String id;
    public final int estimatedSaveTime;
    public final TripPlannerTime suggestedTime;

    public TripPlanFlexTimeBanner(ServerId sectionId, String id, int estimatedSaveTime, TripPlannerTime suggestedTime) {
        this.sectionId = sectionId;
        this.id = id;
        this.estimatedSaveTime = estimatedSaveTime;
        this.suggestedTime = suggestedTime;
    }
}
