namespace java com.telmezo.cytadex.protocol.tod.passenger
include "common.thrift"

struct MVTodCancelRideRequest {
  1: required MVCancellationId cancellationId
  2: required string cancelOptionId
  3: optional common.MVCurrencyAmount cancellationFee
}

struct MVTodGetCancelFeeRequest {
  1: required MVCancellationId cancellationId
}

struct MVTodGetZonePickupInfoRequest {
  1: required string providerId
  2: optional i64 pickupTime
}

struct MVTodGetZoneDropoffInfoRequest {
}

union MVCancellationId {
  1: string rideId
  2: string subscriptionId
}

enum MVTodVehicleAction {
  AC = 0,
  AUDIO = 1,
  BEEP = 2,
  COLOR_BAR = 3,
  FLASH = 4
}

struct MVTodDaysOfWeek {
  1: required list<common.MVDayOfWeek> includedDays
}

struct MVTodRideRealTimeInfo {
}

struct MVTodSnapshot {
  1: required string id
  2: required common.MVLocationDescriptor location
}

// One reason the user may give for cancelling an order.
struct MVTodCancelOption {
  1: required string id
  2: required string text
}

// What the cancellation dialog shows.
struct MVTodCancelFeeScreenInfo {
  1: optional common.MVImageReferenceWithParams image
  2: optional string title
  3: optional string message
  4: required list<MVTodCancelOption> options
  5: optional string closeButtonText
}

// The fee that cancelling an order costs now, if any, and the dialog that asks for it.
struct MVTodGetCancelFeeResponse {
  1: optional common.MVCurrencyAmount cancelFee
  2: required MVTodCancelFeeScreenInfo cancelFeeScreenInfo
}

// Where an on-demand provider picks riders up; each shape is an encoded polyline ring.
struct MVTodGetZonePickupInfoResponse {
  1: required list<string> pickupShapes
  2: required list<common.MVLocationDescriptor> pickupStops
  3: required bool hasServiceAreas
  4: optional string pickupExplanationURL
  5: required bool pickupConfirmationRequired
}

struct MVTodZoneDropOffRestrictions {
  1: required i32 minDistanceToPickup
}

// Where an on-demand ride may end; each shape is an encoded polyline ring.
struct MVTodGetZoneDropoffInfoResponse {
  1: required list<string> dropoffShapes
  2: required list<common.MVLocationDescriptor> dropOffStops
  3: required MVTodZoneDropOffRestrictions restrictions
  4: optional string dropoffExplanationURL
}
