/*
 * Carries Datatrans provider settings from JSON to the public provider interface, keeping payment
 * and check-in method lists apart; no field may be null or omitted.
 */
package com.zalririx.sdk.internal.domains.user.payment

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.user.payment.DatatransPaymentProvider
import com.zalririx.sdk.api.domains.user.payment.PaymentMethodType
import com.zalririx.sdk.internal.utils.PaymentMethodTypeSerializers
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep guards the class against shrinking; "datatrans" selects this type under polymorphic
 * decoding, and the check-in list maps to the JSON key "checkinPaymentMethodTypes", whose i is
 * lowercase.
 */
@Keep
@Serializable
@SerialName("datatrans")
internal data class DatatransPaymentProviderRest(
    override val merchantId: String,
    override val currency: String,
    @Serializable(with = PaymentMethodTypeSerializers::class) override val paymentMethodTypes: List<PaymentMethodType>,
    @Serializable(with = PaymentMethodTypeSerializers::class)
    @SerialName("checkinPaymentMethodTypes")
    override val checkInPaymentMethodTypes: List<PaymentMethodType>,
) : DatatransPaymentProvider
