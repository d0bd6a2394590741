package com.cytadex.data.arrivals.line.remote

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.arrivals.model.Arrival
import com.cytadex.data.arrivals.model.ArrivalStatus
import com.cytadex.data.arrivals.model.ArrivalStopEmbarkation
import com.cytadex.data.arrivals.model.ArrivalTripInfo
import com.cytadex.data.arrivals.model.Schedule
import com.telmezo.cytadex.protocol.linearrivals.MVArrival
import com.telmezo.cytadex.protocol.linearrivals.MVArrivalsResponse

/** The arrivals of the line at the stop in the answer, sorted by time; none when it has none. */
fun MVArrivalsResponse.scheduleOf(lineId: MetroEntityId, stopId: MetroEntityId): Schedule =
    Schedule.ScheduleCoder.createSorted(
        arrivals.filter { it.lineId.toString() == lineId.id && it.stopId.toString() == stopId.id }
            .mapTo(ArrayList()) { it.toArrival(stopId.metroId) }
    )

/** An arrival of the answer, in the stop's metro; its real-time, when the answer has one, goes before its scheduled time. */
fun MVArrival.toArrival(metroId: String): Arrival =
    Arrival(
        ArrivalStatus.ON_TIME,
        UtcTime(staticTime),
        null,
        if (isSetRealTime) UtcTime(realTime) else null,
        null,
        false,
        ArrivalTripInfo(
            tripId, MetroEntityId(metroId, patternId.toString()), patternStopIndex, patternSize,
            MetroEntityId(metroId, lineId.toString()), MetroEntityId(metroId, stopId.toString()), null, null,
        ),
        null,
        null,
        null,
        null,
        ArrivalStopEmbarkation.ALL_AVAILABLE,
    )
