package com.cytadex.data.arrivals.model

import serialization.EnumCoder

/**
 * Coder input follows declaration order. Append new congestion sources after PREDICTION rather
 * than between constants.
 */
enum class CongestionSource {
  /** Congestion level obtained from a sensor. */
  SENSOR,

  /** Congestion level obtained from user information. */
  USER,

  /** Congestion level predicted. */
  PREDICTION;

  /** The companion object serves as the codec of this enum. */
  companion object :
    EnumCoder<CongestionSource>(CongestionSource::class.java, CongestionSource.values())
}
