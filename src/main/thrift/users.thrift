namespace java com.telmezo.cytadex.protocol.users

struct MVGetMetroAreasByIdRequest {
}

enum MVPhoneOsTypes {
  Android = 0
}

enum MVClientResolution {
  Android_160 = 0,
  Android_240 = 1,
  Android_320 = 2,
  Android_480 = 3,
  Android_640 = 4
}

struct MVLocale {
  1: optional string language
  2: optional string country
  3: optional string variant
}

struct MVCountriesResponse {
}

struct MVMetroArea {
}

struct MVNotificationPayload {
}

struct MVStaticLineMap {
}

struct MVFirebaseCustomTokenResponse {
  1: required string customToken
}
