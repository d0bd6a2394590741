namespace java com.telmezo.cytadex.protocol.tod.shuttles

enum MVTodShuttlePatternRestrictionType {
  DROP_OFF_ONLY = 0,
  PICKUP_ONLY = 1
}

// No user shows the field ids of the structs below; they are chosen, in the order the users
// first show the fields.

// One shuttle trip: its pattern, departure time and the seconds between consecutive stops.
struct MVTodShuttleTrip {
  1: optional string tripId
  2: optional string patternId
  3: optional i64 departure
  4: optional list<i16> arrivalsIntervals
  5: optional i64 lockTime
  6: optional bool inaccurateTimes
}

// A zone's trips of one day. Id 1 is left for the day, whose type no user shows.
struct MVTodZoneDaySchedule {
  2: optional list<MVTodShuttleTrip> trips
}

// A shuttle pattern: its stops in order. Id 4 is left for its stop restrictions, whose struct
// no user names.
struct MVTodShuttlePattern {
  1: optional string patternId
  2: optional string name
  3: optional list<i32> stopIds
}

// A shuttle zone and its day schedules. Id 1 is left for its metadata (stops and patterns),
// whose struct no user names.
struct MVTodZone {
  2: optional i32 zoneId
  3: optional string name
  4: optional list<MVTodZoneDaySchedule> daySchedules
}
