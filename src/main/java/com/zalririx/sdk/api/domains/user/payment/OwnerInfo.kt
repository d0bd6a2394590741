/*
 * Holds an owner's list of payment methods; create passes the list straight to OwnerInfoRest.
 */
package com.zalririx.sdk.api.domains.user.payment

import com.zalririx.sdk.internal.domains.user.payment.OwnerInfoRest

interface OwnerInfo {
    fun paymentMethods(): List<PaymentMethod>

    companion object {
        @JvmStatic
        fun create(paymentMethods: List<PaymentMethod>): OwnerInfo {
            return OwnerInfoRest(paymentMethods)
        }
    }
}
