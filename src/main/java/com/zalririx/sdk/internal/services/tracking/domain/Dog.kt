/*
 * Internal implementation of Traveller.Dog that kotlinx.serialization can write and read back as a
 * polymorphic subtype.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.domains.pass.PassInfo
import com.zalririx.sdk.api.services.tracking.domain.Traveller
import com.zalririx.sdk.internal.utils.PassInfoListSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "dog" is the discriminator value written for this subtype, so renaming it changes what
 * serialized data must contain.
 */
@Serializable
@SerialName("dog")
internal data class Dog(
    override val id: String,
    // Passes are written with the SDK's own list serializer
    @Serializable(with = PassInfoListSerializer::class)
    override val passes: List<PassInfo>,
    override val petName: String?,
    override val requiresAdditionalCheck: Boolean,
) : Traveller.Dog
