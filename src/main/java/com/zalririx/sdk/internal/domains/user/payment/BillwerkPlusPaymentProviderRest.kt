/*
 * Carries Billwerk Plus provider settings decoded from JSON to callers of the public provider
 * interface; only merchantId may be null.
 */
package com.zalririx.sdk.internal.domains.user.payment

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.user.payment.BillwerkPlusPaymentProvider
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodType
import com.zalririx.sdk.internal.utils.PaymentMethodTypeSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep guards the class against shrinking; under polymorphic decoding "billwerkPlus" selects this
 * type, and payment method lists use the custom serializer.
 */
@Keep
@Serializable
@SerialName("billwerkPlus")
internal data class BillwerkPlusPaymentProviderRest(
    override val merchantId: String?,
    override val currency: String,
    @Serializable(with = PaymentMethodTypeSerializers::class) override val paymentMethodTypes: List<PaymentMethodType>,
    override val countryCode: String,
) : BillwerkPlusPaymentProvider
