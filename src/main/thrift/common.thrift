// Shared structs of the app's server protocol: only the fields the app reads and writes.
namespace java com.telmezo.cytadex.protocol.common

struct MVLatLon {
  1: required i32 latitude
  2: required i32 longitude
}

struct MVEmptyRequest {
}

// The body of an error answer: the server's error code and the texts to show.
struct MVErrorMessage {
  1: i32 code
  2: string title
  3: string text
}

// GTFS route types.
enum MVRouteType {
  Tram = 0,
  Subway = 1,
  Rail = 2,
  Bus = 3,
  Ferry = 4,
  Cable = 5,
  Gondola = 6,
  Funicular = 7
}

enum MVLocationType {
  City = 0,
  Street = 1,
  Site = 2,
  Stop = 3,
  LatLon = 4,
  UserLocation = 5,
  BicycleStop = 6
}

struct MVLocationDescriptor {
  1: required MVLatLon latLon
  2: required MVLocationType type
  3: optional i32 id
  4: optional string caption
  5: optional i32 metroId
}

// An amount in hundredths of the currency's unit.
struct MVCurrencyAmount {
  1: required string currencyCode
  2: required i64 balance
}

struct MVGpsLocation {
  1: required MVLatLon latlon
  2: optional i64 timestamp
  3: optional double accuracy
  4: optional double bearing
  5: optional double speed
  6: optional double altitude
}

struct MVUserAddress {
  1: required string streetAddress1
  2: required string city
  3: required string zipCode
  4: required string countryCode
  5: optional string streetAddress2
  6: optional string stateCode
}

enum MVImageType {
  PNG = 0,
  MVF = 1,
  NINE_PATCH = 2
}

struct MVImageAnchor {
  1: required double x
  2: required double y
}

struct MVImage {
  1: required i32 imageId
  2: required MVImageType imageType
  3: required binary imageData
  4: optional MVImageAnchor anchor
}

struct MVImageReferenceWithParams {
  1: required i32 imageId
  2: optional list<string> parameters
}

enum MVDayOfWeek {
  FRIDAY = 0,
  MONDAY = 1,
  SATURDAY = 2,
  SUNDAY = 3,
  THURSDAY = 4,
  TUESDAY = 5,
  WEDNESDAY = 6
}

enum MVClientColorScheme {
  CRITICAL = 0,
  GOOD = 1,
  INFO = 2,
  ON_SURFACE = 3,
  ON_SURFACE_EMPHASIS_HIGH = 4,
  ON_SURFACE_EMPHASIS_LOW = 5,
  ON_SURFACE_EMPHASIS_MEDIUM = 6,
  PRIMARY = 7,
  PROBLEM = 8,
  SECONDARY = 9,
  SURFACE = 10,
  SURFACE_CRITICAL = 11,
  SURFACE_GOOD = 12,
  SURFACE_INFO = 13,
  SURFACE_PROBLEM = 14,
  TERTIARY = 15
}

enum MVUserReportLineCategoryType {
  Cleanliness = 0,
  Crowdedness = 1,
  DriversRank = 2,
  Incident = 3,
  LateDelay = 4,
  LineDidntStop = 5,
  LineShapeIsBad = 6,
  LineUutOfService = 7,
  MissingLine = 8,
  PlatformChange = 9,
  RouteChange = 10,
  Tempreture = 11
}

enum MVLegType {
  Bicycle = 0,
  Car = 1,
  Dockless = 2,
  PersonalCar = 3,
  Transit = 4,
  Walk = 5
}

enum MVUserReportStopCategoryType {
  Cleanliness = 0,
  Crowdedness = 1,
  DuplicateLine = 2,
  FacilityCondition = 3,
  Happening = 4,
  Incident = 5,
  IncorrectLocation = 6,
  MissingLine = 7,
  Other = 8,
  StationClosed = 9,
  StationMoved = 10
}

enum MVViewType {
  DEFAULT = 0,
  PLATFORMS = 1,
  TRIPS = 2
}

// Read and written whole by MVImageReferenceSetWithParams.
struct MVImageReferenceSetWithParamsEntry {
}

// An info box a response carries; read and written whole by its users.
struct MVInfoBoxData {
  1: optional MVImageReferenceWithParams icon
  2: required MVClientColorScheme backgroundColor
  3: optional string title
  4: optional string subtitle
}

// Another app to open: its application id and the deep link into it.
struct MVExternalAppData {
  1: required string androidApplicationId
  2: optional string androidDeepLink
}

// The answer of a request that hands back nothing but its success.
struct MVEmptyResponse {
}

// One image for each layout direction.
struct MVImagePackReferenceWithParams {
  1: required MVImageReferenceWithParams ltr
  2: required MVImageReferenceWithParams rtl
}

// A time of day, as the on-demand subscriptions' pickup and drop-off show it (ids chosen: no user
// shows them).
struct MVDayTime {
  1: optional i32 hourOfDay
  2: optional i32 minutes
}

// A geofence; its one user hands it whole to the geofence converter.
struct MVGeofence {
}

// A text with links; its one user hands it whole to the linked-text converter.
struct MVLinkedText {
}

// One link of a linked text: the linked words and the action they open (ids chosen).
struct MVLinkedTextLink {
  1: optional string text
  2: optional string action
}

// A promotion of a promotion section; its users convert it whole (name chosen: no source names it).
struct MVPromotion {
}

// The answer of the promotion section request: its title and promotions (ids chosen).
struct MVPromotionSectionResponse {
  1: optional string sectionTitle
  2: optional list<MVPromotion> promotions
}

// A part of a text made of words and icons: either a text or an image (ids chosen).
union MVTextOrImage {
  1: MVImageReferenceWithParams image
  2: string text
}

// One line group of the line search data: its numbers, names, cities, icon, subtitle and the
// other search terms (ids chosen, in the order its reader first shows them).
struct MVSearchLineGroupItem {
  1: optional string lineNumber
  2: optional list<MVTextOrImage> subtitle
  3: optional string shortName
  4: optional string longName
  5: optional string city1
  6: optional string city2
  7: optional i32 lineGroupId
  8: optional MVImageReferenceWithParams image
  9: optional string title
  10: optional list<string> metadata
}
