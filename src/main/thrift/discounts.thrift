namespace java com.telmezo.cytadex.protocol.discounts
include "common.thrift"

// Field ids are chosen in the order the users read the fields; no user shows one.

// A discount on a purchase, and whether the user may remove it.
struct MVDiscount {
  1: optional string id
  2: optional string tag
  3: optional string label
  4: optional common.MVCurrencyAmount amount
  5: optional bool removeable
}
