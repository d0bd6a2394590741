namespace java com.telmezo.cytadex.protocol.gtfs
include "common.thrift"

enum MVLineGroupSummaryType {
  DIRECTIONAL = 0,
  REGULAR = 1
}

// Pickup and drop-off kinds of a stop; no constant is named by the app's code.
enum MVStopEmbarkationType {
}

// A bicycle-share station of a provider.
struct MVBicycleStop {
  1: required i32 stopId
  2: required common.MVLatLon location
  3: required i32 providerId
  4: required string name
  5: optional string address
}

// A trip's shape as an encoded polyline.
struct MVTripShape {
  1: required i32 shapeId
  2: required string encodedShape
}

// The shape of a line between two consecutive stops, as an encoded polyline.
struct MVLineShapeSegment {
  1: required i32 shapeSegmentId
  2: required i32 fromStopId
  3: required i32 toStopId
  4: required string encodedShape
}
