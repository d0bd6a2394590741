package com.zalririx.sdk.internal.domains.trackerclientoptions

/** The interval at which be-out is polled, in milliseconds. Written as "name:value". */
data class BeOutPollingIntervalTrackerClientOption(val beOutPollingInterval: Int) : TrackerClientOption(OptionName.BE_OUT_POLLING_INTERVAL) {

    override fun toString(): String = "$optionName:$beOutPollingInterval"

    companion object {
        /** Parses "name:value", or gives null if it can't be parsed. */
        fun fromString(trackerClientOptionString: String): BeOutPollingIntervalTrackerClientOption? {
            val parts = trackerClientOptionString.split(':', limit = 2)
            if (parts.size != 2) return null
            return try {
                BeOutPollingIntervalTrackerClientOption(parts[1].toInt())
            } catch (err: NumberFormatException) {
                null
            }
        }
    }
}
