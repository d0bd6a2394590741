/*
 * Gives one comparator class that switches on a kind fixed at construction among three orderings
 * over different element types. Arguments are typed nullable, but kinds 0 and 1 cast to non-null
 * types and throw on null, while the remaining kind accepts nulls and sorts them last.
 */
package com.cytadex.data.tripplan.full

import app.tripplan.itinerary.Itinerary2
import app.converters2.ItineraryUtils

import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.history.HistoryTripPlan
import com.cytadex.itinerary.model.Itinerary

import java.util.Comparator

/**
 * Ordering chosen by [kind]: 0 compares itineraries by duration, 1 compares history trip plans by
 * creation time with the newest first, any other value compares legacy itineraries by duration
 * with missing itineraries last.
 */
public class TripPlanTimeComparator<T : Any>(public val kind: Int) : Comparator<T?> {

    override fun compare(a: T?, b: T?): Int {
        return when (kind) {
            // Both casts are to non-null types, so a null element throws here.
            0 -> compareItineraryDurationByGroupId(item1 = a as Itinerary2, item2 = b as Itinerary2)
            1 -> compareItineraryTimeByGroupId(item1 = a as HistoryTripPlan, item2 = b as HistoryTripPlan)
            else -> compareLegacyItineraryDuration(item1 = a as Itinerary?, item2 = b as Itinerary?)
        }
    }

    private fun compareItineraryDurationByGroupId(item1: Itinerary2, item2: Itinerary2): Int {
        // Passes end time first and start time second to UtcTime.durationBetween for each item,
        // then compares the two results ascending.
        val duration1 = UtcTime.durationBetween(item1.endTime, item1.startTime)
        val duration2 = UtcTime.durationBetween(item2.endTime, item2.startTime)
        return compareValues(duration1, duration2)
    }

    private fun compareItineraryTimeByGroupId(item1: HistoryTripPlan, item2: HistoryTripPlan): Int {
        val time1 = item1.creationTime
        val time2 = item2.creationTime
        // Arguments are swapped so a later creation time compares smaller; e.g. times 200 and 100
        // give a negative result, placing the 200 plan first.
        return compareValues(time2, time1)
    }

    private fun compareLegacyItineraryDuration(item1: Itinerary?, item2: Itinerary?): Int {
        // A null itinerary counts as Long.MAX_VALUE, so it sorts after any real duration and two
        // nulls tie.
        val duration1 = if (item1 != null) ItineraryUtils.getDurationMillis(item1) else Long.MAX_VALUE
        val duration2 = if (item2 != null) ItineraryUtils.getDurationMillis(item2) else Long.MAX_VALUE
        return duration1.compareTo(duration2)
    }
}
