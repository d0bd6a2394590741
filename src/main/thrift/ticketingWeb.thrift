namespace java com.telmezo.cytadex.protocol.ticketingWeb

struct MVWebShopInstructionsResponse {
  1: required string url
}
