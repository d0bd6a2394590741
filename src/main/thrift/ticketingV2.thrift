namespace java com.telmezo.cytadex.protocol.ticketingV2
include "common.thrift"
include "payments.thrift"
include "ticketingV2_handwritten.idl"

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
  6: optional MVTicketStatus status
  7: optional i64 purchaseTime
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
  1: ticketingV2_handwritten.MVInterCityTicketingAccountData accountData
  2: payments.MVMissingPaymentRegistrationSteps missingSteps
}

struct MVMissingTicketActivationInstructions {
}

struct MVTicketCacheInstructions {
}

struct MVTicketCancellationOffer {
  1: required string offerId
  2: required list<MVTicket> includedTickets
  3: required common.MVCurrencyAmount totalPrice
  4: required common.MVCurrencyAmount cancellationFee
  5: required common.MVCurrencyAmount totalRefund
  6: optional common.MVInfoBoxData infoBoxData
}

struct MVTicketReceipt {
}

struct MVPurchaseVerifacationCvvInfo {
  1: required string cvv
}

union MVPurchaseVerifacationInfo {
  1: MVPurchaseVerifacationCvvInfo cvvInfo
}

struct MVPurchaseFareRequest {
  1: required string contextId
  2: required i32 providerId
  3: required string fareId
  4: required i32 quantity
  5: required common.MVCurrencyAmount totalPrice
  6: optional string discountContextId
  7: optional payments.MVPaymentProvider paymentProvider
  8: optional MVPurchaseVerifacationInfo verifacationInfo
}

// Where the payment page returns after a cart purchase.
struct MVPostPurchaseWebInfo {
  1: required payments.MVTokenizeReturnUrls returnUrls
  2: optional string postPurchaseToken
  3: optional string postPurchaseSuccessUrl
}

struct MVPurchaseCartRequest {
  1: required string cartId
  2: required common.MVCurrencyAmount amount
  3: required MVPostPurchaseWebInfo postPurchaseWebInfo
  4: optional string discountContextId
  5: optional payments.MVPaymentProvider paymentProvider
  6: optional MVPurchaseVerifacationInfo verificationInfo
}

struct MVGetWebTicketDetailsResponse {
  1: required string url
  2: required string paymentContext
  3: required string analyticKey
  4: required map<string, string> additionalHeaders
  5: required bool exposeJSInterface
}

struct MVAddExternalPaymentResponse {
  1: optional string paymentData
}

// Either the payment's data or the registration steps still missing before it.
union MVExternalPaymentV2Response {
  1: string paymentData
  2: payments.MVMissingPaymentRegistrationSteps missingSteps
}

// A ticket's state as the server sends it; the names are the app's ticket statuses.
enum MVTicketStatus {
  ISSUING_IN_PROGRESS = 0,
  NOT_YET_VALID = 1,
  VALID = 2,
  VALID_AUTO_MANAGED = 3,
  ACTIVE = 4,
  EXPIRED = 5,
  ISSUING = 6,
  DENIED = 7,
  CANCELED = 8
}
