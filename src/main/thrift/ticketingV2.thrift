namespace java com.telmezo.cytadex.protocol.ticketingV2

struct MVCartContentRequest {
  1: required string cartId
  2: optional string discountContextId
}

struct MVCartUpdateQuantityRequest {
  1: required string cartId
  2: required string cartItemId
  3: required i32 quantity
  4: optional string discountContextId
}

struct MVGetInterCityTicketingAccountInformationRequest {
  1: required string paymentContext
}

struct MVTicketReceiptRequest {
  1: required i32 providerId
  2: required string ticketKey
}

struct MVAddExternalPaymentRequest {
}

struct MVTransactionsRequest {
}
