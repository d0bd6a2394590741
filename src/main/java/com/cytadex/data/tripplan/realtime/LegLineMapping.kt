package com.cytadex.data.tripplan.realtime

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.arrivals.line.LineStopPoint
import leg.WaitToTransitLineLeg

/**
 * Line and stop each keep their own metroId.
 */
fun WaitToTransitLineLeg.toArrivalLine(): LineStopPoint =
  LineStopPoint(
    lineId = MetroEntityId(waitToLine.metroId, waitToLine.value),
    stopId = MetroEntityId(waitAtStop.metroId, waitAtStop.value),
  )
