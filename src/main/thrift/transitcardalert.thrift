namespace java com.telmezo.cytadex.protocol.transitcardalert

enum MVCardPresentationType {
  BALANCE = 0,
  REGULAR = 1
}
