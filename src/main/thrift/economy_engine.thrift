namespace java com.telmezo.cytadex.protocol.economy_engine
include "common.thrift"
include "payments.thrift"
include "economy_engine_handwritten.idl"

struct MVClaimOfferRequest {
  1: required string paymentContext
  2: required string offerId
}

struct MVGetUserOffersRequest {
  1: required string paymentContext
}

// One offer of the user; its content (MVOfferContent) is a hand-written struct and not described here.
struct MVOffer {
  1: required string id
  2: required string name
  3: optional string label
  4: optional string details
  5: optional i64 expirationDate
  6: optional common.MVImageReferenceWithParams icon
  7: required economy_engine_handwritten.MVOfferContent content
}

// The answer to a claim: the claimed offer, or the payment registration steps still missing.
union MVClaimOfferResponse {
  1: MVOffer claimedOffer
  2: payments.MVMissingPaymentRegistrationSteps missingSteps
}
