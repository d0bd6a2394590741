package com.cytadex.data.tripplan.realtime

import androidx.collection.a_2
import leg.WaitToTransitLineLeg2

/**
 * The transform flow builds this only when at least one wait leg has info.
 */
data class WaitToMultiTransitLinesLegRealTimeInfo(val infoByWaitLeg: a_2<WaitToTransitLineLeg2, WaitToTransitLineLegRealTimeInfo>)
