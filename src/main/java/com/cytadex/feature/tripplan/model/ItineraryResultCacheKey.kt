package com.cytadex.feature.tripplan.model

import com.cytadex.data.tripplan.realtime.ItineraryRealTimeInfo
import app.tripplan.itinerary.Itinerary2

data class ItineraryResultCacheKey(
    val itinerary: Itinerary2,
    val isFavorite: Boolean,
    val itineraryRealTimeInfo: ItineraryRealTimeInfo?) {
    /**
     * Hashes the itinerary (its id), while the generated equals compares the whole itinerary.
     * Absent real-time info adds 0.
     */
    override fun hashCode(): Int {
        var result = itinerary.hashCode()
        result = result * 31 + isFavorite.hashCode()
        result = result * 31 + (itineraryRealTimeInfo?.realTimeInfoByLeg?.hashCode() ?: 0)
        return result
    }

    override fun toString()  = "ItineraryResultCacheKey(itinerary=" + itinerary +
            ", isFavorite=" + isFavorite +
            ", itineraryRealTimeInfo=" + itineraryRealTimeInfo + ")"
}
