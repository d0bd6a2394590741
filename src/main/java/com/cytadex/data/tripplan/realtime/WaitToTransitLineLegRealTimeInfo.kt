/*
 * Real-time info for one transit-line wait leg: its line schedule.
 */
package com.cytadex.data.tripplan.realtime

import com.cytadex.data.arrivals.line.LineSchedule

data class WaitToTransitLineLegRealTimeInfo(val lineSchedule: LineSchedule)
