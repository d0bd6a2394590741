namespace java com.telmezo.cytadex.protocol.paymentaccount
include "common.thrift"
include "payments.thrift"

struct MVAccountFlowStep {
}

struct MVAccountFlowOptionSelectionStepResult {
  1: required string contextId
  2: required string selectedOptionId
}

struct MVAccountFlowInputStepResult {
  1: required string contextId
}

struct MVAccountFlowHtmlStepResult {
  1: required string contextId
}

struct MVAccountFlowPaymentStepResult {
  1: required string contextId
  2: optional common.MVCurrencyAmount price
  3: optional string discountContextId
  4: optional payments.MVPaymentProvider paymentProvider
}

struct MVAccountFlowWebStepResult {
  1: required string returnUrl
}
