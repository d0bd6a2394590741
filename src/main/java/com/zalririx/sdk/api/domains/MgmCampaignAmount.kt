/*
 * Serializable pairing of a fixed-point Money amount with a nullable currency code string.
 */
package com.zalririx.sdk.api.domains

import kotlinx.serialization.Serializable

@Serializable
data class MgmCampaignAmount(
    val amount: Money,
    val currency: String?,
)
