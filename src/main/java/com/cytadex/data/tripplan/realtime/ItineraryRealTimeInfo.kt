/*
 * Holds real-time info for one itinerary, keyed by leg; legs with no info have no entry.
 */
package com.cytadex.data.tripplan.realtime

import leg.Leg2

data class ItineraryRealTimeInfo(val realTimeInfoByLeg: Map<Leg2, Any>) {
    companion object {
        private val EMPTY: ItineraryRealTimeInfo = ItineraryRealTimeInfo(emptyMap())
    }
}
