/*
 * Serializable JSON model of a zone pass, adding a nullable list of zone ids to the fields it
 * overrides from PassRest.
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
 * Under polymorphic serialization "zones" is this type's discriminator; tariffId needs a
 * contextual serializer registered in the Json module, and the three timestamps go through
 * InstantSerializer.
 */
@Serializable
@SerialName("zones")
internal data class ZonePassRest(
    val zoneIds: List<String>?,
    override val id: String?,
    @Contextual
    override val tariffId: TariffId,
    override val classLevel: ClassLevel?,
    @Serializable(InstantSerializer::class)
    override val validFrom: Instant?,
    @Serializable(InstantSerializer::class)
    override val validTo: Instant?,
    @Serializable(InstantSerializer::class)
    override val createdAt: Instant?,
) : PassRest
