package com.cytadex.ticketing.vouchers

import app.request.RequestBase
import app.request.ThriftRequest
import com.cytadex.request.RequestContext
import com.telmezo.cytadex.protocol.coupon_wallet.MVCouponWallet
import com.telmezo.cytadex.protocol.coupon_wallet.MVGetCouponWalletRequest
import com.telmezo.cytadex.protocol.coupon_wallet.MVRegisterCouponRequest

/** Asks the coupons the user reserved in a payment context; the caller sets the body. */
class GetCouponWalletRequest(
    context: RequestContext,
    serverPathResId: Int,
    apiPathResId: Int,
    secured: Boolean,
    responseClass: Class<GetCouponWalletResponse>
) : RequestBase<GetCouponWalletRequest, GetCouponWalletResponse, MVGetCouponWalletRequest>(context, serverPathResId, apiPathResId, secured, responseClass)

class GetCouponWalletResponse : ThriftRequest<GetCouponWalletRequest, GetCouponWalletResponse, MVCouponWallet>(MVCouponWallet::class.java) {
    lateinit var wallet: VoucherWallet
        private set

    override fun onResponse(request: GetCouponWalletRequest, response: MVCouponWallet) {
        wallet = response.toVoucherWallet()
    }
}

/** Reserves a coupon code for the user in a payment context; the server answers the wallet with it. */
class RegisterCouponRequest(
    context: RequestContext,
    serverPathResId: Int,
    apiPathResId: Int,
    secured: Boolean,
    responseClass: Class<RegisterCouponResponse>
) : RequestBase<RegisterCouponRequest, RegisterCouponResponse, MVRegisterCouponRequest>(context, serverPathResId, apiPathResId, secured, responseClass)

class RegisterCouponResponse : ThriftRequest<RegisterCouponRequest, RegisterCouponResponse, MVCouponWallet>(MVCouponWallet::class.java) {
    lateinit var wallet: VoucherWallet
        private set

    override fun onResponse(request: RegisterCouponRequest, response: MVCouponWallet) {
        wallet = response.toVoucherWallet()
    }
}

/** Each coupon as a voucher, in server order; an unset description is null and an unset expiration -1. */
private fun MVCouponWallet.toVoucherWallet() = VoucherWallet(
    reservedCoupons.mapTo(ArrayList()) { coupon ->
        ReservedVoucher(
            coupon.couponCode,
            coupon.title,
            if (coupon.isSetCouponDescriptionHtml()) coupon.couponDescriptionHtml else null,
            if (coupon.isSetExpirationTime()) coupon.expirationTime else -1L
        )
    }
)
