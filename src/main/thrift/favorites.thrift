namespace java com.telmezo.cytadex.protocol.favorites
include "common.thrift"
include "tripplannerroute_handwritten.idl"

enum MVFavoriteLocationType {
  ADDRESS = 0,
  HOME = 1,
  WORK = 2
}

enum MVFavoriteSource {
  AUTOMATIC = 0,
  FREQUENT = 1,
  MANUAL = 2,
  UNKNOWN = 3
}

// The favourites snapshot the app sends for one metro: its favourite and frequent line groups,
// stops, locations and routes.
struct MVFavoriteLineGroup {
  1: required i32 lineGroupId
  2: required MVFavoriteSource source
}

struct MVFavoriteStop {
  1: required i32 stopId
  2: required MVFavoriteSource source
}

struct MVFavoriteLocation {
  1: required MVFavoriteLocationType type
  2: string name
  3: required common.MVLocationDescriptor location
  4: required MVFavoriteSource source
}

struct MVFavoriteRoute {
  1: required tripplannerroute_handwritten.MVItineraryRoute route
  2: required MVFavoriteSource source
  3: optional string name
}

struct MVSetFavoriteLineGroupsAndStops {
  1: required i32 metroId
  2: required i64 timestamp
  3: required list<MVFavoriteLineGroup> lineGroups
  4: required list<MVFavoriteStop> stops
  5: required list<MVFavoriteLocation> locations
  6: required list<MVFavoriteRoute> routes
  7: optional string userKey
}
