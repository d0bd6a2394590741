/*
 * Lists payment method states; kotlinx.serialization reads and writes them as the lowercase
 * SerialName strings.
 */
package com.zalririx.sdk.api.domains.user.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentMethodStatus {
    @SerialName("pending")
    PENDING,

    @SerialName("authorized")
    AUTHORIZED,

    @SerialName("refused")
    REFUSED,
}
