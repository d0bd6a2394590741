namespace java com.telmezo.cytadex.protocol.twitterservicealerts

enum MVTwitterFeedType {
  LINE = 0
}
