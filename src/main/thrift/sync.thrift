namespace java com.telmezo.cytadex.protocol.sync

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
