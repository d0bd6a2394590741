namespace java com.telmezo.cytadex.protocol.share
include "tripplanner.thrift"

enum MVShareEntityType {
  ITINERARY = 0
}

// Asks for a link that shares an entity; an itinerary goes whole.
struct MVGetShareEntityLinkRequest {
  1: required MVShareEntityType entityType
  2: required string entityId
  3: optional tripplanner.MVTripPlanItinerary itinerary
}
