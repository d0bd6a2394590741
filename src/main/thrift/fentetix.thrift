namespace java com.telmezo.cytadex.protocol.fentetix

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
}
