/*
 * Tells where a vehicle's position comes from, either the provider's GPS or an estimation at high,
 * medium or low level; Coder holds a shared EnumCoder.
 */
package com.cytadex.data.arrivals.model

import serialization.EnumCoder

/** The source for the vehicle location estimation. */
enum class ArrivalVehicleLocationSource {
  PROVIDER_GPS,
  ESTIMATION_HIGH,
  ESTIMATION_MED,
  ESTIMATION_LOW;

  class ArrivalVehicleLocationSourceCoder(
    clz: Class<ArrivalVehicleLocationSource> = ArrivalVehicleLocationSource::class.java,
    values: Array<ArrivalVehicleLocationSource> = values(),
  ) : EnumCoder<ArrivalVehicleLocationSource>(clz, values)

  companion object {
    val Coder = ArrivalVehicleLocationSourceCoder()
  }
}
