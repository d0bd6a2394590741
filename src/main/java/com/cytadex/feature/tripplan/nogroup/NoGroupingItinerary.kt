package com.cytadex.feature.tripplan.nogroup

import com.cytadex.data.tripplan.model.ItineraryId
import kotlin.time.Duration

data class NoGroupingItinerary(
    val itineraryId: ItineraryId,
    val startTimeFormat: String,
    val endTimeFormat: String,
    val duration: Duration,
    val durationFormat: String,
    val lineLegs: mg0.e_2<ItineraryNoGroupingLineLeg>
) {
    /**
     * This is -1 when lineLegs is empty.
     */
    val lastLegIndex = lineLegs.size - 1

    /**
     * The printed name is ItineraryNoGrouping, not the class name.
     */
    override fun toString(): String =
        "ItineraryNoGrouping(itineraryId=$itineraryId, startTimeFormat=$startTimeFormat, endTimeFormat=$endTimeFormat, duration=$duration, durationFormat=$durationFormat, lineLegs=$lineLegs)"
}
