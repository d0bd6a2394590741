namespace java com.telmezo.cytadex.protocol.gtfs

enum MVLineGroupSummaryType {
  DIRECTIONAL = 0,
  REGULAR = 1
}
