package com.cytadex.data.arrivals.stop

import com.cytadex.core.model.metro.MetroEntityId

/**
 * Schedule for a stop.
 */
data class TransitStopSchedule(
    val sampleElapsedRealtimeNanos: Long,
    val stopId: MetroEntityId,
    val lineSchedules: TripAwareArrivals
)
