namespace java com.telmezo.cytadex.protocol.tripplanner
include "common.thrift"
include "mapitems.thrift"
include "tripplannerroute.thrift"
include "tripplannerroute_handwritten.idl"
include "tripplanner_handwritten.idl"
include "fentetix.thrift"
include "dordeNex.thrift"
include "taxi.thrift"
include "fare.thrift"
include "linearrivals.thrift"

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
  West = 6,
  East = 7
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

// A dockless vehicle of a leg; the levels, counts and service id are left unset when unknown.
struct MVDocklessDetails {
  1: required mapitems.MVDocklessVehicleType type
  2: required string id
  3: required string operatorName
  4: required string vehicleName
  5: required common.MVImageReferenceWithParams smallImage
  6: required common.MVImageReferenceWithParams mapImage
  7: required common.MVImageReferenceWithParams largeImage
  8: required i32 operatorId
  9: optional i32 batteryLevel
  10: optional i32 numOfHelmets
  11: optional string drivingRate
  12: optional i32 serviceId
}

struct MVDocklessCarDetails {
  1: required string id
  2: required string operatorName
  3: required string name
  4: required common.MVImageReferenceWithParams smallImage
  5: required common.MVImageReferenceWithParams mapImage
  6: required common.MVImageReferenceWithParams largeImage
  7: required i32 operatorId
  8: optional i32 batteryLevel
  9: optional i32 fuelLevel
  10: optional i32 numOfSeats
  11: optional string drivingRate
  12: optional i32 serviceId
}

// The trip-plan search: the request and the results its answer holds, with the fields the
// search (com.cytadex.data.tripplan.full) and the itinerary decoder read and write.

struct MVLocationTarget {
  1: required common.MVLocationDescriptor location
  2: required MVLocationSourceType sourceType
}

struct MVPersonalPreferences {
  1: optional bool isSlowWalking
  2: optional bool isAccessibleRoutes
  3: optional i16 maxWalkingMinutes
}

// A search: from, to, when (departure, arrival or the last ride; or now), how, and by what.
struct MVTripPlanRequest {
  1: required MVLocationTarget fromLocation
  2: required MVLocationTarget toLocation
  3: required MVTimeType timeType
  4: required i64 timeUtc
  5: required bool currentTimeSelected
  6: required MVTripPlanPref tripPlanPref
  7: optional list<common.MVRouteType> routeTypes
  8: optional list<MVTripPlanTransportOptionPref> transportTypes
  9: optional MVPersonalPreferences personalPreferences
  10: optional tripplannerroute_handwritten.MVRouteSequence routeSequence
}

// A leg's times; the static times are the scheduled ones when the leg is real-time.
struct MVTime {
  1: required i64 startTimeUtc
  2: required i64 endTimeUtc
  3: optional bool isRealTime
  4: optional i64 staticStartTimeUtc
  5: optional i64 staticEndTimeUtc
}

struct MVJourney {
  1: required common.MVLocationDescriptor origin
  2: required common.MVLocationDescriptor dest
  3: optional tripplannerroute.MVIntermediateLocationType originType
  4: optional tripplannerroute.MVIntermediateLocationType destinationType
}

// The leg's path: an encoded polyline and its length.
struct MVTripPlanShape {
  1: required double distanceInMeters
  2: required string polyline
}

union MVWalkingDirection {
  1: MVRelativeDirection relativeDirection
  2: MVAbsoluteDirection absoluteDirection
}

struct MVWalkingInstruction {
  1: required MVWalkingDirection direction
  2: optional string streetName
}

struct MVFenteTixIntegrationItem {
  1: required string serviceId
  2: required string itemId
  3: required list<fentetix.MVFenteTixIntegrationFlow> flows
  4: optional common.MVExternalAppData deepLink
}

struct MVTaxiLegCustomDeepLinkParameter {
  1: required string key
  2: required string value
}

struct MVWalkLeg {
  1: required MVTime time
  2: required MVJourney journey
  3: required MVTripPlanShape shape
  4: required list<MVWalkingInstruction> walkingInstructoins
  5: optional i32 caloriesBurn
}

struct MVBicycleLeg {
  1: required MVTime time
  2: required MVJourney journey
  3: required MVTripPlanShape shape
  4: required list<MVWalkingInstruction> cyclingInstructions
}

struct MVBicycleRentalLeg {
  1: required MVTime time
  2: required MVJourney journey
  3: required MVTripPlanShape shape
  4: required list<MVWalkingInstruction> cyclingInstructions
  5: required i32 metroId
  6: optional list<i32> originNearbyBicycleStopIds
  7: optional list<i32> destNearbyBicycleStopIds
  8: optional MVFenteTixIntegrationItem integrationItem
}

struct MVCarLeg {
  1: required MVTime time
  2: required MVJourney journey
  3: required MVTripPlanShape shape
  4: optional MVFenteTixIntegrationItem integrationItem
  5: optional common.MVCurrencyAmount fuelCost
}

struct MVCarpoolLocation {
  1: required string address
  2: required common.MVLatLon latlon
}

