/*
 * Carries a mobile payment provider's settings as a serializable data class that also serves as
 * the public MobilePayPaymentProvider; the list of payment method types is read and written by its
 * own serializer.
 */
package com.zalririx.sdk.internal.domains.user.payment

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.user.payment.MobilePayPaymentProvider
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodType
import com.zalririx.sdk.internal.utils.PaymentMethodTypeListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kept from removal by code shrinking, and in polymorphic serialization the discriminator value
 * "mobilePay" selects this class.
 */
@Keep
@Serializable
@SerialName("mobilePay")
internal data class MobilePayPaymentProviderRest(
    override val merchantId: String?,
    override val currency: String,
    @Serializable(with = PaymentMethodTypeListSerializer::class)
    override val paymentMethodTypes: List<PaymentMethodType>,
    override val countryCode: String,
) : MobilePayPaymentProvider
