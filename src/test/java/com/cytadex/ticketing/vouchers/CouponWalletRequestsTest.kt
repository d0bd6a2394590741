/*
 * Runs GetCouponWalletRequest through execute inside runBlocking against a LoopbackServer rule
 * answering a wallet of two reserved coupons. It checks how the coupons map to ReservedVoucher and
 * which payment context the request sent. The first coupon sets every field checked; the second
 * sets only code and title.
 */
package com.cytadex.ticketing.vouchers

import app.resources9.StringIds
import com.cytadex.commons.request.execute
import com.cytadex.extension.requestContext2
import com.cytadex.core.network.LoopbackServer
import com.telmezo.cytadex.protocol.coupon_wallet.MVCouponWallet
import com.telmezo.cytadex.protocol.coupon_wallet.MVGetCouponWalletRequest
import com.telmezo.cytadex.protocol.coupon_wallet.MVReservedCoupon
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The coupon wallet request asking the test's own HTTP server for the user's reserved vouchers. */
@RunWith(RobolectricTestRunner::class)
class CouponWalletRequestsTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")

    @Test
    fun theReservedCouponsAreTheWalletsVouchersInServerOrder() {
        val dated = MVReservedCoupon().setCouponCode("A-1").setTitle("Free ride")
            .setCouponDescriptionHtml("<b>One</b> ride").setExpirationTime(86_400_000L)
        server.answer(MVCouponWallet(listOf(dated, MVReservedCoupon().setCouponCode("B-2").setTitle("Half fare"))))
        val request = GetCouponWalletRequest(
            RuntimeEnvironment.getApplication().requestContext2,
            StringIds.server_path_app_server_secured_url,
            StringIds.api_path_get_coupon_wallet,
            true,
            GetCouponWalletResponse::class.java
        ).apply { thriftRequest = MVGetCouponWalletRequest("ctx-1") }

        val wallet = runBlocking { execute(request) }.wallet

        // Server order is kept, and the description HTML passes through unchanged; the coupon
        // without description or expiration maps to null and -1.
        assertEquals(
            listOf(ReservedVoucher("A-1", "Free ride", "<b>One</b> ride", 86_400_000L), ReservedVoucher("B-2", "Half fare", null, -1L)),
            wallet.reservedVouchers
        )
        assertEquals("ctx-1", server.sent(MVGetCouponWalletRequest()).paymentContext)
    }
}
