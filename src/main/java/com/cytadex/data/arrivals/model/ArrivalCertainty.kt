/*
 * Grades how certain real-time arrival times are, with one shared EnumCoder instance kept in
 * Coder.
 */
package com.cytadex.data.arrivals.model

import serialization.EnumCoder

enum class ArrivalCertainty {
  HIGH,
  MEDIUM,
  LOW;

  class ArrivalCertaintyCoder(
    type: Class<ArrivalCertainty> = ArrivalCertainty::class.java,
    values: Array<ArrivalCertainty> = values(),
  ) : EnumCoder<ArrivalCertainty>(type, values)

  companion object {
    val Coder = ArrivalCertaintyCoder()
  }
}
