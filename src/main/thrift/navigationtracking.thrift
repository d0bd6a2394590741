namespace java com.telmezo.cytadex.protocol.navigationtracking

struct MVGetShareLiveItineraryLinkRequest {
  1: required string navigableId
}

enum MVArrivalState {
}

struct MVItineraryNavigable {
}

struct MVTransitLineNavigable {
}

struct MVNavigablePath {
}

struct MVNavigationStartEvent {
}

struct MVNavigationStopEvent {
}

struct MVNavigationDeviationEvent {
}

struct MVNavigationReturnEvent {
}
