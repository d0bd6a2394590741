namespace java com.telmezo.cytadex.protocol.economy_engine

struct MVClaimOfferRequest {
  1: required string paymentContext
  2: required string offerId
}

struct MVGetUserOffersRequest {
  1: required string paymentContext
}
