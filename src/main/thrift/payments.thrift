namespace java com.telmezo.cytadex.protocol.payments
include "common.thrift"
include "commonauth_handwritten.idl"

struct MVPaymentMethodId {
  1: required string id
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

struct MVCompleteQuestionStepRequest {
  1: required string paymentContext
  2: required string questionId
  3: required string selectedButtonId
}

struct MVCreditCardInstructionsRequest {
  1: optional string paymentContext
}

struct MVEmailCodeVerificationRequest {
  1: required string paymentContext
  2: required string verificationCode
}

struct MVEmailVerificationRequest {
  1: required string email
  2: required string paymentContext
}

struct MVGenerateExternalAuthenticationinfoRequest {
  1: required string paymentContext
}

struct MVPaymentAccountCertificateRemoveRequest {
  1: required string certificateId
}

struct MVPaymentRegistrationGenerateVerificationCodeRequest {
  1: required string phoneNumber
  2: required string callingCode
  3: optional string paymentContext
}

struct MVPaymentRegistrationSetPangoRequest {
  1: optional string paymentContext
  2: optional string cvv
}

struct MVPaymentRegistrationVerificationRequest {
  1: required string paymentContext
  2: required string code
  3: required bool voiceCall
}

struct MVPaymentTOSConfirmationRequest {
  1: required string paymentContext
  2: required string tosVersion
}

struct MVUpdatePaymentAccountSettingsRequest {
  1: optional bool marketingConsent
}

struct MVDefaultPaymentMethodRequest {
}

struct MVDeleteProfileRequest {
}

struct MVGetWebInstructionsRequest {
}

struct MVGetCertificateImageUploadUrlRequest {
}

struct MVPaymentRegistrationProfilesListRequest {
  1: required bool includeContacts
  2: required bool includeProfiles
  3: optional string paymentAccountContactId
}

enum MVPaymentAccountProductType {
  SUBSCRIPTION = 0
}

enum MVPaymentRegistrationStep {
  ADDRESS = 0,
  BIRTH_DATE = 1,
  CREDIT_CARD = 2,
  CVV = 3,
  EMAIL = 4,
  EMAIL_VERIFICATION = 5,
  EXTERNAL_ACCOUNT = 6,
  ID = 7,
  ID_VERFICATION = 8,
  INPUT = 9,
  MOT_PAYMENT_METHOD = 10,
  MOT_PROFILE = 11,
  NAME = 12,
  PHONE = 13,
  QUESTION = 14,
  RECONNECT = 15,
  TERMS_OF_USE = 16,
  WEB = 17
}

struct MVMissingPaymentRegistrationSteps {
  1: required string paymentContext
  2: required list<MVPaymentRegistrationStep> steps
}

struct MVAlternateWebAuthProviderResult {
  1: required string webAuthResult
}

union MVAlternateAuthProviderResult {
  1: MVAlternateWebAuthProviderResult webResult
}

enum MVClearanceProviderType {
  CREDITGUARD = 0,
  GENFARE = 1,
  SPREEDLY = 2,
  STRIPE = 3
}

struct MVDateExtraInfo {
}

struct MVPaymentAccountProfile {
}

struct MVPaymentRequestProperties {
}

struct MVValidationTokens {
}

// Where the payment provider's web page returns to, for each outcome.
struct MVTokenizeReturnUrls {
  1: required string successUrl
  2: required string failureUrl
  3: required string cancelUrl
  4: required string errorUrl
}

struct MVCreateDepositRequest {
  1: required MVPaymentMethodId paymentMethodId
  2: required MVTokenizeReturnUrls returnUrls
  3: required common.MVCurrencyAmount amount
  4: required string paymentContext
  5: optional string cvv
}

struct MVCashPaymentData {
}

struct MVGooglePayPaymentData {
  1: required string paymentData
}

struct MVClearanceProviderPaymentData {
  1: required MVClearanceProviderType type
  2: required string paymentToken
}

// How a purchase is paid.
union MVPaymentProvider {
  1: MVCashPaymentData cashPaymentData
  2: MVPaymentMethodId paymentMethodId
  3: MVGooglePayPaymentData googlePayPaymentData
  4: MVClearanceProviderPaymentData clearanceProviderPaymentData
}

struct MVGetCertificateImageUploadUrlResponse {
  1: required string url
}

struct MVMissingPaymentRegistrationStepsResponse {
  1: optional MVMissingPaymentRegistrationSteps missingSteps
}

struct MVPTBGetBitConsentStatusResponse {
  1: required bool isConnected
  2: optional MVMissingPaymentRegistrationSteps missingSteps
}

struct MVPaymentRegistrationInputRequest {
}

// What the server asks for a deposit into the account balance: the amount and the payment methods it may be paid with.
struct MVDepositInstructions {
  1: required string id
  2: required string paymentContext
  3: required common.MVCurrencyAmount depositAmount
  4: required list<MVPaymentMethodId> paymentMethodIds
}

struct MVGetDepositInstructionsResponse {
  1: required MVDepositInstructions depositInstructions
}

// The payment account that a registration answer signs the user in to (its name is chosen: no
// source names it); decoded by PaymentRegistrationDecoder.decodeAccountInfo.
struct MVPaymentAccountInfo {
  1: required string accountId
  2: required bool isMigratedUser
  3: optional MVMissingPaymentRegistrationSteps missingSteps
  4: optional commonauth_handwritten.MVAuthenticationInfo authenticationInfo
}

struct MVPaymentRegistrationVerificationResponse {
  1: required bool isAccountExist
  2: required string accountId
  3: required bool isMigratedUser
  4: optional MVMissingPaymentRegistrationSteps missingSteps
  5: optional commonauth_handwritten.MVAuthenticationInfo authenticationInfo
}

struct MVAlternateAuthProviderResponse {
  1: required string accountId
  2: required bool isMigratedUser
  3: optional MVMissingPaymentRegistrationSteps missingSteps
  4: optional commonauth_handwritten.MVAuthenticationInfo authenticationInfo
}

struct MVEmailCodeVerificationResponse {
  1: optional MVPaymentAccountInfo accountInfo
}

struct MVCompleteWebStepResponse {
  1: optional MVPaymentAccountInfo accountInfo
}

struct MVPaymentExternalActionResponse {
  1: optional MVPaymentAccountInfo accountInfo
}

struct MVTokenizeClientSessionResponse {
  1: required string sessionId
  2: required string sessionBodyFormat
  3: required string url
}

struct MVPaymentAccountPriceInfo {
  1: required common.MVCurrencyAmount price
  2: required common.MVCurrencyAmount fullPrice
  3: optional string label
}

struct MVPaymentAccountSubscriptionProgress {
  1: required string label
  2: optional string accessibilityLabel
  3: required i32 percentValue
}

enum MVPaymentAccountSubscriptionAction {
  CANCEL_SUBSCRIPTION = 1
}

struct MVPaymentAccountSubscription {
  1: required string identifier
  2: optional string title
  3: optional string subtitle
  4: optional MVPaymentAccountPriceInfo priceInfo
  5: optional MVPaymentAccountSubscriptionProgress progress
  6: optional common.MVInfoBoxData infoBoxData
  7: optional string detailsHtml
  8: optional i64 startTime
  9: optional list<MVPaymentAccountSubscriptionAction> secondaryActions
}

struct MVPaymentAccountSubscriptionsResponse {
  1: required list<MVPaymentAccountSubscription> subscriptions
}

struct MVPaymentAccountSubscriptionCancelResponse {
  1: required list<MVPaymentAccountSubscription> subscriptions
}
