namespace java com.telmezo.cytadex.protocol.Reports4_0

// No user shows the field ids of this file's structs; they are chosen, in the order the users
// first show the fields.

// A like of a user report, sent by the report's id.
struct MVLikeReportRequest {
  1: optional string reportId
}

// An un-like (dislike) of a user report, sent by the report's id.
struct MVUnLikeReportRequest {
  1: optional string reportId
}

// The user's own vote on a report.
enum MVReportUserFeedback {
  None = 0,
  Like = 1,
  Notlike = 2
}

// What a user report says and where and when it was made. Id 1 is left for its category
// (common.MVUserReportCategoryType, which common.thrift does not describe yet).
struct MVReportCreationData {
  2: optional i32 index
  3: optional string text
  4: optional string reportLocationName
  5: optional i64 creationTime
}

// A user report as the reports list shows it: its votes, owner and the user's own vote.
struct MVUserReport {
  1: optional string reportId
  2: optional MVReportCreationData creationData
  3: optional i32 likesCount
  4: optional i32 dislikeCount
  5: optional bool isOwner
  6: optional string userNickName
  7: optional MVReportUserFeedback userFeedback
}

// What a user report is about (service.ReportEntityType).
enum MVReportEntityType {
  LINE = 0,
  STOP = 1
}

// The reports of one line or stop, asked as the reports list's query (model.ReportsQuery) holds
// them: the entity's id and type, a report filter and whether all reports are shown.
struct MVGetUserReportsRequest {
  1: optional i32 entityId
  2: optional MVReportEntityType entityType
  3: optional string filter
  4: optional bool showAll
}

// The entity's reports, newest first.
struct MVGetUserReportsResponse {
  1: optional list<MVUserReport> reports
}

// A new report on a line or a stop (service.CreateReportRequestData): the entity and what the
// report says.
struct MVCreateUserReportRequest {
  1: optional i32 entityId
  2: optional MVReportEntityType entityType
  3: optional MVReportCreationData creationData
}

// The new report's id.
struct MVCreateUserReportResponse {
  1: optional string reportId
}
