namespace java com.telmezo.cytadex.protocol.presentation

enum MVDelimiterToken {
  Arrow = 0,
  BiDirectionalArrow = 1,
  Dot = 2,
  Empty = 3
}

enum MVPresentationType {
  Itinerary = 0,
  LineDetail = 1,
  LineNews = 2,
  LineSchedule = 3,
  NearMe = 4,
  RideMode = 5,
  StopDetail = 6
}
