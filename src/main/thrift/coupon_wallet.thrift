namespace java com.telmezo.cytadex.protocol.coupon_wallet

// Field ids are chosen in the order the users read the fields; no user shows one.

// A coupon reserved for the user.
struct MVReservedCoupon {
  1: optional string couponCode
  2: optional string title
  3: optional string couponDescriptionHtml
  4: optional i64 expirationTime
}
