package com.cytadex.app.stopdetail

import com.cytadex.data.arrivals.model.Schedule
import transit.metro.FullTransitStop

/**
 * Interim: a stop's arrivals are the server's V4/Arrivals answer (MVArrivalsResponse), whose form
 * and mapping to [Schedule] are not in the sources, so every lookup fails naming them and the stop
 * details show the stop's lines without times.
 */
class InterimStopArrivalsSource : StopArrivalsSource {
    override suspend fun getLineSchedules(stop: FullTransitStop): Map<String, Schedule> =
        throw UnsupportedOperationException(
            "Arrivals of stop ${stop.id} wait for the V4/Arrivals answer (MVArrivalsResponse) and its mapping to Schedule, which are not in the sources"
        )
}
