namespace java com.telmezo.cytadex.protocol.metrics

// Field ids are chosen in the order the users write the fields; no user shows one.

// The device's network when a request is made; a bandwidth not known stays unset.
struct MVNetworkMetrics {
  1: required string networkType
  2: required string networkSubtype
  3: required string operatorName
  4: required string countryCode
  5: required bool roaming
  6: required bool metered
  7: required bool vpn
  8: required i32 signalStrength
  9: optional i32 downstreamBandwidth
  10: optional i32 upstreamBandwidth
}
