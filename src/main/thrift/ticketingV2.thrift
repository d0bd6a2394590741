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

// Field ids in the structs below are chosen in the order the users read or write the fields
// where no user shows one; a field left out for want of a named type keeps its id free.

// A notice an agency puts on its tickets.
enum MVAgencyMessageType {
  INFO = 0,
  POSITIVE = 1,
  ALERT = 2,
  CRITICAL = 3
}

// A message from a ticketing agency, shown until it expires.
struct MVAgencyMessage {
  1: optional MVAgencyMessageType type
  2: optional string message
  3: optional i64 expirationUtc
}

// The cart after a content request; id 1 (cartInfo) is left out: no user names its type.
struct MVCartContentResponse {
  2: optional string discountContextId
}

// The cart after a quantity change; id 1 (cartInfo) is left out: no user names its type.
struct MVCartUpdateQuantityResponse {
  2: optional string discountContextId
}

// A quick purchase offered by an agency; its users hand it on whole.
struct MVFastPurchase {
}

// One provider-specific value under its id.
struct MVProviderData {
  1: optional i32 id
  2: optional string data
}

// The provider-specific values of a suggested fare.
struct MVProviderSpecificData {
  1: optional list<MVProviderData> data
}

// One line of a cart; id 12 (topSection) is left out: no user names its type.
struct MVPurchaseCartItem {
  1: optional string id
  2: optional string name
  3: optional string subtitle
  4: optional i32 quantity
  5: optional string message
  6: optional common.MVCurrencyAmount price
  7: optional common.MVCurrencyAmount fullPrice
  8: optional bool removable
  9: optional common.MVInfoBoxData infoBoxData
  10: optional ticketingV2_handwritten.MVUpdateQuantityInstructions updateQuantityInstructions
  11: optional common.MVImageReferenceWithParams icon
}

// The day picked in a purchase step.
struct MVPurchaseDaySelectionStepResult {
  1: required i64 day
}

// One leg's fare in an itinerary leg selection step.
struct MVPurchaseItineraryLegSelectionLegFare {
  1: optional string legId
  2: optional string name
  3: optional common.MVCurrencyAmount price
  4: optional common.MVCurrencyAmount fullPrice
  5: optional string origin
  6: optional string destination
  7: optional string fareId
}

// The leg picked in a purchase step; id 2 (tripAdditionsResult) is left out: no user names
// its element type.
struct MVPurchaseItineraryLegSelectionStepResult {
  1: required string leg
}

// One choice of a trip addition option.
struct MVPurchaseItineraryTripAdditionOptionItem {
  1: optional string id
  2: optional string title
  3: optional string subtitle
  4: optional common.MVImageReferenceWithParams icon
  5: optional common.MVClientColorScheme iconColorTint
}

// A trip addition chosen from a list of items.
struct MVPurchaseItineraryTripAdditionOption {
  1: optional string subtitle
  2: optional list<MVPurchaseItineraryTripAdditionOptionItem> items
  3: optional string defaultOptionId
  4: optional MVPurchaseItineraryTripAdditionOptionPresentationType presentationType
  5: optional string filterId
  6: optional string filterAnalyticKey
  7: optional string title
}

// A trip addition counting passengers, up to a maximum.
struct MVPurchaseItineraryTripAdditionPassengers {
  1: optional string title
  2: optional string subtitle
  3: optional i32 maxPassengers
  4: optional string id
  5: optional string analyticKey
  6: optional string paymentContext
}

// A trip addition of an itinerary purchase: an option or a passenger count.
union MVPurchaseItineraryTripAddition {
  1: MVPurchaseItineraryTripAdditionOption tripAdditionOption
  2: MVPurchaseItineraryTripAdditionPassengers tripAdditionPassengers
}

// Asks how a fare may be split.
struct MVPurchaseSplitRequest {
  1: required string agencyKey
  2: required string specId
  3: required string fareId
}

// A station offered in a purchase step; its users hand it on whole.
struct MVPurchaseStation {
}

// The station picked in a purchase step.
struct MVPurchaseStationSelectionStepResult {
  1: required string stationId
  2: required string type
}

// Buys stored value for an agency.
struct MVPurchaseStoreValueRequest {
  1: required string contextId
  2: required i32 providerId
  3: required string agencyKey
  4: required common.MVCurrencyAmount amount
  5: optional string discountContextId
}

// The stored value amount picked in a purchase step.
struct MVPurchaseStoredValueSelectionStepResult {
  1: required common.MVCurrencyAmount storedValue
}

// The fare picked in a purchase step.
struct MVPurchaseTicketFareSelectionStepResult {
  1: required string fareId
}

// The suggested fare picked in a purchase step.
struct MVSuggestedTicketFareSelectionStepResult {
  1: optional string fareId
  2: optional i32 providerId
  3: optional string agencyKey
}

// The purchase type picked in a purchase step.
struct MVPurchaseTypeSelectionStepResult {
  1: required string typeId
}

