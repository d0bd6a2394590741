namespace java com.telmezo.cytadex.protocol.transitcardalert
include "common.thrift"

enum MVCardPresentationType {
  BALANCE = 0,
  REGULAR = 1
}

// A card's balance as the top-up section shows it (written from its one reader, the card mapping).
struct MVCardBalanceStat {
  1: required common.MVCurrencyAmount balance
  2: optional common.MVCurrencyAmount pendingBalance
  3: required bool isInLowBalance
}

// One of the user's transit cards in the top-up state answer.
struct MVCardStatusResponse {
  1: required MVCardPresentationType presentationType
  2: optional string cardTypeDescription
  3: optional string cardPublisher
  4: optional common.MVImageReferenceWithParams cardImage
  5: optional string urlToTopup
  6: optional MVCardBalanceStat balanceStat
}

// The answer of the top-up state request: the user's cards (unset when the user has none known)
// and the top-up page's address.
struct MVTopUpStateResponse {
  1: optional list<MVCardStatusResponse> cards
  2: required string url
}

// Asks for the top-up page of the user's cards; it carries nothing.
struct MVTCATopupUserRequest {
}
