package com.zalririx.sdk.internal.domains.user.payment

import com.zalririx.sdk.api.domains.user.payment.PaymentProfileId

/** The server's id of one of the user's payment profiles. */
internal data class PaymentProfileIdRest(private val value: String) : PaymentProfileId {
    override fun value(): String = value
}
