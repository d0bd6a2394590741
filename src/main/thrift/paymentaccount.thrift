namespace java com.telmezo.cytadex.protocol.paymentaccount
include "common.thrift"
include "payments.thrift"
include "paymentaccount_handwritten.idl"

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

// The confirmation an account flow option asks before it is chosen (name chosen: no source names
// it; ids chosen).
struct MVAccountFlowOptionConfirmation {
  1: optional common.MVImageReferenceWithParams image
  2: optional string title
  3: optional string text
  4: optional string positiveText
  5: optional string negetiveText
}

// One option of an account flow's option step (ids chosen).
struct MVAccountFlowOption {
  1: optional string optionId
  2: optional common.MVImageReferenceWithParams icon
  3: optional string title
  4: optional string subtitle
  5: optional MVAccountFlowOptionConfirmation confirmation
  6: optional payments.MVPaymentAccountPriceInfo priceInfo
  7: optional string descriptionHtml
}

// Tells the server that an account flow step is done, with the step's result (ids chosen).
struct MVAccountFlowStepCompletedRequest {
  1: required string contextId
  2: required paymentaccount_handwritten.MVAccountFlowStepResult result
}

// A product the payment account offers for payment: its texts and price (ids chosen).
struct MVPaymentAccountPaymentProduct {
  1: optional string title
  2: optional string subtitle
  3: optional payments.MVPaymentAccountPriceInfo priceInfo
}
