/*
 * Lists an arrival's punctuality states, from unknown to canceled, with one shared EnumCoder
 * instance kept in Coder.
 */
package com.cytadex.data.arrivals.model

import serialization.EnumCoder

enum class ArrivalStatus {
  UNKNOWN,
  ON_TIME,
  DELAY,
  AHEAD_OF_TIME,
  CANCELED;

  class ArrivalStatusCoder(
    type: Class<ArrivalStatus> = ArrivalStatus::class.java,
    values: Array<ArrivalStatus> = values(),
  ) : EnumCoder<ArrivalStatus>(type, values)

  companion object {
    val Coder = ArrivalStatusCoder()
  }
}