struct MVCarpoolJourney {
  1: required MVCarpoolLocation pickup
  2: required MVCarpoolLocation dropoff
}

// An amount in hundredths of the currency's unit.
struct MVCarpoolPrice {
  1: required string currencyCode
  2: required i32 price
}

struct MVCarpoolRide {
  1: required MVCarpoolJourney journey
  2: optional MVCarpoolPrice price
  3: optional MVCarpoolPrice fullPrice
}

struct MVCarpoolCar {
  1: optional string number
  2: optional string model
  3: optional string color
}

struct MVCarpoolDriverWorkData {
  1: optional string workName
  2: optional string workEmail
}

struct MVCarpoolDriver {
  1: optional string firstName
  2: optional string profilePhotoUrl
  3: optional double rating
  4: optional i64 numFinishedRides
  5: optional MVCarpoolCar car
  6: optional MVCarpoolDriverWorkData driversWorkData
}

struct MVCarpoolLeg {
  1: required MVTime time
  2: required MVCarpoolRide ride
  3: required MVCarPoolSource carpoolSource
  4: required MVCarpoolType carpoolType
  5: required MVCarpoolDriver driver
  6: optional bool isEstimatedTimes
  7: optional list<MVCarpoolRideAttributes> attributes
  8: optional string deepLink
  9: optional string appInstallDeepLink
}

struct MVDocklessLeg {
  1: required MVTime time
  2: required MVJourney journey
  3: required MVTripPlanShape shape
  4: required list<MVWalkingInstruction> instructions
  5: required tripplanner_handwritten.MVDocklessInfo info
  6: optional common.MVExternalAppData deepLink
  7: required i32 serviceId
  8: optional MVFenteTixIntegrationItem integrationItem
  9: optional bool shouldSkipItinerary
}

struct MVTaxiLeg {
  1: required MVTime time
  2: required MVJourney journey
  3: required MVTripPlanShape shape
  4: required i32 approxWaitingSecFromOrdering
  5: required i32 metroId
  6: required i32 taxiId
  7: optional taxi.MVTaxiPrice taxiPrice
  8: optional list<MVTaxiLegCustomDeepLinkParameter> customParameters
}

struct MVWaitToTaxiLeg {
  1: required MVTime time
  2: required common.MVLocationDescriptor waitAtLocation
  3: required i32 approxWaitingSecFromOrdering
  4: required i32 metroId
  5: required i32 taxiId
  6: optional taxi.MVTaxiPrice taxiPrice
  7: optional list<MVTaxiLegCustomDeepLinkParameter> customParameters
}

// A ride on one line: the stops it passes, first to last.
struct MVLineLeg {
  1: required MVTime time
  2: required i32 lineId
  3: required list<i32> stopSequenceIds
  4: required MVTripPlanShape shape
  5: optional i64 tripId
  6: required i32 metroId
  7: optional fare.MVLegFare legFare
  8: optional tripplannerroute.MVIntermediateLocationType originType
  9: optional tripplannerroute.MVIntermediateLocationType destinationType
  10: optional string dropOffPlatformName
}

struct MVLineWithAlternativesLeg {
  1: required list<MVLineLeg> alternativeLines
  2: required i32 primaryAlternativeIndex
}

// The departures of the line from the stop waited at, as the server lists them.
struct MVWaitToLineLegDepartureTimes {
  1: required i32 epochDay
  2: list<linearrivals.MVArrival> futureDepartures
}

struct MVWaitToLineLeg {
  1: required MVTime time
  2: required i32 waitToLineId
  3: required i32 waitAtStopId
  4: required i32 departOnStopId
  5: MVWaitToLineLegDepartureTimes futureDepartureTimes
  6: required bool waitOnVehicle
  7: required i32 metroId
  8: optional dordeNex.MVLineAlertDigest serviceAlert
}

struct MVWaitToLineAlternative {
  1: required MVTime time
  2: required i32 waitToLineId
  3: optional MVWaitToLineLegDepartureTimes futureDepartureTimes
  4: required bool waitOnVehicle
  5: optional dordeNex.MVLineAlertDigest serviceAlert
}

struct MVWaitToMultiLineLeg {
  1: required MVTime time
  2: required i32 waitAtStopId
  3: required i32 departOnStopId
  4: required list<MVWaitToLineAlternative> alternatives
  5: required i32 primaryAlternativeIndex
  6: required i32 metroId
  7: optional common.MVImageReferenceWithParams multiLinesImage
}

// A walk inside a station, from a stop (or one of its pathways) to another.
struct MVPathwayWalkLeg {
  1: required MVTime time
  2: required i32 metroId
  3: required i32 stopId
  4: optional i32 originPathwayId
  5: optional i32 destParentStopId
  6: optional i32 destinationPathwayId
}

