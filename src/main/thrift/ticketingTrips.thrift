namespace java com.telmezo.cytadex.protocol.ticketingTrips
include "common.thrift"

struct MVTicketingTripPollingRequest {
  1: required string tripId
}

// One end of a ticketing trip: its place in words and when the user was there, or that the server
// is still working it out.
struct MVTicketingTripLocation {
  1: required string locationDescription
  2: optional i64 time
  3: required bool isLoading
}

struct MVTicketingTripCost {
  1: required string costDescription
  2: required common.MVCurrencyAmount price
}

struct MVTicketingTripPaymentInfo {
  1: required common.MVCurrencyAmount subTotal
  2: optional list<MVTicketingTripCost> additional
  3: required common.MVCurrencyAmount total
}

struct MVTicketingTripPaymentSummary {
  1: optional MVTicketingTripPaymentInfo paymentInfo
  2: required bool isLoading
}

struct MVTicketingTripSupportInfo {
  1: required string supportDeepLink
}

struct MVTicketingTripSummary {
  1: required string tripId
  2: required MVTicketingTripLocation fromLocation
  3: required MVTicketingTripLocation toLocation
  4: required MVTicketingTripPaymentSummary paymentSummary
  5: optional MVTicketingTripSupportInfo supportInfo
  6: optional common.MVInfoBoxData disclaimer
}

// When to ask again, while parts of the summary are still loading.
struct MVTicketingTripNextPolling {
  1: required i32 pollingIntervalInSeconds
}

struct MVTicketingTripPollingResponse {
  1: required MVTicketingTripSummary summary
  2: optional MVTicketingTripNextPolling nextPolling
}
