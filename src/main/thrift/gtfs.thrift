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

// A sub group of a line group: the direction name its lines share.
struct MVLineSubGroup {
  1: required i32 subGroupId
  2: required string name
}

// One line of a line group summary.
struct MVLineSummary {
  1: required i32 lineId
  2: optional string origin
  3: required string destination
  4: optional string routeLongName
  5: optional i32 subGroupId
}

// An image reference of a line group at an image index; 0 is no image, a negative one is local.
struct MVLineGroupImageRef {
  1: required i32 index
  2: required i32 imageRef
}

struct MVLineGroupImageRefSet {
  1: optional list<MVLineGroupImageRef> images
}

// An inner image id of a line group at an image index.
struct MVLineGroupInnerImage {
  1: required i32 index
  2: required i32 image
}

struct MVLineGroupInnerImageIds {
  1: required list<MVLineGroupInnerImage> images
}

// A line group with its lines, as the entity sync sends it.
struct MVLineGroupSummary {
  1: required i32 groupId
  2: required i32 agencyId
  3: required MVLineGroupSummaryType type
  4: required string lineNumber
  5: optional string caption1
  6: optional string caption2
  7: optional i32 color
  8: required MVLineGroupImageRefSet imageRefSet
  9: required MVLineGroupInnerImageIds innerImageIds
  10: required list<MVLineSummary> lineSummaries
  11: optional list<MVLineSubGroup> subGroups
}
