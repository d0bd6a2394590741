package com.zalririx.sdk.internal.domains.user.payment

import com.zalririx.sdk.api.domains.user.payment.PaymentMethodId

/** The server's id of one of the user's payment methods. */
internal data class PaymentMethodIdRest(private val value: String) : PaymentMethodId {
    override fun value(): String = value
}
