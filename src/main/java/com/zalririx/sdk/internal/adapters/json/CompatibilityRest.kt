/*
 * Client compatibility states from a server response, decoded by a custom serializer and mapped
 * into tracking outcomes.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.internal.utils.CompatibilityRestSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CompatibilityRestSerializer::class)
internal enum class CompatibilityRest {
    LATEST,
    OLD,
    UNSUPPORTED,
    UNKNOWN,
    ERROR;

    /**
     * Only UNSUPPORTED blocks readiness, as an expired client.
     */
    fun toNotReadyReason() = when (this) {
        UNSUPPORTED -> JourneyTracking.NotReadyReason.EXPIRED_CLIENT
        else -> null
    }
}

/**
 * Only OLD produces a warning, so LATEST, UNKNOWN and ERROR give none.
 */
internal fun CompatibilityRest.toWarning(): JourneyTracking.Warning? = when (this) {
    CompatibilityRest.OLD -> JourneyTracking.Warning.OldClient
    else -> null
}
