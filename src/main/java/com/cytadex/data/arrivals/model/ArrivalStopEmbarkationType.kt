/*
 * Lists whether a transit can be boarded at a stop, or whether boarding must be arranged with the
 * agency or the driver; Coder holds a shared EnumCoder.
 */
package com.cytadex.data.arrivals.model

import serialization.EnumCoder

/** The possibility of embarking a transit at a given station. */
enum class ArrivalStopEmbarkationType {
  AVAILABLE,
  NOT_AVAILABLE,
  CONTACT_AGENCY,
  CONTACT_DRIVER;

  class ArrivalStopEmbarkationTypeCoder(
    type: Class<ArrivalStopEmbarkationType> = ArrivalStopEmbarkationType::class.java,
    values: Array<ArrivalStopEmbarkationType> = values(),
  ) : EnumCoder<ArrivalStopEmbarkationType>(type, values)

  companion object {
    val Coder = ArrivalStopEmbarkationTypeCoder()
  }
}
