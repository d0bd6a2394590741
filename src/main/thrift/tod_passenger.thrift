namespace java com.telmezo.cytadex.protocol.tod.passenger
include "common.thrift"

struct MVTodCancelRideRequest {
  1: required string cancellationId
  2: required string cancelOptionId
}

struct MVTodGetCancelFeeRequest {
  1: required string cancellationId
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
}
