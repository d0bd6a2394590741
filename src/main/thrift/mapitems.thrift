namespace java com.telmezo.cytadex.protocol.mapitems
include "common.thrift"

struct MVCommercialDetailsRequest {
}

enum MVDocklessVehicleType {
  BIKE = 0,
  CAR = 1,
  ELECTRIC_BIKE = 2,
  ELECTRIC_SCOOTER = 3,
  KICK_SCOOTER = 4,
  MOPED = 5
}

struct MVCommercialData {
  1: optional string title
  2: optional string commercialText
}

// No user shows the field ids of the structs below; they are chosen, in the order the users
// first show the fields.

// One map item of a category, at its place.
struct MVCategoryItem {
  1: optional common.MVLatLon location
}

// A category of map items: its zoom bounds, its cluster, map and selected images, and its items.
struct MVCategory {
  1: optional i32 minZoom
  2: optional i32 maxZoom
  3: optional common.MVImageReferenceWithParams clusteringImage
  4: optional common.MVImageReferenceWithParams mapImage
  5: optional common.MVImageReferenceWithParams selectedMapImage
  6: optional list<MVCategoryItem> items
}

// A map-items file: its categories.
struct MVMapItemsFile {
  1: optional list<MVCategory> categories
}

// The answer to a map-items tile request; its users read no field.
struct MVMapItemsResponse {
}
