namespace java com.telmezo.cytadex.protocol.taxi
include "common.thrift"
include "taxi_handwritten.idl"

enum MVTaxiPolygonsVisibiltyAffect {
  NONE = 0,
  VISIBLE_INSIDE = 1
}

enum MVTaxiVisibility {
  ALWAYS = 0,
  NOT_INSTALLED = 1,
  PAYMENT_ACCOUNT_CONNECTED = 2
}

// Where a dashboard entry shows; the app reads its name alone.
struct MVTaxiDashboardHost {
  1: required string name
}

struct MVTaxiPolygonSettings {
  1: optional string dashboardDeepLink
}

// A region the provider serves, as an encoded polyline.
struct MVTaxiPolygon {
  1: required string polygon
  2: required MVTaxiPolygonSettings settings
}

// How the provider shows among the trip plan's suggested routes.
struct MVTaxiSuggestRoutes {
  1: required string taxiPriceLabel
  2: required string pickupTimeText
  3: optional string futurePickupTimeText
  4: required string cta
  5: optional common.MVImageReferenceWithParams backdropImage
  6: optional common.MVImageReferenceWithParams mapMarker
}

struct MVTaxiDashboard {
  1: required MVTaxiDashboardHost host
  2: required string title
  3: required string subtitle
  4: optional string dashboardDeeplink
  5: required MVTaxiVisibility visibility
  6: required string cta
}

struct MVTaxiFabPage {
  1: optional string title
  2: optional i32 titleColor
  3: required common.MVImageReferenceWithParams icon
}

struct MVTaxiFab {
  1: required MVTaxiFabPage primary
  2: optional MVTaxiFabPage promo
  3: optional MVTaxiFabPage secondary
  4: required bool alwaysShowFab
  5: required bool shouldRequestEta
}

struct MVTaxiPopup {
  1: required string title
  2: required string subtitle
  3: optional string promoCode
  4: required common.MVImageReferenceWithParams icon
  5: required string cta
}

struct MVTaxiAnimations {
  1: required string baseUrl
  2: optional list<taxi_handwritten.MVTaxiAnimation> animations
}

struct MVTaxiOrderExtra {
  1: required string id
  2: optional string title
  3: optional string subtitle
  4: required common.MVImageReferenceWithParams smallIcon
  5: optional common.MVImageReferenceWithParams icon
  6: required i32 maxQuantityAllowed
}

struct MVTaxiOrderConfig {
  1: required list<MVTaxiOrderExtra> extras
}

// One provider: its app, look, regions and the places it shows in.
struct MVTaxiMetadata {
  1: required string providerAnalyticName
  2: optional string paymentContext
  3: required string androidSchema
  4: required string deepLinkUri
  5: required string myLocationDeepLinkUri
  6: required string downloadLink
  7: required string name
  8: required i32 mainColor
  9: required common.MVImageReferenceWithParams shortImage
  10: required common.MVImageReferenceWithParams longImage
  11: optional common.MVImageReferenceWithParams vehicleImage
  12: optional list<MVTaxiPolygon> polygons
  13: optional MVTaxiPolygonsVisibiltyAffect polygonsVisibilityAffect
  14: required MVTaxiSuggestRoutes suggestRoutes
  15: required i32 ctaTextColor
  16: required i32 ctaBackgroundColor
  17: optional MVTaxiDashboard dashboard
  18: optional MVTaxiFab fab
  19: optional MVTaxiPopup popup
  20: optional MVTaxiAnimations animations
  21: optional MVTaxiOrderConfig orderConfig
  22: optional taxi_handwritten.MVTaxiAffiliationType affiliationType
  23: optional i64 orderRideFromMinimumMinutesAhead
}

struct MVTaxiConfiguration {
  1: required i32 taxiId
  2: required MVTaxiMetadata metadata
}

// The taxi providers of a metro, as the CDN serves them.
struct MVTaxiMetroConfigurationResponse {
  1: required list<MVTaxiConfiguration> configurations
}

enum MVTaxiPriceType {
  FIXED = 0,
  METERED = 1
}

// A taxi ride's price as the provider shows it.
struct MVTaxiPrice {
  1: required MVTaxiPriceType type
  2: required string formattedPrice
}
