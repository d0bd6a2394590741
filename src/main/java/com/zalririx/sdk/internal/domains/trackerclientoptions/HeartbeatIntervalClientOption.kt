package com.zalririx.sdk.internal.domains.trackerclientoptions

import com.zalririx.sdk.api.domains.Duration

/** The interval of the tracker's heartbeats, in milliseconds. Written as "name:value". */
data class HeartbeatIntervalClientOption(val heartbeatInterval: Duration) : TrackerClientOption(OptionName.HEARTBEAT_INTERVAL) {

    override fun toString(): String = "$optionName:${heartbeatInterval.toMillis()}"

    companion object {
        /** Parses "name:value", or gives null if it can't be parsed. */
        fun fromString(trackerClientOptionString: String): HeartbeatIntervalClientOption? {
            val parts = trackerClientOptionString.split(':', limit = 2)
            if (parts.size != 2) return null
            return try {
                HeartbeatIntervalClientOption(Duration.ofMillis(parts[1].toLong()))
            } catch (err: NumberFormatException) {
                null
            }
        }
    }
}
