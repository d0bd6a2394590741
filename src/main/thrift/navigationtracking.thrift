namespace java com.telmezo.cytadex.protocol.navigationtracking

struct MVGetShareLiveItineraryLinkRequest {
  1: required string navigableId
}
