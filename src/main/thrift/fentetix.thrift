namespace java com.telmezo.cytadex.protocol.fentetix

struct MVFenteTixItemInfoRequest {
  1: required string serviceId
  2: required string itemId
}

struct MVFenteTixCancelRideRequest {
}
