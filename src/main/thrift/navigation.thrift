namespace java com.telmezo.cytadex.protocol.navigation
include "common.thrift"
include "reports.thrift"
include "checkin.thrift"

// One leg to navigate: walking-like legs send their encoded path, transit legs their line, stops and trip.
struct MVLegNavigationRequest {
  1: required common.MVLegType legType
  2: optional list<string> walkEncodedPolylines
  3: optional i32 lineId
  4: optional i32 firstStopId
  5: optional i32 lastStopId
  6: optional i64 tripId
}

struct MVNavigationRequest {
  1: required list<MVLegNavigationRequest> legs
  2: optional string guid
}

// No user shows the field ids of the structs below; they are chosen, in the order the users
// first show the fields.

// One leg of a navigation: its line, its shapes and the stop it ends at. Id 4 is left for its
// type, whose enum no user names.
struct MVNavigationLeg {
  1: optional i32 lineId
  2: optional list<checkin.MVShape> shapes
  3: optional i32 destinationStopId
}

// The answer to a navigation request: its legs, its id, how long it lasts and how closely the
// app should report. Id 3 is left for its critical areas, whose element type no user shows.
struct MVNavigationResponse {
  1: optional list<MVNavigationLeg> legs
  2: optional string navigationGuid
  4: optional i32 relativeExpirationSeconds
  5: optional reports.MVReportMode reportMode
}
