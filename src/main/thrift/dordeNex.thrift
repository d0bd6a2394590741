namespace java com.telmezo.cytadex.protocol.dordeNex
include "common.thrift"

struct MVGetDordeNexByLinesRequest {
  1: required list<i32> lineIds
}

struct MVGetMetroNonGoodDordeNexCountResponse {
  1: required i32 count
}

// A line a service alert names, as a trip-plan leg carries it.
struct MVAffectedLine {
  1: required string name
  2: optional common.MVImageReferenceWithParams icon
  3: optional i32 lineGroupId
}

enum MVServiceStatusCategory {
  CRITICAL = 0,
  INFO = 1,
  MODIFIED = 2,
  REGULAR = 3
}

struct MVServiceStatus {
  1: required MVServiceStatusCategory category
  2: optional string description
}

// A line's alerts in short, as a trip-plan wait leg carries it.
struct MVLineAlertDigest {
  1: required MVAffectedLine affectedLine
  2: required MVServiceStatus serviceStatus
  3: optional list<string> alertIds
}

// A service alert as its details screen shows it.
struct MVServiceAlertDetails {
  1: required string metroId
  2: required string alertId
  3: required MVServiceStatus status
  4: required string title
  5: optional i64 publicationTime
  6: optional i64 startTime
  7: optional i64 endTime
  8: optional i32 agencyId
  9: optional list<MVAffectedLine> affectedLines
  10: required string previewText
  11: optional string descriptionHtml
  12: optional string infoUrl
  13: optional string shareUrl
}

struct MVGetServiceAlertByIdRequest {
  1: required string metroId
  2: required string alertId
}

struct MVGetServiceAlertByIdResponse {
  1: optional MVServiceAlertDetails serviceAlert
}

struct MVGetDordeNexByIdResponse {
  1: required list<MVServiceAlertDetails> dordeNex
}

struct MVGetDordeNexByLinesResponse {
  1: required list<MVLineAlertDigest> alertsDigest
}

// One agency's alerts: its lines' digests and its own alerts (field ids chosen).
struct MVDordeNexForAgency {
  1: optional i32 agencyId
  2: optional list<MVLineAlertDigest> lineAlerts
  3: optional list<MVServiceAlertDetails> agencyAlerts
}

// Every service alert digest of a metro: the metro's own alerts and each agency's (field ids
// chosen).
struct MVGetAllServiceAlertDigestsResponse {
  1: required list<MVServiceAlertDetails> metroAlerts
  2: required list<MVDordeNexForAgency> alertsForAgency
}
