namespace java com.telmezo.cytadex.protocol.tripplannerroute
include "common.thrift"

enum MVIntermediateLocationType {
  EXPLICIT = 0,
  IMPLICIT = 1
}

struct MVIntermediateLocation {
  1: required common.MVLocationDescriptor location
  2: required MVIntermediateLocationType type
}

struct MVIntermediateRoute {
  1: required common.MVRouteType routeType
}

// One step of a route sequence: a location passed through, or a ride of one route type.
union MVRouteSequenceStep {
  1: MVIntermediateLocation location
  2: MVIntermediateRoute route
}
