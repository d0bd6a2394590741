/*
 * A server info payload: client compatibility, the server time and optional page addresses.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.utils.InstantSerializer
import kotlinx.serialization.Serializable

/**
 * Only time is non-nullable, and it is parsed by InstantSerializer rather than a default
 * serializer.
 */
@Serializable
internal data class InfoRest(
    val clientCompatibility: CompatibilityRest?,
    @Serializable(with = InstantSerializer::class)
    val time: Instant,
    val downloadPageUrl: String?,
    val gtcMetaUrl: String?,
    val ppMetaUrl: String?,
    val wrwMetaUrl: String?,
)
