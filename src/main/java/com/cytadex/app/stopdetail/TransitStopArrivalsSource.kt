package com.cytadex.app.stopdetail

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.arrivals.line.LineStopPoint
import com.cytadex.data.arrivals.model.Schedule
import com.cytadex.data.arrivals.stop.TransitStopScheduleSource
import configuration.TransitStopScheduleConfig
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import transit.metro.FullTransitStop
import transit.metro.TransitLine2

/**
 * A stop's arrivals from the stop's schedule stream, asked for all of the stop's lines: the first
 * schedule the stream holds, each line's by its id. No schedule within 20 seconds (a failed
 * request) throws.
 */
internal class TransitStopArrivalsSource(private val scheduleSource: TransitStopScheduleSource) : StopArrivalsSource {
    override suspend fun getLineSchedules(stop: FullTransitStop): Map<String, Schedule> {
        val stopId = MetroEntityId(stop.metroId, stop.id)
        val conf = TransitStopScheduleConfig(stop.lines.filterIsInstance<TransitLine2>().mapTo(HashSet()) {
            LineStopPoint(MetroEntityId(it.metroId, it.id), stopId, it.lineGroup.id)
        })
        val schedule = withTimeout(20.seconds) { scheduleSource.observeStopSchedule(conf, stopId).filterNotNull().first() }
        return schedule.lineSchedules.schedules.mapKeys { it.key.id }
    }
}
