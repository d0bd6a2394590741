/*
 * Maps a tariff pass to and from JSON as a PassRest, encoding timestamps with InstantSerializer
 * and the tariff id with a serializer looked up from the Json context.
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
 * Under polymorphic PassRest encoding, "tariff" marks this subtype; tariffId needs a TariffId
 * serializer in the SerializersModule, or serialization fails.
 */
@Serializable
@SerialName("tariff")
internal data class TariffPassRest(
    override val id: String?,
    @Contextual
    override val tariffId: TariffId,
    override val classLevel: ClassLevel?,
    @Serializable(with = InstantSerializer::class)
    override val validFrom: Instant?,
    @Serializable(with = InstantSerializer::class)
    override val validTo: Instant?,
    @Serializable(with = InstantSerializer::class)
    override val createdAt: Instant?
) : PassRest
