package com.cytadex.app.stopdetail

import com.cytadex.data.arrivals.model.Schedule
import transit.metro.FullTransitStop

/** The arrivals of a stop's lines, each line's schedule by its line id. */
fun interface StopArrivalsSource {
    suspend fun getLineSchedules(stop: FullTransitStop): Map<String, Schedule>
}
