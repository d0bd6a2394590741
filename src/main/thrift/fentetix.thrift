namespace java com.telmezo.cytadex.protocol.fentetix
include "common.thrift"
include "fentetix_handwritten.idl"

struct MVFenteTixItemInfoRequest {
  1: required string serviceId
  2: required string itemId
}

struct MVFenteTixCancelRideRequest {
}

enum MVFenteTixIntegrationFlow {
  DEEP_LINK = 0,
  RESERVE = 1,
  UNLOCK = 2
}

enum MVFenteTixActionRequiredInfoType {
  NO_ACTION = 0,
  PHOTO = 1,
  QR_CODE = 2,
  RATING = 3
}

enum MVFenteTixRideStatus {
  Active = 0,
  Cancelled = 1,
  Completed = 2,
  Expired = 3,
  Paused = 4,
  Pending = 5,
  Reserved = 6
}

struct MVFenteTixActionResultDeepLink {
  1: required common.MVExternalAppData link
}

// A micro-mobility action (for example unlocking a vehicle) asked of the server, with where the
// user stands when known.
struct MVFenteTixActionRequest {
  1: required i32 serverId
  2: required string actionId
  3: optional common.MVLatLon currentUserLocation
}

// The server's answer to an action: what to do next (a deep link) and a message to show.
struct MVFenteTixActionResponse {
  1: optional fentetix_handwritten.MVFenteTixActionResult result
  2: optional string toast
}
