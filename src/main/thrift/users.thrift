namespace java com.telmezo.cytadex.protocol.users
include "common.thrift"
include "users_handwritten.idl"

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

// The user types the app registers as; their values are the user type ids of the app's
// configuration.
enum MVUserType {
  REGULAR = 1,
  DEVELOPER = 5
}

// The install's download attribution; the app sends its three strings empty (names and ids
// chosen: no source names them).
struct MVDownloadProviderKey {
  1: required string provider
  2: required string campaign
  3: required string referrer
}

// Registers the app's user: the device, its locale and screen, the install's keys, and the metro
// and location when known (ids chosen, in the order its one user sets them).
struct MVCreateUserRequest {
  1: optional MVLocale locale
  2: optional string deviceName
  3: optional string osVersion
  4: optional MVPhoneOsTypes phoneOsType
  5: optional MVClientResolution screenResolution
  6: optional MVDownloadProviderKey downloadProviderKey
  7: optional string appsflyerId
  8: optional string advertisingId
  9: optional bool limitAdTrackingEnabled
  10: optional i64 requestTime
  11: optional string uniqueId
  12: optional string externalApiKey
  13: optional MVUserType userType
  14: optional string clientInstallationKey
  15: optional string storeApplicationId
  16: optional common.MVLatLon userLocation
  17: optional i16 selectedMetroAreaId
  18: optional string brazeAliasUniqueId
}

// Moves the user to another metro (field name and id chosen).
struct MVChangeUserMetroAreaRequest {
  1: required i16 metroAreaId
}

// One ads targeting tag of the user and its values (name chosen: no source names it; ids chosen).
struct MVUserTag {
  1: optional string key
  2: optional list<string> values
}

// The user's ads targeting: tags and custom properties (name chosen: no source names it; ids
// chosen).
struct MVUserAdsTargeting {
  1: optional list<MVUserTag> userTags
  2: optional list<users_handwritten.MVCustomUserProperty> customUserProperty
}

// The answer of the user targeting request (ids chosen).
struct MVUserTargetingResponse {
  1: optional MVUserAdsTargeting adsTargeting
}
