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

// The answer to MVGetShareLiveItineraryLinkRequest: the message that shares the live itinerary.
struct MVGetShareLiveItineraryLinkResponse {
  1: optional string message
}

// A navigation event sent to the server; its users build it whole and read no field.
struct MVNavigationEventRequest {
}

// The server's answer to a navigation event: whether to keep high location accuracy (field id
// chosen).
struct MVNavigationEventResponse {
  1: optional bool keepHighAccuracy
}
