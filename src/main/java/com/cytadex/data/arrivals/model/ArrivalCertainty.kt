package com.cytadex.data.arrivals.model

import codec.EnumCodec

/**
 * Coder receives values() in declaration order, so reordering the constants changes what it is
 * given.
 */
enum class ArrivalCertainty {
  HIGH,
  MEDIUM,
  LOW;

  class ArrivalCertaintyCoder(
    type: Class<ArrivalCertainty> = ArrivalCertainty::class.java,
    values: Array<ArrivalCertainty> = values(),
  ) : EnumCodec<ArrivalCertainty>(type, values)

  companion object {
    val Coder = ArrivalCertaintyCoder()
  }
}
