/*
 * Holds real-time arrival data for a bicycle rental leg's origin and destination stops;
 * construction throws IllegalStateException when both are null.
 */
package com.cytadex.data.tripplan.realtime

import com.cytadex.data.arrivals.bicyclestop.BicycleMelreRex as BicycleStopArrival

public data class BicycleRentalLegRealTimeInfo(
  public val originStop: BicycleStopArrival?,
  public val destinationStop: BicycleStopArrival?,
) {

  init {
    check(originStop != null || destinationStop != null) { "At least one of the stops real time info must be non-null" }
  }
}
