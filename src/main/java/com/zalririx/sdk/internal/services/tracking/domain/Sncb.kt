/*
 * Serializable data class implementing AdditionalInfo.Sncb with a ticket number plus short and
 * long SMS codes.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.AdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The name sncb identifies this type when serialized polymorphically, and all three fields are
 * required and non-null.
 */
@Serializable
@SerialName("sncb")
data class Sncb(
    override val ticketNumber: String,
    override val shortSmsCode: String,
    override val longSmsCode: String
) : AdditionalInfo.Sncb
