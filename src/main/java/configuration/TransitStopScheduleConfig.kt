package configuration

import com.cytadex.data.arrivals.line.LineStopPoint

/**
 * What a stop's schedule is asked for: its lines at the stop. Part of the schedule cache's key, so
 * equal configurations share one stream.
 */
data class TransitStopScheduleConfig(val lines: Set<LineStopPoint>)
