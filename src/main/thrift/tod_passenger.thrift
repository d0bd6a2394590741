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

// No user shows the field ids of the types below; they are chosen, in the order the users first
// show the fields.

// A cancellation reason the user may pick.
struct MVCancellationOption {
  1: optional string id
  2: optional string title
}

// The ride an on-demand order was assigned: provider, times, price and reservation. Ids 2 and 6
// are left for its vehicle and its journey, whose types no user names.
struct MVTodOrderAssignment {
  1: optional i32 taxiProviderId
  3: optional string rideId
  4: optional i64 pickupTime
  5: optional i64 dropoffTime
  7: optional common.MVCurrencyAmount price
  8: optional bool isReservation
  9: optional i64 reservationLockTime
  10: optional string faresExplanationURL
}

// One row of the passengers list: its text, the text's colour and an icon.
struct MVTodPassengerListItemSpec {
  1: optional string text
  2: optional common.MVClientColorScheme textColor
  3: optional common.MVImageReferenceWithParams icon
}

// The state of an on-demand ride, as TodRideStatus names it.
enum MVTodRideStatus {
  FUTURE = 0,
  ACTIVE = 1,
  COMPLETED = 2,
  PASSENGER_NOT_SHOWN = 3,
  DECLINED = 4,
  CANCELLED = 5
}

// An on-demand ride the user booked: its provider, and what TodRideConverter makes a TodRide of
// (id, status, times, rating, when it got its status, its way, whether its status shows).
struct MVTodRide {
  1: optional i32 taxiProviderId
  2: optional string rideId
  3: optional MVTodRideStatus status
  4: optional i64 pickupTime
  5: optional i64 dropOffTime
  6: optional bool canRate
  7: optional i64 statusTime
  8: optional common.MVLocationDescriptor pickup
  9: optional common.MVLocationDescriptor dropOff
  10: optional common.MVLocationDescriptor destination
  11: optional bool showStatus
}

// The answer to the user's rides request (api_path_tod_rides_request): the user's rides.
struct MVTodGetRidesResponse {
  1: required list<MVTodRide> rides
}

// A point on an on-demand ride's way: where, which way the vehicle faces and how many get on
// and off. Id 1 is left for its kind (PrePickup, Pickup, Ride, DropOff), whose enum no user
// names.
struct MVTodRideWayPoint {
  2: optional i32 id
  3: optional common.MVLatLon location
  4: optional string locationName
  5: optional double bearing
  6: optional i32 pickupPassengersCount
  7: optional i32 dropOffPassengersCount
}

// How many ride on a subscription and what it costs.
struct MVTodSubscriptionOrderInfo {
  1: optional i32 numberOfPassengers
  2: optional common.MVCurrencyAmount price
}

// Where and at what time of day a subscription's rides start and end.
struct MVTodSubscriptionJourneyInfo {
  1: optional common.MVLocationDescriptor pickup
  2: optional common.MVDayTime pickupDayTime
  3: optional common.MVLocationDescriptor dropoff
  4: optional common.MVDayTime dropOffDayTime
}

// The shuttle a subscription rides: its pattern, provider, journey and order.
struct MVTodSubscriptionShuttleInfo {
  1: optional string patternId
  2: optional string patternName
  3: optional i32 taxiProviderId
  4: optional MVTodSubscriptionJourneyInfo journeyInfo
  5: optional MVTodSubscriptionOrderInfo orderInfo
}

// A subscription to a shuttle on given days of the week.
struct MVTodWeeklyShuttleSubscription {
  1: optional string id
  2: optional MVTodDaysOfWeek enrolledDays
  3: optional MVTodSubscriptionShuttleInfo shuttleInfo
}

union MVTodSubscription {
  1: MVTodWeeklyShuttleSubscription weeklyShuttleSubscription
}
