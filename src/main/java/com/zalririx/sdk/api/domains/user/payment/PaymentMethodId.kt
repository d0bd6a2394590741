/*
 * Wraps a payment method id string; create passes the value to PaymentMethodIdRest without checks.
 */
package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.internal.domains.user.payment.PaymentMethodIdRest

interface PaymentMethodId {
    fun value(): String
    companion object {
        @JvmStatic
        fun create(value: String): PaymentMethodId {
            return PaymentMethodIdRest(value)
        }
    }
}
