namespace java com.telmezo.cytadex.protocol.twitterservicealerts

enum MVTwitterFeedType {
  LINE = 0
  AGENCY = 1
}

struct MVTwitterFeed {
  1: required i32 refId
  2: required MVTwitterFeedType feedType
  3: required string handle
}

struct MVGetMetroTwitterFeedsResponse {
  1: optional list<MVTwitterFeed> feeds
}
