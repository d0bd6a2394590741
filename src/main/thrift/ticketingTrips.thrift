namespace java com.telmezo.cytadex.protocol.ticketingTrips

struct MVTicketingTripPollingRequest {
}
