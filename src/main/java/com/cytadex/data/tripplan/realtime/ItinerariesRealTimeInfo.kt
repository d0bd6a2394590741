/*
 * Holds real-time info keyed by itinerary; EMPTY is a shared instance with no entries.
 */
package com.cytadex.data.tripplan.realtime

import app.tripplan.itinerary.Itinerary2

data class ItinerariesRealTimeInfo(val realTimeInfoByItinerary: Map<Itinerary2, ItineraryRealTimeInfo>) {
    companion object {
        val EMPTY: ItinerariesRealTimeInfo = ItinerariesRealTimeInfo(emptyMap())
    }
}
