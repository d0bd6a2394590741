/*
 * Supplies the transit suggestion with the wait leg to show when the leg is a single
 * WaitToTransitLineLeg, which is the leg itself.
 */
package com.cytadex.app.itinerary.suggestion;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg;

import app.converters2.AbstractItineraryUpdater;

public class TripPlanSingleTransitLineSuggestionView extends TripPlanTransitLineSuggestionView<WaitToTransitLineLeg> {

    public TripPlanSingleTransitLineSuggestionView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, TripPlanSuggestionView.DEFAULT_STYLE);
    }

    public TripPlanSingleTransitLineSuggestionView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @NonNull
    @Override
    public final WaitToTransitLineLeg selectWaitLeg(@NonNull WaitToTransitLineLeg leg,
                                                    @Nullable AbstractItineraryUpdater.ItineraryCache itineraryCache) {
        // There is no alternative to choose from, so the cache is ignored and the result is always
        // the input.
        return leg;
    }
}
