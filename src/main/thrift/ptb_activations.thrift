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

struct MVPTBEstimatedLine {
  1: required i32 lineGroupId
  2: required i32 lineId
  3: required double confidenceLevel
}

struct MVPTBQrCodeEstimation {
  1: required MVPTBEstimatedLine estimatedLine
  2: required list<string> alternatives
  3: required string selectionId
}

struct MVPTBSetActivationRequestV2 {
  1: required string activationContext
  2: required common.MVLatLon location
  3: required MVPTBFareInfo fareInfo
  4: required MVPTBRegionPrice regionPrice
  5: required i32 paymentTypeId
  6: optional i32 lineId
  7: optional i32 destinationStopId
  8: optional i32 originRegionId
  9: optional MVPTBQrCodeEstimation selectedPredicationLine
  10: optional list<string> paymentAccountContactIds
}

struct MVPTBSetActivationByLocationRequest {
  1: required string paymentAccountId
  2: required common.MVLatLon location
  3: required i32 fareCode
  4: required common.MVRouteType routeType
  5: optional i32 originStopId
  6: optional i32 destinationStopId
  7: optional list<string> paymentAccountContactIds
}

// The wifi scan results its users add are not described yet.
struct MVPTBGetActivationPriceRequest {
  1: required string paymentAccountId
  2: required common.MVLatLon location
  3: required common.MVRouteType routeType
}

struct MVPTBFinishTrainEstimatedPriceRequest {
  1: required string agencyKey
  2: required common.MVLatLon location
}

struct MVPTBFinishTrainActivationRequest {
  1: required string activationContext
  2: required common.MVLatLon location
  3: required i32 sessionId
  4: required string paymentAccountId
  5: required bool muteNotifications
  6: required bool removeImmediately
}
