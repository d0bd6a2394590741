package com.cytadex.itinerary;

import androidx.annotation.Nullable;

import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.itinerary.model.TripPlanConfig;
import com.cytadex.network.model.ServerId;

import app.util3.ImmutablePair;

/**
 * One decoded result of a trip-plan answer (ItineraryProtocolMapper.decodeTripPlanResult): the one
 * slot that fits the result's kind is set, the others are null.
 */
public final class TripPlanResult {

    @Nullable
    public final TripPlanConfig config;
    @Nullable
    public final Itinerary itinerary;
    /** A section's id and how many itineraries it matched. */
    @Nullable
    public final ImmutablePair<ServerId, Integer> sectionMatchCount;
    @Nullable
    public final TripPlanTodBanner todBanner;
    @Nullable
    public final TripPlanFlexTimeBanner flexTimeBanner;
    @Nullable
    public final TripPlanPromotionBanner promotionBanner;

    public TripPlanResult(@Nullable TripPlanConfig config, @Nullable Itinerary itinerary,
                          @Nullable ImmutablePair<ServerId, Integer> sectionMatchCount, @Nullable TripPlanTodBanner todBanner,
                          @Nullable TripPlanFlexTimeBanner flexTimeBanner, @Nullable TripPlanPromotionBanner promotionBanner) {
        this.config = config;
        this.itinerary = itinerary;
        this.sectionMatchCount = sectionMatchCount;
        this.todBanner = todBanner;
        this.flexTimeBanner = flexTimeBanner;
        this.promotionBanner = promotionBanner;
    }

    public TripPlanResult(@Nullable Itinerary itinerary) {
        this(null, itinerary, null, null, null, null);
    }
}
