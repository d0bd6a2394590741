namespace java com.telmezo.cytadex.protocol.fentetix
include "common.thrift"
include "fentetix_handwritten.idl"

struct MVFenteTixItemInfoRequest {
  1: required string serviceId
  2: required string itemId
}

struct MVFenteTixCancelRideRequest {
}

enum MVFenteTixIntegrationFlow {
  DEEP_LINK = 0,
  RESERVE = 1,
  UNLOCK = 2
}

enum MVFenteTixActionRequiredInfoType {
  NO_ACTION = 0,
  PHOTO = 1,
  QR_CODE = 2,
  RATING = 3
}

enum MVFenteTixRideStatus {
  Active = 0,
  Cancelled = 1,
  Completed = 2,
  Expired = 3,
  Paused = 4,
  Pending = 5,
  Reserved = 6
}

struct MVFenteTixActionResultDeepLink {
  1: required common.MVExternalAppData link
}

// A micro-mobility action (for example unlocking a vehicle) asked of the server, with where the
// user stands when known.
struct MVFenteTixActionRequest {
  1: required i32 serverId
  2: required string actionId
  3: optional common.MVLatLon currentUserLocation
}

// The server's answer to an action: what to do next (a deep link) and a message to show.
struct MVFenteTixActionResponse {
  1: optional fentetix_handwritten.MVFenteTixActionResult result
  2: optional string toast
}

// No user shows the field ids of the structs below; they are chosen, in the order the users
// first show the fields.

// What a QR-code action asks of the user.
struct MVFenteTixQrCodeActionInfo {
  1: optional string title
  2: optional string instructions
}

// The data an action's required info carries.
union MVFenteTixActionRequiredInfoData {
  1: MVFenteTixQrCodeActionInfo qrCode
}

// The dialog that asks the user to confirm an action or a purchase.
struct MVFenteTixConfirmation {
  1: optional common.MVImageReferenceWithParams image
  2: optional string title
  3: optional string text
  4: optional string positiveText
  5: optional string negetiveText
}

// An action the user may take on a micro-mobility item, with what it requires first.
struct MVFenteTixAction {
  1: optional string actionId
  2: optional string actionCtaText
  3: optional MVFenteTixActionRequiredInfoType requiredInfoType
  4: optional MVFenteTixActionRequiredInfoData requiredInfoData
  5: optional MVFenteTixConfirmation confirmationDialog
}

// A property row of a micro-mobility item. Id 5 is left for its accessory text, whose type no
// user shows.
struct MVFenteTixGenericProperty {
  1: optional common.MVClientColorScheme color
  2: optional common.MVImageReferenceWithParams icon
  3: optional string title
  4: optional string subtitle
}

union MVFenteTixProperty {
  1: MVFenteTixGenericProperty genericProperty
}

// Confirms a purchase in its purchase context, with the discount context and the user's place
// when known.
struct MVFenteTixPurchaseConfirmationRequest {
  1: required string contextId
  2: optional string discountContextId
  3: optional common.MVLatLon currentUserLocation
}

// The purchase the user means to make; its users build it whole and read no field.
struct MVFenteTixPurchaseIntent {
}

struct MVFenteTixPurchaseIntentRequest {
  1: required MVFenteTixPurchaseIntent intent
}

// One purchase option of a micro-mobility item, with its optional confirmation dialog.
struct MVFenteTixPurchaseOption {
  1: optional string optionId
  2: optional common.MVImageReferenceWithParams icon
  3: optional string title
  4: optional string subtitle
  5: optional MVFenteTixConfirmation confirmation
}
