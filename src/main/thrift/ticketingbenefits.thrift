namespace java com.telmezo.cytadex.protocol.ticketingbenefits

union MVWebURLStepResponse {
}
