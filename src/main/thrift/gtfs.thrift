namespace java com.telmezo.cytadex.protocol.gtfs

enum MVLineGroupSummaryType {
  DIRECTIONAL = 0,
  REGULAR = 1
}

// Pickup and drop-off kinds of a stop; no constant is named by the app's code.
enum MVStopEmbarkationType {
}
