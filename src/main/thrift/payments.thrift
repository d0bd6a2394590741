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

// A profile the payment account holds, with the state of its certificate (fields and ids chosen:
// no source reads one; PaymentRegistrationDecoder.decodePaymentProfile fills PaymentAccountProfile).
struct MVPaymentAccountProfile {
  1: required i32 profileId
  2: required string name
  3: optional string description
  4: required MVCertificateStatus certificateStatus
  5: optional i64 validTo = -1
  6: optional bool readOnly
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

// The state of the payment account in a payment context, as PaymentAccountContextStatus names it.
enum MVPaymentAccountContextStatus {
  CONNECTED = 1
  INCOMPLETE = 2
  DISCONNECTED = 3
  BLACKLIST = 4
}

// The user's payment account as the account request (api_path_payment_account, an empty body)
// answers it; payment.PaymentAccountResponse reads it into PaymentAccount. No source names the struct
// or its fields: they are chosen from the model they fill.
struct MVPaymentAccountResponse {
  1: required string accountId
  2: optional map<string, MVPaymentAccountContextStatus> contextStatuses
  3: optional bool marketingConsent
  4: optional string email
  5: optional list<MVPaymentAccountProfile> profiles
  6: optional list<MVPaymentAccountCertificate> certificates
  7: optional list<MVPaymentAccountProduct> products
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

// Where a profile certificate stands (name chosen: no source names it; its values are
// PaymentCertificateStatus's, which the account's profiles are read into by name).
enum MVCertificateStatus {
  NONE = 1
  NOT_UPLOADED = 2
  PENDING = 3
  APPROVED = 4
  NOT_VALID = 5
  EXPIRED = 6
}

// A field of an input form; its users hand it whole to the input field converter.
struct MVInputField {
}

// The value entered in one input field (name chosen: no source names it; ids chosen).
struct MVInputFieldValue {
  1: required string id
  2: required string value
}

// A city or street as the address certificate names it (name chosen: no source names it; ids
// chosen).
struct MVAddressIdentifier {
  1: required string id
  2: required string name
}

// An address given for a profile certificate (name chosen: no source names it; ids chosen).
struct MVProfileAddressValue {
  1: optional string key
  2: optional MVAddressIdentifier cityIdentifier
  3: optional MVAddressIdentifier streetIdentifier
  4: optional string number
}

// The uploaded photo of a profile certificate, by its key.
struct MVProfileCertificateInfo {
  1: required string certificateKey
}

// A profile's identity detail, by its field id (name chosen: no source names it).
struct MVProfileIdentityInfo {
  1: optional string id
}

// A profile's detail given by its key (name chosen: no source names it).
struct MVProfileKeyInfo {
  1: optional string key
}

// The value given for one detail a payment profile asks for (ids chosen).
union MVProfileRequiredInfoValue {
  1: MVProfileCertificateInfo certificateInfo
  2: MVProfileIdentityInfo identityInfo
  3: MVProfileKeyInfo keyInfo
  4: bool noValue
  5: MVInputFieldValue inputFieldValue
  6: MVProfileAddressValue addressValue
}

// One detail of the user's payment account profile: where it stands and the value given (ids
// chosen).
struct MVAccountProfileRequiredInfo {
  1: optional MVProfileRequiredInfoValue value
  2: optional MVCertificateStatus status
}

// The photo certificate a profile asks for (ids chosen).
struct MVCertificatesSpec {
  1: optional string certificateKey
  2: optional string title
  3: optional string subTitle
  4: optional common.MVImageReferenceWithParams image
}

// A text detail a profile asks for, with its input field (ids chosen).
struct MVTextInfoSpec {
  1: optional string title
  2: optional string subTitle
  3: optional common.MVImageReferenceWithParams image
  4: optional MVInputField inputField
}

// The address a profile asks for: its entry's texts, its screen's texts and its three input fields
// (ids chosen).
struct MVAddressSpec {
  1: optional string key
  2: optional string ctaTitle
  3: optional string ctaSubtitle
  4: optional common.MVImageReferenceWithParams ctaImage
  5: optional string screenTitle
  6: optional string screenSubtitle
  7: optional MVInputField cityInputField
  8: optional MVInputField streetInputField
  9: optional MVInputField numberInputField
  10: optional string filePath
}

// One detail a payment profile asks for: a photo certificate, a text or an address (ids chosen).
union MVProfileRequiredInfo {
  1: MVCertificatesSpec certificateSpec
  2: MVTextInfoSpec textInfoSpec
  3: MVAddressSpec addressSpec
}

// A payment profile the user may choose; its users hand it whole to the profile decoder.
struct MVProfileSpec {
}

// The answer of the create-deposit request: the token, and the card verification page with its
// return addresses when the card needs one (ids chosen).
struct MVCreateDepositResponse {
  1: optional string token
  2: optional string verificationUrl
  3: optional MVTokenizeReturnUrls returnUrls
}

// How the credit card form is filled in (name chosen: no source names it; its one user hands it
// whole to the decoder).
struct MVCreditCardInstructions {
}

struct MVCreditCardInstructionsResponse {
  1: optional MVCreditCardInstructions creditCardInstructions
}

// A street where the address certificate is accepted, with its house numbers (name chosen: no
// source names it; ids chosen).
struct MVEligibleStreet {
  1: optional MVAddressIdentifier streetIdentifier
  2: optional list<string> eligibleNumbers
}

// A city where the address certificate is accepted, with its streets (name chosen: no source names
// it; ids chosen).
struct MVEligibleCity {
  1: optional MVAddressIdentifier cityIdentifier
  2: optional list<MVEligibleStreet> eligibleStreets
}

// The cities, streets and numbers where the address certificate is accepted.
struct MVEligibleAddressInfo {
  1: optional list<MVEligibleCity> eligibleCities
}

// What a payment comes to (name chosen: no source names it; its users hand it whole to the
// decoder).
struct MVPaymentSummary {
}

struct MVGetAllowedPaymentMethodsResponse {
  1: optional MVPaymentSummary paymentSummary
}

// What the web page of a payment step adds to its address (ids chosen).
struct MVUrlInstructions {
  1: optional bool includeDeviceToken
  2: optional bool includeAccountToken
}

// The web page of a payment step, where it returns to, and what its address carries (ids chosen).
struct MVGetWebInstructionsResponse {
  1: optional string url
  2: optional MVTokenizeReturnUrls returnUrls
  3: optional MVUrlInstructions urlInstructions
}

// A certificate of the user's payment account as its list shows it (ids chosen).
struct MVPaymentAccountCertificate {
  1: optional string paymentContext
  2: optional common.MVImageReferenceWithParams image
  3: optional string title
  4: optional string subtitle
  5: optional string cta
  6: optional MVCertificateStatus status
  7: optional string certificateId
  8: optional bool isRemovable
}

// A product of the payment account: its type, texts, price and disclaimer (ids chosen).
struct MVPaymentAccountProduct {
  1: optional MVPaymentAccountProductType paymentType
  2: optional string title
  3: optional string subtitle
  4: optional MVPaymentAccountPriceInfo priceInfo
  5: optional common.MVInfoBoxData disclaimer
  6: optional string identifier
}

struct MVPaymentAddDiscountResponse {
  1: optional MVPaymentSummary paymentSummary
}

// The values entered for an external account's action (ids chosen).
struct MVPaymentExternalActionRequest {
  1: required string contextId
  2: required string actionId
  3: required list<MVInputFieldValue> inputFieldValues
  4: required string stepId
}

// A fee of a payment (ids chosen).
struct MVPaymentFee {
  1: optional string id
  2: optional string label
  3: optional common.MVCurrencyAmount feeAmount
}

// A payment method; its one user hands it whole to the payment method decoder.
struct MVPaymentMethodInfo {
}

// The payment an external tokenization pays at once: amount, description, whether it is
// confirmed, its identifier and custom properties (ids chosen).
struct MVPaymentProperties {
  1: required common.MVCurrencyAmount totalAmount
  2: required string description
  3: required bool paymentConfirmed
  4: required string identifier
  5: optional map<string, string> properties
}

// Signs the user out of the external payment account (ids chosen).
struct MVPaymentRegistrationExternalAccountLogoutRequest {
  1: required string paymentContext
}

struct MVPaymentRegistrationProfilesListResponse {
  1: optional list<MVProfileSpec> profiles
}

// Sets the user's address (ids chosen).
struct MVPaymentRegistrationSetAddressRequest {
  1: required common.MVUserAddress userAddress
}

// Sets the user's payment profiles and the values given for their details (ids chosen).
struct MVPaymentRegistrationSetProfileRequest {
  1: required list<MVPaymentAccountProfile> profiles
  2: required list<MVProfileRequiredInfoValue> requiredInfoValues
  3: optional string paymentAccountContactId
}

// The payment a discount is taken off (name chosen: no source names it; its one user fills it with
// the encoder).
struct MVPaymentArgs {
}

// Takes discounts off a payment (ids chosen).
struct MVPaymentRemoveDiscountRequest {
  1: required MVPaymentArgs paymentArgs
  2: required list<string> discountIds
}

struct MVPaymentRemoveDiscountResponse {
  1: optional MVPaymentSummary paymentSummary
}

// A link of the terms of use: the linked words and the action they open (ids chosen).
struct MVTOSLink {
  1: optional string text
  2: optional string action
}

// Adds a payment method through the clearance provider's web page, paying at once when the
// payment properties are set (ids chosen).
struct MVTokenizeExternalPaymentMethodRequest {
  1: required MVClearanceProviderType clearanceProviderType
  2: required MVTokenizeReturnUrls returnUrls
  3: required string clearanceProviderToken
  4: optional MVPaymentProperties paymentProperties
  5: optional string paymentContext
}

// The answer of the external tokenization (ids chosen).
struct MVTokenizeExternalPaymentMethodResponse {
  1: optional bool shouldAddPaymentMethod
  2: optional string token
  3: optional string redirectUrl
  4: optional MVTokenizeReturnUrls returnUrls
  5: optional string paymentToken
}
