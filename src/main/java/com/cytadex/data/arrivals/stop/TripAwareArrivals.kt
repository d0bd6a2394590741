package com.cytadex.data.arrivals.stop

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.arrivals.model.Schedule

/** A stop's arrivals: each asked line's schedule at the stop, by the line's id. */
data class TripAwareArrivals(val schedules: Map<MetroEntityId, Schedule>)
