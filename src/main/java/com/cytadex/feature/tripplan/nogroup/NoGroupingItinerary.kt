/*
 * Holds one itinerary's id, formatted times, duration and ordered line legs.
 */
package com.cytadex.feature.tripplan.nogroup

import com.cytadex.data.tripplan.model.ItineraryId
import kotlin.time.Duration
import kotlinx.collections.immutable.PersistentList

data class NoGroupingItinerary(
    val itineraryId: ItineraryId,
    val startTimeFormat: String,
    val endTimeFormat: String,
    val duration: Duration,
    val durationFormat: String,
    val lineLegs: PersistentList<ItineraryNoGroupingLineLeg>
) {
    /**
     * Computed once from lineLegs at construction; it is -1 for an empty list and is left out of
     * equals and toString.
     */
    val lastLegIndex = lineLegs.size - 1

    override fun toString(): String =
        "ItineraryNoGrouping(itineraryId=$itineraryId, startTimeFormat=$startTimeFormat, endTimeFormat=$endTimeFormat, duration=$duration, durationFormat=$durationFormat, lineLegs=$lineLegs)"
}
