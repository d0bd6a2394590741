/*
 * Turns a transit wait leg into the line-stop key used for arrival lookups, scoping each line and
 * stop id by its own metro.
 */
package com.cytadex.data.tripplan.realtime

import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.arrivals.line.LineStopPoint
import leg.WaitToTransitLineLeg2 as WaitToTransitLineLeg

fun WaitToTransitLineLeg.toArrivalLine(): LineStopPoint =
  LineStopPoint(
    lineId = MetroEntityId(waitToLine.metroId, waitToLine.id),
    stopId = MetroEntityId(waitAtStop.metroId, waitAtStop.id),
    lineGroupId = waitToLine.lineGroup.id,
  )
