namespace java com.telmezo.cytadex.protocol.presentation

enum MVDelimiterToken {
  Arrow = 0,
  BiDirectionalArrow = 1,
  Dot = 2,
  Empty = 3
}

enum MVPresentationType {
  Itinerary = 0,
  LineDetail = 1,
  LineNews = 2,
  LineSchedule = 3,
  NearMe = 4,
  RideMode = 5,
  StopDetail = 6
}

// A value of a line that a line template shows (DefaultMetroDataRepository and
// LineTemplateConverter map each to a FrozenLineTextProperty).
enum MVLineTemplateToken {
  Empty = 0,
  RouteType = 1,
  AgencyName = 2,
  LineGroupCaption1 = 3,
  LineGroupCaption2 = 4,
  LineNumber = 5,
  LineOrigin = 6,
  LineDestination = 7,
  LineLongName = 8,
  LineSubGroupCaption = 9
}

// A length test on the text of a token.
struct MVTokenCondition {
  1: required MVLineTemplateToken condition
  2: required i32 conditionLength
}

// One token or the other, as the condition holds.
struct MVTokenConditional {
  1: required MVTokenCondition condition
  2: required MVLineTemplateToken ifGreater
  3: required MVLineTemplateToken ifLess
}

// A line template of a metro: title, icon condition, icon text, details and delimiter.
struct MVLineTemplate {
  1: required i32 lineTemplateId
  2: required MVTokenConditional titleConditional
  3: required MVTokenCondition imageConditional
  4: required MVTokenConditional imageTextConditional
  5: required list<MVLineTemplateToken> detailsList
  6: required MVDelimiterToken delimiterToken
}

// The template and image index an agency's lines use on one screen.
struct MVPresentationLineTemplate {
  1: required MVPresentationType presentationType
  2: required i32 imageIndex
  3: required i32 lineTemplateId
}
