/*
 * Ranks two WaitToTransitLineLeg values by their schedules as resolved against an itinerary cache,
 * and leaves the ordering itself to a Schedule.ScheduleComparator. The multi-line suggestion view
 * uses it to pick the lowest-ranked alternative when a cache is available.
 */
package com.cytadex.app.itinerary.suggestion;

import androidx.annotation.NonNull;

import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg;
import com.cytadex.transit.Schedule;

import java.util.Comparator;

import app.converters2.AbstractItineraryUpdater;

public final class WaitLegScheduleComparator implements Comparator<WaitToTransitLineLeg> {
    /**
     * Passed with each leg to getSchedule, so the schedules compared may differ from those stored
     * on the legs.
     */
    @NonNull
    public final AbstractItineraryUpdater.ItineraryCache timeContext;

    @NonNull
    public final Schedule.ScheduleComparator scheduleComparator;

    public WaitLegScheduleComparator(@NonNull AbstractItineraryUpdater.ItineraryCache timeContext,
                                     @NonNull Schedule.ScheduleComparator scheduleComparator) {
        this.timeContext = timeContext;
        this.scheduleComparator = scheduleComparator;
    }

    @Override
    public int compare(@NonNull WaitToTransitLineLeg ll, @NonNull WaitToTransitLineLeg rl) {
        // Both sides go through the same cache lookup before comparison, so the ordering stays
        // consistent only while the cache does not change during a min or sort.
        Schedule lhs = TripPlanTransitLineSuggestionView.getSchedule(ll, timeContext);
        Schedule rhs = TripPlanTransitLineSuggestionView.getSchedule(rl, timeContext);
        return scheduleComparator.compare(lhs, rhs);
    }
}
