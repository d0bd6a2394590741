namespace java com.telmezo.cytadex.protocol.navigation
include "common.thrift"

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
