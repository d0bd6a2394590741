/*
 * Real-time info for a leg with several wait options, keyed by each wait leg that had info.
 */
package com.cytadex.data.tripplan.realtime

import androidx.collection.ArrayMap
import leg.WaitToTransitLineLeg2

data class WaitToMultiTransitLinesLegRealTimeInfo(val infoByWaitLeg: ArrayMap<WaitToTransitLineLeg2, WaitToTransitLineLegRealTimeInfo>)
