namespace java com.telmezo.cytadex.protocol.sync
include "gtfs.thrift"

enum MVSyncEntityType {
  LineGroup = 0,
  LineSummaries = 1,
  TripPattern = 2,
  TripShape = 3,
  TripFrequency = 4,
  LineShapeSegment = 5,
  StopGeographicObjects = 6,
  BicycleStop = 7
}

// The ids of one entity type to fetch.
struct MVSyncEntityRequest {
  1: required MVSyncEntityType type
  2: optional set<i32> ids
}

struct MVSyncEntitiesRequest {
  1: required list<MVSyncEntityRequest> requests
  2: required bool flagLineRdsResults
  3: optional string source
}

// One synced metro entity of an MVSyncEntityType; its fields come with the code that reads them.
union MVSyncedEntity {
  1: gtfs.MVTripShape mvTripShape
  2: gtfs.MVLineShapeSegment lineShapeSegment
  3: gtfs.MVBicycleStop bicycleStop
  4: gtfs.MVLineGroupSummary lineGroupSummary
  5: gtfs.MVTransitStop transitStop
  6: gtfs.MVTripPattern tripPattern
}

// One synced entity with its type.
struct MVSyncEntityResponse {
  1: required MVSyncEntityType entityType
  2: required MVSyncedEntity entity
}

struct MVSyncEntitiesListResponse {
  1: optional list<MVSyncEntityResponse> responses
}
