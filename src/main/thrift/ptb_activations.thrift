namespace java com.telmezo.cytadex.protocol.ptb.activations
include "common.thrift"
include "ptb_activations_handwritten.idl"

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

// A group of activations under one price reference.
struct MVPTBActivationsGroup {
  1: required string priceReference
  2: required list<MVPTBActivation> activations
}

struct MVPTBActivationFailedContact {
  1: required string contactId
  2: required string name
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

// The entrance-only screen sends its passenger count (beyond the user) as the third value, which
// SetActivationByLocationRequest names fareCode, and the confirmed step's context as the first.
struct MVPTBSetActivationByLocationRequest {
  1: required string paymentAccountId
  2: required common.MVLatLon location
  3: required i32 passengerCount
  4: required common.MVRouteType routeType
  5: optional i32 originStopId
  6: optional i32 destinationStopId
  7: optional list<string> paymentAccountContactIds
}

struct MVPTBGetActivationPriceRequest {
  1: required string paymentAccountId
  2: required common.MVLatLon location
  3: required common.MVRouteType routeType
  4: optional list<MVWifiScanResult> wifiScanResults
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

enum MVPTBTicketStatus {
  ACTIVE = 0,
  COMPLETED = 1,
  HISTORICAL = 2
}

enum MVPTBTransitType {
  InterBus = 0,
  CityBus = 1,
  InterShuttleBus = 2,
  CityShuttleBus = 3,
  CityLightRail = 4,
  CityLightRailStation = 5,
  CarmelitLightRail = 6,
  ExpressCableCar = 7,
  TrainStation = 8
}

struct MVPTBActivation {
  1: required i32 activationId
  2: required string activationTitle
  3: required string profileName
  4: required string agencyName
  5: required string priceReference
  6: required MVPTBTicketStatus ticketStatus
  7: optional common.MVImageReferenceWithParams backgroundImage
  8: optional string qrCode
  9: required i32 agencyId
  10: required MVPTBTransitType transitType
  11: optional MVPTBActivationPrice activationPrice
  12: optional i32 fromStopId
  13: optional i32 toStopId
  14: optional MVPTBFareInfo fareInfo
  15: required i64 activationTime
  16: optional i64 activationCompletionTime
  17: required bool isAnonymous
  18: optional string passengerName
}

struct MVPTBSetActivationResponse {
  1: optional MVPTBActivationsGroup activationsGroup
  2: optional list<MVPTBActivationFailedContact> failedContacts
}

struct MVPTBSetActivationByLocationResponse {
  1: required MVPTBActivationsGroup activationsGroup
  2: optional list<MVPTBActivationFailedContact> failedContacts
}

struct MVPTBFinishTrainActivationResponse {
  1: required MVPTBActivationsGroup finishTrainActivations
  2: optional list<MVPTBActivationFailedContact> failedContacts
}

// A fare region; its polygons are encoded polylines.
struct MVPTBRegion {
  1: required i32 regionId
  2: required string name
  3: required list<string> polygons
}

struct MVPTBFare {
  1: required i32 fareCode
  2: required i32 radius
  3: required i32 color
  4: required list<MVPTBRegionPrice> regionPrices
  5: optional i32 originRegionId
}

struct MVPTBGetActivationPriceResponseV2 {
  1: optional list<MVPTBRegion> regions
  2: required string context
  3: optional i32 agencyId
  4: required list<MVPTBFare> fares
  5: optional MVPTBEstimatedLine estimatedLine
  6: required bool noGps
}

struct MVWifiScanResult {
  1: required string bssid
  2: optional string ssid
  3: required i32 level
}

struct MVPtbGetNearByTransitTypesResponse {
  1: optional list<MVPTBQrCodeEstimation> estimations
  2: optional string noResultReason
  3: required bool shouldSkipScan
}

// No user shows the field ids or enum values of the types below; they are chosen, in the order
// the users first show them.

// The payment method of an external account.
enum MVPTBPaymentMethodType {
  PANGO = 0,
  BIT = 1
}

// An external account's payment method and card. Id 2 is left for its upcoming statement,
// whose type no user shows.
struct MVPTBAccountInfo {
  1: optional MVPTBPaymentMethodType type
  3: optional string fourDigits
}

// An external account's status and its message. Id 1 is left for the status, whose type no
// user shows.
struct MVPTBAccountContextStatus {
  2: optional common.MVLinkedText message
}

// The answer to MVPTBExternalAccountInfoRequest. Id 3 is left for the credit-card change
// instructions, whose type no user shows.
struct MVPTBExternalAccountInfoResponse {
  1: optional MVPTBAccountInfo info
  2: optional MVPTBAccountContextStatus accountStatus
}

// The estimated price of finishing a train ride at a station, with the station's agency image
// and the passengers it covers.
struct MVPTBFinishTrainEstimatedPrice {
  1: optional common.MVCurrencyAmount price
  2: optional common.MVCurrencyAmount fullPrice
  3: optional list<string> discountReasons
  4: optional common.MVImageReferenceWithParams agencyImage
  5: optional i32 stopId
  6: optional ptb_activations_handwritten.MVPTBFinishTrainEstimatedPricePassengersInfo passengersInfo
}

// The answer to MVPTBFinishTrainEstimatedPriceRequest: the stops to choose from, or the
// station's estimated price.
struct MVPTBFinishTrainEstimatedPriceResponse {
  1: optional MVPTBManualStopSelection manualStopSelection
  2: optional MVPTBFinishTrainEstimatedPrice stationEstimatedPrice
}

// Asks for the station at the user's place, with the origin and destination stops when known
// and the Wi-Fi networks seen; the location's accuracy and age and the screen's tries go with it
// (their ids, 6 to 8, are chosen: StationInfoWithDestinationRequest sets them).
struct MVPTBGetStationInfoRequest {
  1: required common.MVLatLon location
  2: required common.MVRouteType transitType
  3: optional i32 originStopId
  4: optional list<MVWifiScanResult> wifiScanResults
  5: optional i32 destinationStopId
  6: optional i32 userLocationAccuracyMeters
  7: optional i32 userLocationAgeSeconds
  8: optional i32 retryCounter
}
