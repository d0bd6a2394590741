namespace java com.telmezo.cytadex.protocol.tripplanner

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

struct MVDocklessDetails {
  1: optional i32 batteryLevel
}

struct MVDocklessCarDetails {
  1: optional i32 batteryLevel
}
