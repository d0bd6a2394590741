package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.internal.utils.ClockSourceSerializer
import kotlinx.serialization.Serializable

/**
 * Source of the [Instant] of a message
 */
@Serializable(with = ClockSourceSerializer::class)
internal enum class ClockSource {
    /**
     * Timestamp was computed on the client.
     */
    CLIENT,

    /**
     * Timestamp was computed on the server.
     */
    SERVER,

    /**
     * Timestamp was computed on the client first and then corrected to server time.
     */
    CLIENT_SERVER,

    /**
     * Timestamp was computed on the client first and then corrected using a fixed offset to server time.
     */
    CLIENT_SERVER_FIXED_OFFSET,

    /**
     * Default value to mark messages where clockSource is not set.
     */
    UNKNOWN
}
