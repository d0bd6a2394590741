namespace java com.telmezo.cytadex.protocol.tripplanner
include "common.thrift"
include "mapitems.thrift"

struct MVGetTripPlanInformationRequest {
  1: required string id
}

enum MVTripPlanTransportOptionPref {
  BICYCLE = 0,
  CAR = 1,
  MOPED = 2,
  PERSONAL_CAR = 3,
  SCOOTER = 4
}

enum MVCarPoolSource {
  BLABLA = 0,
  BLABLALINES = 1,
  BlaBla = 2,
  CILIGO = 3,
  CYTADEX = 4,
  Ciligo = 5,
  Idfm_blablalines = 6,
  Idfm_karos = 7,
  Idfm_klaxit = 8,
  KAROS = 9,
  KLAXIT = 10,
  MOBICOOP = 11,
  Mobicoop = 12,
  PADAM = 13,
  Padam = 14,
  WAZE = 15,
  Waze = 16
}

enum MVCarpoolRideAttributes {
  INSTANT = 0
}

enum MVGroupType {
  LINE_GROUPING = 0,
  NONE = 1,
  NO_GROUPING = 2,
  STOP_GROUPING = 3
}

enum MVLocationSourceType {
  ExternalRequest = 0,
  Geocoder = 1,
  LocationSearch = 2,
  TapOnMap = 3,
  UserLocation = 4
}

enum MVSectionSortType {
  CO2 = 0,
  DURATION = 1,
  EARLIEST_ARRIVAL = 2,
  EARLIEST_DEPARTURE = 3,
  LEAST_TRANSFERS = 4,
  LEAST_WALKING = 5,
  NO_CLIENT_SORTING = 6,
  PRICE = 7
}

enum MVTripPlanPref {
  Fastest = 0,
  LeastTransfers = 1,
  LeastWalking = 2
}

enum MVAbsoluteDirection {
  North = 0,
  Northeast = 1,
  Northwest = 2,
  South = 3,
  Southeast = 4,
  Southwest = 5,
  West = 6
}

enum MVAlgorithmType {
  FILTER = 0,
  PREFERRED = 1
}

enum MVCarpoolType {
  ANONYMOUS = 0,
  NEARBY_DRIVERS = 1,
  SINGLE_DRIVER = 2
}

enum MVRelativeDirection {
  CircleClockwise = 0,
  CircleCounterclockwise = 1,
  Continue = 2,
  Depart = 3,
  Elevator = 4,
  HardLeft = 5,
  HardRight = 6,
  Left = 7,
  Right = 8,
  SlightlyLeft = 9,
  SlightlyRight = 10,
  UturnLeft = 11,
  UturnRight = 12
}

enum MVTimeType {
  Arrival = 0,
  Departure = 1,
  Last = 2
}

enum MVTripPlanWalkingPreference {
  MAX_WALKING_TIME = 0,
  SLOW_WALKING = 1
}

// A dockless vehicle of a leg; the levels, counts and service id are left unset when unknown.
struct MVDocklessDetails {
  1: required mapitems.MVDocklessVehicleType type
  2: required string id
  3: required string operatorName
  4: required string name
  5: required common.MVImageReferenceWithParams smallImage
  6: required common.MVImageReferenceWithParams mapImage
  7: required common.MVImageReferenceWithParams largeImage
  8: required i32 operatorId
  9: optional i32 batteryLevel
  10: optional i32 numOfHelmets
  11: optional string drivingRate
  12: optional i32 serviceId
}

struct MVDocklessCarDetails {
  1: required string id
  2: required string operatorName
  3: required string name
  4: required common.MVImageReferenceWithParams smallImage
  5: required common.MVImageReferenceWithParams mapImage
  6: required common.MVImageReferenceWithParams largeImage
  7: required i32 operatorId
  8: optional i32 batteryLevel
  9: optional i32 fuelLevel
  10: optional i32 numOfSeats
  11: optional string drivingRate
  12: optional i32 serviceId
}
