/*
 * Holds a journey check-in timestamp as a serializable JourneyCheckin, with the Instant converted
 * through InstantSerializer.
 */
package com.zalririx.sdk.internal.adapters.https.model

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.journey.v3.JourneyCheckin
import com.zalririx.sdk.internal.utils.InstantSerializer
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class JourneyCheckinRest(
    @Keep
    @Serializable(with = InstantSerializer::class)
    override val timestamp: Instant
) : JourneyCheckin
