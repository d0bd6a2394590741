namespace java com.telmezo.cytadex.protocol.ptb.activations
include "common.thrift"

struct MVPTBExternalAccountInfoRequest {
}

struct MVPtbGetNearByTransitTypesRequest {
}

struct MVPTBActivationPrice {
  1: required common.MVCurrencyAmount price
  2: optional common.MVCurrencyAmount fullPrice
  3: optional list<string> discountReasons
}

struct MVPTBRegionPrice {
  1: required i32 regionId
  2: required MVPTBActivationPrice activationPrice
}

struct MVPTBFareInfo {
  1: required i32 fareCode
  2: required i32 radius
}

struct MVPTBManualStopSelection {
  1: required list<i32> stopIds
  2: required string title
  3: optional string searchHint
  4: optional string actionButtonText
  5: optional string reason
}

// A group of activations under one price reference; the activations (MVPTBActivation) are not described yet.
struct MVPTBActivationsGroup {
  1: required string priceReference
}

struct MVPTBActivationFailedContact {
}
