namespace java com.telmezo.cytadex.protocol.coupon_wallet

// Field ids are chosen in the order the users read the fields; no user shows one.

// A coupon reserved for the user.
struct MVReservedCoupon {
  1: optional string couponCode
  2: optional string title
  3: optional string couponDescriptionHtml
  4: optional i64 expirationTime
}

// The coupon wallet requests and their answer: no source shows them, so their names and fields are
// chosen from the voucher management screen's view model, which asks the reserved coupons of its
// payment context and registers a code there, and shows the wallet the server answers.

struct MVGetCouponWalletRequest {
  1: required string paymentContext
}

struct MVRegisterCouponRequest {
  1: required string paymentContext
  2: required string couponCode
}

// The user's reserved coupons, as both requests answer them.
struct MVCouponWallet {
  1: required list<MVReservedCoupon> reservedCoupons
}
