package com.cytadex.data.arrivals.line

import com.cytadex.core.model.metro.MetroEntityId

/**
 * A line at a stop: the key its arrivals are asked for and found under. Line and stop each keep
 * their own metro id; the arrivals request names the line with its line group too.
 */
data class LineStopPoint(val lineId: MetroEntityId, val stopId: MetroEntityId, val lineGroupId: String)