// The filter picked in a purchase step.
struct MVQuareLinSelectionStepResult {
  1: required string filterId
  2: required string filterType
}

// The result of one purchase step, by the kind of step.
union MVPurchaseTicketFareStepResult {
  1: MVPurchaseTicketFareSelectionStepResult ticketFareSelection
  2: MVPurchaseStationSelectionStepResult stationSelection
  3: MVPurchaseDaySelectionStepResult daySelection
  4: MVSuggestedTicketFareSelectionStepResult suggestedTicketFareSelection
  5: MVPurchaseTypeSelectionStepResult typeSelection
  6: MVPurchaseItineraryLegSelectionStepResult itineraryLegSelection
  7: MVQuareLinSelectionStepResult filterSelection
  8: MVPurchaseStoredValueSelectionStepResult storedValueSelection
}

// Completes a purchase step with its result.
struct MVPurchaseTicketFareStepCompleteRequest {
  1: required string contextId
  2: required MVPurchaseTicketFareStepResult stepResult
}

// The next purchase step; id 3 (step) is left out: no user names its type.
struct MVPurchaseTicketFareStepCompleteResponse {
  1: optional string contextId
  2: optional string analyticKey
}

// A purchase type offered in a purchase step.
struct MVPurchaseType {
  1: optional string typeId
  2: optional common.MVImageReferenceWithParams image
  3: optional string name
  4: optional string subtitle
}

// A filter offered in a purchase step; id 5 (confirmation) is left out: no user names its type.
struct MVQuareLin {
  1: optional string filterId
  2: optional string title
  3: optional string subtitle
  4: optional common.MVImageReferenceWithParams icon
}

// A stored value amount offered in a purchase step.
struct MVStoredValueAmount {
  1: optional common.MVCurrencyAmount amount
  2: optional string name
  3: optional string explanation
  4: optional bool isDefault
}

// A suggested fare; id 8 (appliedFilters) is left out: no user names its type.
struct MVSuggestedTicketFareRef {
  1: optional string fareId
  2: optional i32 providerId
  3: optional i32 metroId
  4: optional string name
  5: optional common.MVCurrencyAmount price
  6: optional string agencyKey
  7: optional MVProviderSpecificData data
}

// A way to activate a ticket; its users hand it on whole.
struct MVTicketActivationOption {
}

// A titled group of ticket activation options.
struct MVTicketActivationOptionCategory {
  1: optional string title
  2: optional list<MVTicketActivationOption> activationOptions
}

// A provider's validation info; its users know no alternative of it.
union MVTicketProviderValidation {
}

// A ticket's receipt; its users hand it on whole.
struct MVTicketReceiptResponse {
}

// What a ticketing agency offers, by the names of the app's TicketingAgencyCapability.
enum MVTicketingAgencyCapabilities {
  TICKETS = 1,
  STORED_VALUE = 2,
  PAY_AS_YOU_GO = 3,
  INTERCITY = 4
}

// A ticketing agency of the metro and its purchase settings; id 10 (splitConfig) is left out:
// no user names its type.
struct MVTicketingAgencyConfig {
  1: optional i32 providerId
  2: optional string agencyKey
  3: optional string agencyName
  4: optional common.MVImageReferenceWithParams agencyImage
  5: optional i32 agencyId
  6: optional common.MVImageReferenceWithParams backgroundImage
  7: optional string purchasePaymentContext
  8: optional list<MVTicketingAgencyCapabilities> capabilities
  9: optional string sdkConfigFileUrl
  11: optional list<string> serviceAreas
  12: optional map<string, string> properties
  13: optional string walletPaymentContext
}

// The ticketing-configuration request's answer: the ticketing agencies of the metro.
struct MVTicketingConfigurationResponse {
  1: optional list<MVTicketingAgencyConfig> agencyConfigs
}

// A fare; its users hand it on whole.
struct MVTicketingFare {
}

// An itinerary leg's fare and whether it is to buy or included.
struct MVTicketingItineraryLegFare {
  1: optional MVTicketingFare fare
  2: optional MVTicketingItineraryLegFareType type
}

// An itinerary leg whose fare is not offered, by name.
struct MVTicketingItineraryMissingFare {
  1: optional string fareName
}

// An itinerary leg's fare: offered or missing.
union MVTicketingItineraryFare {
  1: MVTicketingItineraryLegFare fare
  2: MVTicketingItineraryMissingFare missingFare
}

// One payment of the user's history.
struct MVTransaction {
  1: optional common.MVImageReferenceWithParams image
  2: optional common.MVCurrencyAmount amount
  3: optional string receiptUrl
  4: optional common.MVCurrencyAmount fullAmount
  5: optional string name
  6: optional i64 time
}

// The user's payments.
struct MVTransactionsResponse {
  1: optional list<MVTransaction> transactions
}

// The user's past tickets.
struct MVUserHistoryTicketsResponse {
  1: optional list<MVTicket> tickets
}

// The tickets the user holds (the user-wallet request's answer).
struct MVUserWalletResponse {
  1: optional list<MVTicket> tickets
}
