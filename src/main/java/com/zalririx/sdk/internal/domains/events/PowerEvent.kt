/*
 * Holds one power reading (battery level, whether the device is plugged in, and whether power
 * saving is on) as a serializable tracking event named "power", always from the app source. Its
 * equality treats nearby battery levels as the same reading.
 */
package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.internal.domains.TrackingEventSource
import com.zalririx.sdk.internal.services.clock.ClockTimestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.abs

@Serializable @SerialName("power")
internal class PowerEvent : TrackingEvent {
    @SerialName("batteryLevel")
    val batteryLevel: Float
    @SerialName("plugged")
    val plugged: Boolean
    @SerialName("savingMode")
    val savingMode: Boolean

    constructor(
        batteryLevel: Float,
        plugged: Boolean,
        savingMode: Boolean,
        timestamp: ClockTimestamp
    ) : super(TrackingEventSource.APP, timestamp) {
        this.batteryLevel = batteryLevel
        this.plugged = plugged
        this.savingMode = savingMode
    }

    // Battery levels are compared with a small tolerance.
    override fun equals(other: Any?): Boolean {
        // Timestamp and source are not compared, so readings taken at different times can still be
        // equal.
        return if (other != null && other is PowerEvent) {
            when {
                // The gap is scaled by 100 and must be at most 0.99. For example, 0.50 and 0.505
                // match (0.5), while 0.50 and 0.51 differ (about 1.0).
                !(abs(this.batteryLevel - other.batteryLevel) * 100 <= 0.99) -> false
                this.plugged != other.plugged -> false
                this.savingMode != other.savingMode -> false
                else -> true
            }
        } else {
            false
        }
    }

    override fun toString():String {
        return "PowerEvent{batteryLevel=$batteryLevel, plugged=$plugged, savingMode=$savingMode}"
    }
}
