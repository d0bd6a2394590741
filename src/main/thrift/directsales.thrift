namespace java com.telmezo.cytadex.protocol.directsales
include "common.thrift"

struct MVDalviVik {
}

// Where an ad is for: the user's own location and a target place.
struct MVAdTargeting {
  1: optional common.MVGpsLocation userLocation
  2: optional common.MVLatLon targetLocation
}

// Asks for an interstitial ad of an ad unit.
struct MVGetInterstitialAdRequest {
  1: required string adUnitId
  2: required MVAdTargeting targeting
  3: optional string consentPayload
}
