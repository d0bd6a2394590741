/*
 * Describes a vehicle's location relative to its trip: on or out of the shape, or before the trip
 * starts; Coder holds a shared EnumCoder.
 */
package com.cytadex.data.arrivals.model

import serialization.EnumCoder

/** The vehicle's location status information. */
enum class ArrivalVehicleLocationStatus {
  ON_SHAPE,
  OUT_OF_SHAPE,
  TRIP_NOT_STARTED;

  class ArrivalVehicleLocationStatusCoder(
    clz: Class<ArrivalVehicleLocationStatus> = ArrivalVehicleLocationStatus::class.java,
    values: Array<ArrivalVehicleLocationStatus> = values(),
  ) : EnumCoder<ArrivalVehicleLocationStatus>(clz, values)

  companion object {
    val Coder = ArrivalVehicleLocationStatusCoder()
  }
}
