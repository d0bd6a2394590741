/*
 * Holds a payment method's expiry month and year as plain serializable integers, with no range
 * checks.
 */
package com.zalririx.sdk.internal.domains.user.payment

import com.zalririx.sdk.api.domains.user.payment.PaymentMethodExpiry
import kotlinx.serialization.Serializable

@ConsistentCopyVisibility
@Serializable
internal data class PaymentMethodExpiryRest(
    override val month: Int,
    override val year: Int,
) : PaymentMethodExpiry
