namespace java com.telmezo.cytadex.protocol.gtfs
include "common.thrift"
include "presentation.thrift"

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

// A transit stop as the entity sync sends it (StopGeographicObjects), read into the stored stop
// (TransitStopEntity). No source reads it: its fields are the stored stop's that the stop screens
// and the trip plan read, and their ids are chosen.
struct MVTransitStop {
  1: required i32 stopId
  2: required string name
  3: optional string code
  4: required common.MVLatLon location
  5: required common.MVRouteType routeType
  6: optional list<i32> lineIds
  7: optional list<i32> nearbyLineIds
}

// A trip pattern as the entity sync sends it (TripPattern): its stops in order with their names,
// as the stored pattern (TransitPatternEntity) holds them. No source reads it; the ids are chosen.
struct MVTripPattern {
  1: required i32 patternId
  2: required list<i32> stopIds
  3: required list<string> stopNames
}

// A text of the client that names a transit type instead of its route type's default name.
struct MVTextResourceId {
  1: required i32 value
}

// A transit type of a metro, in the order the metro lists them.
struct MVMetroRouteType {
  1: required common.MVRouteType routeType
  2: required i32 image
  3: required common.MVViewType viewType
  4: optional MVTextResourceId clientOverrideTextResourceId
}

// A transit agency of a metro and the line templates its lines use per screen.
struct MVAgency {
  1: required i32 agencyId
  2: required common.MVRouteType routeType
  3: required string agencyName
  4: optional i32 image
  5: required list<presentation.MVPresentationLineTemplate> presentationLineTemplates
}

// A bicycle-share provider of a metro.
struct MVBicycleProvider {
  1: required i32 providerId
  2: required string name
  3: optional i32 providerImage
  4: required i32 primaryColor
  5: required i32 secondaryColor
  6: required bool isRealTimeDataSupported
}

// A metro's data at one revision: its area, report categories, transit types, agencies,
// bicycle providers and line templates (read by DefaultMetroDataRepository).
struct MVMetroAreaData {
  1: required i32 metroAreaId
  2: required i64 revisionNumber
  3: required string metroAreaName
  4: optional string metroClass
  5: required string timeZone
  6: required string polygon
  7: required common.MVLatLon defaultLocation
  8: required i32 countryId
  9: required string countryName
  10: required string countryCode
  11: required i64 localDayChangeTime
  12: required list<common.MVUserReportLineCategoryType> linesUserReportCategoryIds
  13: required list<common.MVUserReportStopCategoryType> stopsUserReportCategoryIds
  14: required list<MVMetroRouteType> routeTypes
  15: required list<MVAgency> agencies
  16: required list<MVBicycleProvider> bicycleProviders
  17: required list<presentation.MVLineTemplate> templates
  18: optional string gtfsLanguage
}

// The metro data answer; data is missing when the server has none for the metro.
struct MVMetroAreaDataResponse {
  1: optional MVMetroAreaData data
}

// No user shows the field ids of the structs below; they are chosen, in the order the users
// first show the fields.

// One agency's configuration. Id 2 is left for its capabilities, whose element type no user
// shows.
struct MVAgencyConfig {
  1: optional i32 agencyId
}

struct MVAgencyConfigurationResponse {
  1: optional list<MVAgencyConfig> agencyConfigs
}

// A way into or inside a station (an entrance, an exit, a platform's access). Id 2 is left for
// its type, whose enum no user names.
struct MVPathway {
  1: optional i32 pathwayId
  3: optional string name
  4: optional common.MVLatLon location
}

// The lines that stop at one platform, and the platform's name.
struct MVPlatformLines {
  1: optional list<i32> lineIds
  2: optional string name
}
