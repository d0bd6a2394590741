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

struct MVMetroArea {
  1: required i32 id
  2: required string name
  3: optional list<string> keywords
}

struct MVCountry {
  1: required i32 id
  2: required string name
  3: optional i32 flag
  4: optional list<string> keywords
  5: optional list<MVMetroArea> metroAreas
}

struct MVCountriesResponse {
  1: optional list<MVCountry> countries
}

struct MVNotificationPayload {
}

struct MVStaticLineMap {
}

struct MVFirebaseCustomTokenResponse {
  1: required string customToken
}

// The metros of the asked ids (MetroAreasByIdResponseParser reads them into MetroArea by id).
struct MVGetMetroAreasByIdResponse {
  1: optional list<MVMetroArea> metroAreas
}
