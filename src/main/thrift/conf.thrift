namespace java com.telmezo.cytadex.protocol.conf

enum MVABTestGroup {
  CONTROL = 0,
  GROUP_A = 1,
  GROUP_B = 2,
  GROUP_C = 3,
  GROUP_D = 4,
  GROUP_E = 5,
  GROUP_F = 6,
  GROUP_G = 7,
  GROUP_H = 8,
  GROUP_I = 9
}

enum MVTripPlanOption {
  FASTEST = 0,
  LEAST_TRANSFERS = 1,
  LEAST_WALKING = 2
}

enum MVUserProfileAccessibilityPref {
  SERVICES_NOTIFY_DRIVER = 0,
  TRIP_PLAN_ACCESSIBLE_ROUTES = 1,
  TRIP_PLAN_HIDE_MICRO_MOBILITY = 2,
  TRIP_PLAN_TRAIN_ASSISTANCE = 3
}

// The experiment bucket the server put the user in.
struct MVGetUserBucketResponse {
  1: optional i64 userBucket
}

// One experiment value, given to the users whose bucket is listed.
struct MVExperimentValue {
  1: required list<i16> userBuckets,
  2: required string value
}

// An experiment overrides the property named by key.
struct MVExperiment {
  1: required string key,
  2: required list<MVExperimentValue> values
}

// A metro's remote configuration: string properties and the experiments over them.
struct MVPropertiesConfiguration {
  1: required i32 version,
  2: required map<string, string> properties,
  3: optional list<MVExperiment> experiments
}

// A section of the home dashboard.
enum MVDashboardSection {
  NO_GPS = 0,
  ACTIVE_NAVIGATION = 1,
  FAVORITE_LOCATIONS = 2,
  WALLET = 3,
  FAVORITE_STATIONS = 4,
  RECENT_ITINERARIES = 5,
  PROMOTION = 6,
  MOT = 7,
  COMMUNITY = 8,
  TICKETS = 9,
  WEB_PAGES = 10,
  TOD = 11,
  ADS = 12,
  SUGGESTIONS = 13,
  BUSITALIA_TOD = 14,
  ATAF_TICKETS = 15,
  TAXI = 16,
  TOPUP = 17,
  QUICK_PURCHASE = 18,
  PACKAGE = 19,
  FAVORITE_ROUTES = 20,
  INTERCITY = 21,
  CONTENT_CARD = 22
}

// A quick action shown on an itinerary.
enum MVItineraryQuickAction {
  NAVIGATE = 0,
  SHARE = 1,
  REPORT = 2,
  PURCHASE_TICKET = 3,
  VALIDATE = 4,
  NOTIFY_DRIVER = 5,
  LIVE_LOCATION = 6
}
