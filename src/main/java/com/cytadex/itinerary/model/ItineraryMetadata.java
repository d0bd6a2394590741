package com.cytadex.itinerary.model;

import com.cytadex.network.model.ServerId;
import com.cytadex.util.CurrencyAmount;

/**
 * What the trip planner said about an itinerary besides its legs: its request and result section,
 * its group, fare and paging, accessibility and emission.
 */
public class ItineraryMetadata {

    /** The trip plan request the itinerary answered, or null. */
    public final String requestId;
    public final ServerId sectionId;
    /** 0 none, 1 no grouping, 2 grouped by line, 3 grouped by stop. */
    public final int groupType;
    public final String groupKey;
    /** The fare of the whole itinerary, or null. */
    public final CurrencyAmount fare;
    public final boolean hasNext;
    public final boolean hasPrev;
    public final boolean relevantForRealtime;
    public final boolean isAccessible;
    /** The CO2 emission, or null when unknown. */
    public final EmissionLevel emissionLevel;
    public final String serverContext;
    public final String preferredId;

    public ItineraryMetadata(String requestId, ServerId sectionId, int groupType, String groupKey, CurrencyAmount fare,
                             boolean hasNext, boolean hasPrev, boolean relevantForRealtime, boolean isAccessible,
                             EmissionLevel emissionLevel, String serverContext, String preferredId) {
        this.requestId = requestId;
        this.sectionId = sectionId;
        this.groupType = groupType;
        this.groupKey = groupKey;
        this.fare = fare;
        this.hasNext = hasNext;
        this.hasPrev = hasPrev;
        this.relevantForRealtime = relevantForRealtime;
        this.isAccessible = isAccessible;
        this.emissionLevel = emissionLevel;
        this.serverContext = serverContext;
        this.preferredId = preferredId;
    }
}