union MVTripPlanLeg {
  1: MVWalkLeg walk
  2: MVLineLeg line
  3: MVWaitToLineLeg waitToLine
  4: MVTaxiLeg taxi
  5: MVWaitToTaxiLeg waitToTaxi
  6: MVLineWithAlternativesLeg lineWithAlternatives
  7: MVWaitToMultiLineLeg waitToMultiLine
  8: MVBicycleLeg bicycle
  9: MVBicycleRentalLeg bicycleRental
  10: MVPathwayWalkLeg pathwayWalk
  11: MVCarLeg car
  12: MVDocklessLeg dockless
  13: MVCarpoolLeg carpool
}

struct MVEmissionLevel {
  1: required i32 co2
  2: required common.MVClientColorScheme color
}

struct MVTripPlanItinerary {
  1: required string guid
  2: required i32 sectionId
  3: required MVGroupType groupType
  4: required string groupKey
  5: required list<MVTripPlanLeg> legs
  6: required bool hasNext
  7: required bool hasPrev
  8: required bool relevantForRealtime
  9: required bool isAccessible
  11: optional fare.MVItineraryFare itineraryFare
  12: optional MVEmissionLevel emissionLevel
  13: optional string serverContext
  14: optional string preferredId
}

enum MVSectionType {
  CARPOOL = 0,
  EVENT = 1,
  FLEX_TIME = 2,
  NO_GROUPING = 3,
  ROUTES_WITH_BIKE = 4,
  ROUTES_WITH_RENTAL_BIKE = 5,
  SUGGESTED_ROUTES = 6,
  WALK_AND_RIDE = 7,
  WALK_ONLY = 8
}

// A section's own look: colours as RGB (or ARGB) ints, a backdrop and a logo.
struct MVTripPlanSectionBranding {
  1: required i32 bgColor
  2: required i32 nameColor
  3: optional common.MVImagePackReferenceWithParams backdropImage
  4: optional common.MVImageReferenceWithParams logo
}

struct MVTripPlanSection {
  1: required i32 sectionId
  2: optional MVSectionType sectionType
  3: optional MVSectionSortType sortType
  4: required string name
  5: optional i32 maxItemsToDisplay
  6: optional MVTripPlanSectionBranding branding
}

struct MVTripPlanSections {
  1: required list<MVTripPlanSection> tripPlanSections
  2: optional bool isOtpRt
}

// A search at another time would save the user time.
struct MVTripPlanFlexTimeBanner {
  1: required i32 sectionId
  2: required i32 estimatedSaveTime
  3: required MVTimeType timeType
  4: required i64 time
}

// An on-demand ride offered in a section: its provider, times and price, and an optional message.
struct MVTripPlanTodBanner {
  1: required i32 sectionId
  2: required i32 taxiId
  3: optional i64 approxPickupTime
  4: optional i64 approxArrivalTime
  5: optional common.MVCurrencyAmount price
  6: optional string providerCustomerId
  7: optional string messageTitle
  8: optional string messageSubtitle
  9: optional string messageActionUrl
  10: optional string messageActionText
  11: optional string bannerId
}

// A promotion shown in a section, opening its deep link.
struct MVTripPlanPromotionBanner {
  1: required i32 sectionId
  2: required string analyticKey
  3: optional common.MVImageReferenceWithParams icon
  4: optional string engagingText
  5: optional string title
  6: optional string subtitle
  7: optional common.MVImageReferenceWithParams ctaIcon
  8: optional string ctaText
  9: required string deeplink
}

// A later price for an itinerary the answer already held (by its guid).
struct MVTripPlanItineraryUpdate {
  1: required string guid
  2: optional common.MVCurrencyAmount totalTicketPrice
}

// One result of a search answer: the sections, then itineraries, banners and itinerary updates,
// each in a section.
union MVTripPlanSectionedResponse {
  1: MVTripPlanSections sections
  3: MVTripPlanTodBanner todBanner
  4: MVTripPlanFlexTimeBanner flexTimeBanner
  5: MVTripPlanPromotionBanner promotionBanner
  6: MVTripPlanItinerary itinerary
  7: MVTripPlanItineraryUpdate itineraryUpdate
  2: MVTripPlanSectionMatchCount sectionMatchCount
}

// How many itineraries a section matched (field ids chosen).
struct MVTripPlanSectionMatchCount {
  1: optional i32 sectionId
  2: optional i32 matchCount
}

// A trip plan answered from the cache: the request it answered and its itineraries (field ids
// chosen).
struct MVTripPlanInformationCachedResponse {
  1: optional MVTripPlanRequest originalRequest
  2: optional list<MVTripPlanSectionedResponse> itineraries
}

// The walk from a location to a stop that the stop's map draws (stopmap.WalkingRouteRequest, on
// api_path_walking_polyline_request_path). No source holds these structs: the request is made of
// what its caller passes (the last known location and the stop's id), the answer of what the map
// reads (the route's line and the stop's pathway it ends at); ids and names chosen here.
struct MVWalkingPolylineRequest {
  1: required common.MVLatLon origin
  2: required i32 stopId
}

struct MVWalkingPolylineResponse {
  1: required MVTripPlanShape shape
  2: optional i32 pathwayId
}
