namespace java com.telmezo.cytadex.protocol.share

enum MVShareEntityType {
  ITINERARY = 0
}
