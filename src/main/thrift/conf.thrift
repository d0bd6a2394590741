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
