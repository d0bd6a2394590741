namespace java com.telmezo.cytadex.protocol.search
include "common.thrift"
include "users.thrift"

// STOP is the only value a user names; LOCATION (chosen) is any other place: a street, a site, a city.
enum MVSearchResultType {
  STOP = 0,
  LOCATION = 1
}

struct MVSearchRequest {
  1: required string query
  2: required i32 metroId
  3: required i16 revision
  // Chosen ids, in the order LocationSearchProvider sets the fields: the result types asked for,
  // where the user is and the user's locale.
  4: optional list<MVSearchResultType> requiredResults
  5: optional common.MVLatLon userLocation
  6: optional users.MVLocale locale
}

struct MVLocationByPlaceResponse {
  1: required common.MVLatLon location
}

// No user shows the field ids of the structs below; they are chosen, in the order the users
// first show the fields.

// A point of interest of a metro's custom POI list; its users store it whole and read no field.
struct MVPOISearchItem {
}

// A section of the searchable line groups: its items, transit type and agency.
struct MVSearchLineGroupSection {
  1: optional list<common.MVSearchLineGroupItem> items
  2: optional common.MVRouteType routeTypeId
  3: optional i32 agencyId
}

// One search result: its kind, its air distance from the user, the place (its caption the title)
// and a line under the title (the search results' converter reads them into a location).
struct MVSearchResponseItem {
  1: optional MVSearchResultType type
  2: optional i32 airDistance
  3: optional common.MVLocationDescriptor location
  4: optional string subtitle
}

// The answer to a location search.
struct MVSearchResponse {
  1: optional list<MVSearchResponseItem> results
}
