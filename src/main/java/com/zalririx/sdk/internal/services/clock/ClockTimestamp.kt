package com.zalririx.sdk.internal.services.clock

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.domains.ClockSource
import com.zalririx.sdk.internal.utils.InstantSerializer
import kotlinx.serialization.Serializable

/** When an event happened, and which clock (the device's, the server's or both) said so. */
@Serializable
internal data class ClockTimestamp(
    @Serializable(with = InstantSerializer::class)
    val time: Instant,
    val clockSource: ClockSource,
)
