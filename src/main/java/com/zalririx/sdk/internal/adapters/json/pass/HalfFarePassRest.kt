/*
 * Defines the JSON form of a half-fare pass as a PassRest, with timestamps read and written by
 * InstantSerializer.
 */
package com.zalririx.sdk.internal.adapters.json.pass

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.user.ClassLevel
import com.zalririx.sdk.internal.utils.InstantSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under polymorphic serialization, "halfFare" is the type value that selects this class. The Json
 * setup must register a contextual serializer for TariffId.
 */
@Serializable
@SerialName("halfFare")
internal data class HalfFarePassRest(
    override val id: String?,
    @Contextual
    override val tariffId: TariffId,
    override val classLevel: ClassLevel?,
    @Serializable(with = InstantSerializer::class)
    override val validFrom: Instant?,
    @Serializable(with = InstantSerializer::class)
    override val validTo: Instant?,
    @Serializable(with = InstantSerializer::class)
    override val createdAt: Instant?,
) : PassRest
