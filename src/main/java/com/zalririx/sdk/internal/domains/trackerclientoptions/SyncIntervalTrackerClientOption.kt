/*
 * Holds a sync interval as a tracker client option that prints as "syncInterval:<value>" and
 * parses that form back, giving null when the text can't be read.
 */
package com.zalririx.sdk.internal.domains.trackerclientoptions

import com.zalririx.sdk.api.domains.Duration
import java.util.concurrent.TimeUnit

data class SyncIntervalTrackerClientOption(val syncInterval: Int) :
    TrackerClientOption(OptionName.SYNC_INTERVAL) {

    override fun toString(): String {
        return "$optionName:$syncInterval"
    }

    companion object {

        /**
         * The default sync interval
         */
        var DEFAULT_SYNC_INTERVAL = Duration.ofMillis(TimeUnit.SECONDS.toMillis(30))

        /**
         * Parses the given tracker option string into a SyncIntervalTrackerClientOption, or returns null if it can't be parsed.
         */
        fun fromString(trackerClientOptionString: String): SyncIntervalTrackerClientOption? {
            try {
                // limit = 2 keeps later colons in the value, so "syncInterval:30:5" yields "30:5",
                // which toInt rejects and the catch turns into null.
                val parts =
                    trackerClientOptionString.split(':', limit = 2)
                // The name part is not compared here; a string with no colon has one part and ends
                // in null.
                if (parts.size == 2) {
                    val syncInterval = parts[1].toInt()
                    return SyncIntervalTrackerClientOption(syncInterval)
                }
            } catch (err: Exception) {
                return null
            }
            return null
        }
    }
}
