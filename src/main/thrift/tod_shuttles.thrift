namespace java com.telmezo.cytadex.protocol.tod.shuttles

enum MVTodShuttlePatternRestrictionType {
  DROP_OFF_ONLY = 0,
  PICKUP_ONLY = 1
}
