namespace java com.telmezo.cytadex.protocol.ticketingbenefits
include "payments.thrift"

union MVWebURLStepResponse {
  1: MVWebURLStep webUrlStep
  2: payments.MVMissingPaymentRegistrationSteps missingSteps
}

// The web page to open, with its title when it has one.
struct MVWebURLStep {
  1: required string url
  2: optional string title
}
