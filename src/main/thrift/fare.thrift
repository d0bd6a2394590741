namespace java com.telmezo.cytadex.protocol.fare
include "common.thrift"

// An itinerary's total fare; partial when some legs' fares are unknown.
struct MVItineraryFare {
  1: required common.MVCurrencyAmount price
  2: optional bool partial
}

// A leg's fare; a leg that is not paid for on its own is not payForThisLeg.
struct MVLegFare {
  1: required common.MVCurrencyAmount price
  2: required bool payForThisLeg
}
