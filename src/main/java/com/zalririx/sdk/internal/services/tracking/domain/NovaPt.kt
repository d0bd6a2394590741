/*
 * Holds the three non-null string values of AdditionalInfo.NovaPt as a serializable data class.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.AdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded under the name novaPt, which serves as the type discriminator when serialized
 * polymorphically.
 */
@Serializable
@SerialName("novaPt")
data class NovaPt(
    override val fqCode: String,
    override val novaTicketId: String,
    override val originalSystem: String
) : AdditionalInfo.NovaPt
