/*
 * Holds a payment method's expiry as month and year numbers; create passes both on without range
 * checks here.
 */
package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.internal.domains.user.payment.PaymentMethodExpiryRest

interface PaymentMethodExpiry {
    val month: Int
    val year: Int

    companion object {
        @JvmStatic
        fun create(month: Int, year: Int): PaymentMethodExpiry {
            return PaymentMethodExpiryRest(month, year)
        }
    }
}
