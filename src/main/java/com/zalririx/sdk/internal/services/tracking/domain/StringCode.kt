/*
 * Serializable implementation of AdditionalInfo.StringCode holding one short code, tagged
 * "stringCode" in polymorphic serialization.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.AdditionalInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("stringCode")
data class StringCode(
    override val shortCode: String
) : AdditionalInfo.StringCode
