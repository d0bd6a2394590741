namespace java com.telmezo.cytadex.protocol.favorites

enum MVFavoriteLocationType {
  ADDRESS = 0,
  HOME = 1,
  WORK = 2
}

enum MVFavoriteSource {
  AUTOMATIC = 0,
  FREQUENT = 1,
  MANUAL = 2,
  UNKNOWN = 3
}
