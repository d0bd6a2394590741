package com.zalririx.sdk.internal.domains.trackerclientoptions

import android.annotation.SuppressLint
import com.zalririx.sdk.api.domains.Duration

/**
 * Allows to set the tracking idle timer.
 */
data class TrackingIdleTimerClientOption(val trackingIdleTimer: Duration) :
    TrackerClientOption(OptionName.TRACKING_IDLE_TIMER) {

    override fun toString(): String {
        // Written in milliseconds, the same unit fromString reads back.
        return "$optionName:${trackingIdleTimer.toMillis()}"
    }

    companion object {

        const val TAG = "TrackingIdleTimerClientOption"

        /**
         * Default tracking idle timer
         */
        const val DEFAULT_TRACKING_IDLE_TIMER = 3 * 60 * 1000

        /**
         * Parses the given tracker option string into a TrackingIdleTimerClientOption, or returns null if it can't be parsed.
         */
        @SuppressLint("LongLogTag")
        fun fromString(trackerClientOptionString: String): TrackingIdleTimerClientOption? {
            val parts =
                trackerClientOptionString.split(":", limit = 2)
            return if (parts.size == 2) {
                try {
                    // The value must fit an Int, so anything above 2147483647 ms (about 24.8 days)
                    // gives null; negative values are not rejected here.
                    TrackingIdleTimerClientOption(Duration.ofMillis(parts[1].toInt().toLong()))
                } catch (err: NumberFormatException) {
                    err.toString()
                    null
                }
            } else {
                parts.toString()
                null
            }
        }
    }
}
