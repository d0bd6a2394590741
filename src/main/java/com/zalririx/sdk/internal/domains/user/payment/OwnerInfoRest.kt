/*
 * Wraps a serializable list of payment methods, read and written by a dedicated list serializer,
 * and exposes it through the public OwnerInfo interface.
 */
package com.zalririx.sdk.internal.domains.user.payment

import com.zalririx.sdk.api.domains.user.payment.OwnerInfo
import com.zalririx.sdk.api.domains.user.payment.PaymentMethod
import com.zalririx.sdk.internal.utils.PaymentMethodListSerializer
import kotlinx.serialization.Serializable

@ConsistentCopyVisibility
@Serializable
internal data class OwnerInfoRest(
    @Serializable(with = PaymentMethodListSerializer::class)
    val paymentMethods: List<PaymentMethod>,
) : OwnerInfo {
    /**
     * Returns the held list itself.
     */
    override fun paymentMethods(): List<PaymentMethod> = paymentMethods
}
