/*
 * Chooses which of a multi-line wait leg's alternative WaitToTransitLineLeg entries the transit
 * suggestion shows: the one whose schedule ranks lowest under a fresh Schedule comparator.
 */
package com.cytadex.app.itinerary.suggestion;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg;
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg;
import com.cytadex.transit.Schedule;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.converters2.AbstractItineraryUpdater;

public class TripPlanMultiTransitLineSuggestionView extends TripPlanTransitLineSuggestionView<WaitToMultiTransitLinesLeg> {

    /**
     * Equals the schedule-comparator mode of SuggestionModeComparator, so the fallback below
     * compares each leg's own scheduleInfo.schedule.
     */
    private static final int DEFAULT_INDEX = 0;

    public TripPlanMultiTransitLineSuggestionView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, TripPlanSuggestionView.DEFAULT_STYLE);
    }

    public TripPlanMultiTransitLineSuggestionView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @NonNull
    @Override
    public final WaitToTransitLineLeg selectWaitLeg(@NonNull WaitToMultiTransitLinesLeg leg,
                                                    @Nullable AbstractItineraryUpdater.ItineraryCache itineraryCache) {
        List<WaitToTransitLineLeg> legs = leg.waitLegs;
        Schedule.ScheduleComparator scheduleComparator = Schedule.createComparator();
        // With a cache, each schedule is resolved through getSchedule with that cache before
        // comparing. Without a cache, the schedules stored on the legs are used.
        if (itineraryCache != null) {
            Comparator<WaitToTransitLineLeg> modeComparator = new WaitLegScheduleComparator(itineraryCache, scheduleComparator);
            // Collections.min throws NoSuchElementException when waitLegs is empty.
            return Collections.min(legs, modeComparator);
        } else {
            Comparator<WaitToTransitLineLeg> defaultComparator = new SuggestionModeComparator(scheduleComparator, DEFAULT_INDEX);
            return Collections.min(legs, defaultComparator);
        }
    }
}
