namespace java com.telmezo.cytadex.protocol.tripplannerroute

enum MVIntermediateLocationType {
  EXPLICIT = 0,
  IMPLICIT = 1
}

// One step of a route sequence; its location and route members are not described yet.
struct MVRouteSequenceStep {
}
