namespace java com.telmezo.cytadex.protocol.ticketingbenefits

struct MVWebURLStepResponse {
}
