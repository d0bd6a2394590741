namespace java com.telmezo.cytadex.protocol.linearrivals

// One requested stop line: the stop point's line group and the line.
struct MVStopLineIds {
  1: required i32 lineGroupId
  2: required i32 lineId
}

// No user shows the field ids of the structs below; they are chosen, in the order the users
// first show the fields.

// One arrival of a line at a stop; its users hand it on whole and read no field.
struct MVArrival {
}

// The answer to the arrivals request (V4/Arrivals); its users hand it on whole and read no field.
struct MVArrivalsResponse {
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
