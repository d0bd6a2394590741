namespace java com.telmezo.cytadex.protocol.tripplannerroute

enum MVIntermediateLocationType {
  EXPLICIT = 0,
  IMPLICIT = 1
}
