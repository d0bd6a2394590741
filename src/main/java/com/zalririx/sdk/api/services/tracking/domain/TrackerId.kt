package com.zalririx.sdk.api.services.tracking.domain

import com.zalririx.sdk.internal.services.tracking.domain.TrackerIdRest

/**
 * Unique identifier of the tracker.
 */
interface TrackerId {
    fun value(): String

    companion object {
        /**
         * Unique identifier of the tracker.
         */
        @JvmStatic
        fun create(value: String): TrackerId {
            // Builds an internal TrackerIdRest from the string. No validation happens here.
            return TrackerIdRest(value)
        }
    }
}
