namespace java com.telmezo.cytadex.protocol.payments
include "common.thrift"

struct MVPaymentMethodId {
}

struct MVCompleteDepositRequest {
  1: required string paymentKey
  2: required MVPaymentMethodId paymentMethodId
  3: required string paymentToken
}

struct MVGetDepositInstructionsRequest {
  1: required string paymentContext
  2: required common.MVCurrencyAmount amount
}
