/*
 * Real-time info for a walk leg ending at a bicycle stop: that stop's data.
 */
package com.cytadex.data.tripplan.realtime

import com.cytadex.data.arrivals.bicyclestop.BicycleMelreRex

data class WalkLegRealTimeInfo(
    val destinationBicycleStopRealTimeInfo: BicycleMelreRex?
)
