/*
 * Holds one sold ticket's optional external ID, price, sale instant and zone IDs as a
 * kotlinx-serializable value.
 */
package com.zalririx.sdk.api.domains.journey

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.Money
import com.zalririx.sdk.internal.utils.InstantSerializer
import kotlinx.serialization.Serializable

/**
 * The generated serializer encodes soldAt through InstantSerializer; only extId may be null.
 */
@Serializable
data class SoldTicket(
    @Keep
    val extId: String?,

    @Keep
    val price: Money,

    @Keep
    @Serializable(with = InstantSerializer::class)
    val soldAt: Instant,

    @Keep
    val zoneIds: List<String>,
)
