/*
 * Maps one JSON pass record into a typed pass model, with timestamps decoded by InstantSerializer
 * and the tariff id by a contextual serializer registered elsewhere.
 */
package com.zalririx.sdk.internal.adapters.json.pass

import com.zalririx.sdk.api.domains.ImageId
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.tariff.TariffId
import com.zalririx.sdk.api.domains.user.ClassLevel
import com.zalririx.sdk.internal.utils.InstantSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "vvvCard" identifies this pass type. When the input omits tariffId or
 * classLevel, the defaults fill them in, but an explicit null classLevel stays null.
 */
@Serializable
@SerialName("vvvCard")
internal data class VvvCardPassRest(
    val number: String?,
    val dominoNames: List<String>?,
    val userImageId: ImageId?,
    override val id: String?,
    @Contextual
    override val tariffId: TariffId = TariffId.create("T-AT-vvv"),
    override val classLevel: ClassLevel? = ClassLevel.SECOND,

    @Serializable(with = InstantSerializer::class)
    override val validFrom: Instant?,
    @Serializable(with = InstantSerializer::class)
    override val validTo: Instant?,
    @Serializable(with = InstantSerializer::class)
    override val createdAt: Instant?,
) : PassRest
