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

enum MVTicketClinetEngine {
  BELSAVIK = 0,
  ZENSAREL = 1
}

enum MVPurchaseItineraryTripAdditionOptionPresentationType {
  ActionSheet = 0,
  Indicators = 1
}

enum MVTicketingItineraryLegFareType {
  INCLUDED = 0,
  PURCHASABLE = 1
}

struct MVTicket {
  1: required string id
  2: required i32 providerId
  3: required string agencyKey
  4: optional string name
  5: optional string passBookId
}

struct MVTicketActivationConfirmationRequestInfo {
  1: required bool confirmed
}

struct MVTicketActivationOptionRequestInfo {
  1: required string label
}

union MVTicketActivationRequestInfo {
  1: MVTicketActivationConfirmationRequestInfo confirmationRequestInfo
  2: MVTicketActivationOptionRequestInfo optionRequestInfo
}

enum MVPurchaseVerifacationType {
}

union MVInterCityTicketingAccountInformation {
}

struct MVMissingTicketActivationInstructions {
}

struct MVTicketCacheInstructions {
}

struct MVTicketCancellationOffer {
}

struct MVTicketReceipt {
}
