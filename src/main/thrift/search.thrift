namespace java com.telmezo.cytadex.protocol.search
include "common.thrift"

enum MVSearchResultType {
  STOP = 0
}

struct MVSearchRequest {
  1: required string query
  2: required i32 metroId
  3: required i16 revision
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

// One search result: its kind and its air distance from the user.
struct MVSearchResponseItem {
  1: optional MVSearchResultType type
  2: optional i32 airDistance
}

// The answer to a location search.
struct MVSearchResponse {
  1: optional list<MVSearchResponseItem> results
}
