namespace java com.telmezo.cytadex.protocol.linearrivals

include "linearrivals_handwritten.idl"

// One requested stop line: the stop point's line group and the line.
struct MVStopLineIds {
  1: required i32 lineGroupId
  2: required i32 lineId
}

// No user shows the field ids of the structs below; they are chosen, in the order the users
// first show the fields.

// One arrival of a line at a stop, as the stop schedule's mapping to an Arrival reads it: the stop
// and the line, the trip's stop pattern (its id, the stop's index in it and its size), the trip,
// its scheduled time and, when known, its real-time (epoch milliseconds). No source shows its
// fields: they and their ids are chosen.
struct MVArrival {
  1: required i32 stopId
  2: required i32 lineId
  3: required i32 patternId
  4: required i32 patternStopIndex
  5: required i32 patternSize
  6: required string tripId
  7: required i64 staticTime
  8: optional i64 realTime
}

// The answer to the arrivals request (V4/Arrivals): the arrivals of the asked lines at the asked
// stops, none for a stop or line the server does not know. Its field and id are chosen.
struct MVArrivalsResponse {
  1: required list<MVArrival> arrivals
}

// Which parts of the arrivals the request asks for: the stop schedule's call gives four flags in
// this order and sets forceAllArrivalsRetrieval apart. No source names the four flags or shows the
// ids: they are chosen.
struct MVArrivalTimesConf {
  1: required bool withVehicleLocations
  2: required bool withVehicleAttributes
  3: required bool withRealTime
  4: required bool withCongestion
  5: optional bool forceAllArrivalsRetrieval
}

// The arrivals request (V4/Arrivals) of DefaultTransitLineScheduleRemoteDataSource: one
// MVRequestedArrivals (hand-written, see linearrivals_handwritten.idl) per stop with its lines,
// and the configuration. The ids are chosen in the order of the call's arguments.
struct MVArrivalsRequest {
  1: required list<linearrivals_handwritten.MVRequestedArrivals> requestedArrivals
  2: required MVArrivalTimesConf conf
}

// How crowded a stop is, when that was reported and on which platform. Ids 1 and 2 are left
// for its level and its source, whose enums no user names.
struct MVStopCongestionStatus {
  3: optional i64 reportTimeUtc
  4: optional string platformName
}

// The line arrivals request (api_path_line_arrivals_request_path) of the itinerary updater
// (app.schedules.ScheduleFetchRequest) and its answer. No source holds these structs: the request is
// made of what its caller passes (each transit leg's line and line group, as MVStopLineIds, and
// whether the schedules are wanted), the answer of what the updater reads: one line group's
// schedule of a line, each time naming its trip's stop pattern, with those patterns' stops, and
// when to ask again; ids and names chosen here. Times are epoch milliseconds.
struct MVLineArrivalsRequest {
  1: required list<MVStopLineIds> lines
  2: required bool withSchedules
}

struct MVPatternTime {
  1: required i64 time
  2: required i32 patternId
}

struct MVPatternStops {
  1: required i32 patternId
  2: required list<i32> stopIds
}

struct MVLineGroupSchedule {
  1: required i32 lineGroupId
  2: required i32 lineId
  3: required list<MVPatternTime> times
  4: required list<MVPatternStops> patterns
}

struct MVLineArrivalsResponse {
  1: optional MVLineGroupSchedule schedule
  2: required i64 nextUpdateTime
}

// The bicycle stops request (api_path_bicycle_request_path) of the itinerary updater
// (app.clicks4.StopLinesRequest) and its answer, described as the line arrivals above: the stops'
// ids, and one stop's docks and bicycles free now.
struct MVBicycleStopsRequest {
  1: required list<i32> stopIds
}

struct MVBicycleStopAvailability {
  1: required i32 stopId
  2: required i32 availableDocks
  3: required i32 availableBicycles
}

struct MVBicycleStopsResponse {
  1: optional MVBicycleStopAvailability stop
}
