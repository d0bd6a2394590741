/*
 * Lists payment method kinds for kotlinx.serialization, which maps each constant to its SerialName
 * string, not to the constant's own name. Most wire names are camelCase or lowercase, such as
 * masterCard for MASTER_CARD.
 */
package com.zalririx.sdk.api.domains.user.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentMethodType {
    @SerialName("visa")
    VISA,

    @SerialName("masterCard")
    MASTER_CARD,

    @SerialName("easyPay")
    EASY_PAY,

    @SerialName("postFinance")
    POST_FINANCE,

    @SerialName("amex")
    AMEX,

    /**
     * Here the wire name bcmc differs entirely from the constant name, so renaming the constant
     * does not change the serialized form.
     */
    @SerialName("bcmc")
    BANCONTACT,

    @SerialName("byjuno")
    BYJUNO,

    @SerialName("payPal")
    PAYPAL,

    @SerialName("twint")
    TWINT,

    @SerialName("reka")
    REKA,

    @SerialName("sepaLastschrift")
    SEPA_LASTSCHRIFT,

    @SerialName("klarnaPayNow")
    KLARNA_PAY_NOW,

    @SerialName("applePay")
    APPLE_PAY,

    @SerialName("googlePay")
    GOOGLE_PAY,

    @SerialName("mobilePay")
    MOBILE_PAY,

    @SerialName("dankort")
    DANKORT,

    @SerialName("chinaUnionPay")
    CHINA_UNION_PAY,

    @SerialName("jcb")
    JCB,
}
