package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.internal.services.clock.ClockTimestamp
import java.util.Objects

/**
 * The device's network as last seen: the kind of connection, airplane mode, the radio technology
 * and the operator's country and network codes (mcc, mnc; empty when unknown).
 */
internal data class ConnectivityEvent(
    val connection: Connection,
    val isAirplaneModeOn: Boolean,
    val rat: RadioAccessTechnology,
    val mcc: String,
    val mnc: String,
    val eventSource: TrackingEventSource,
    val eventTime: ClockTimestamp,
) {
    /** The time is not compared, so the same network seen again is no change. */
    override fun equals(other: Any?): Boolean = other is ConnectivityEvent && connection == other.connection &&
        isAirplaneModeOn == other.isAirplaneModeOn && rat == other.rat && mcc == other.mcc && mnc == other.mnc &&
        eventSource == other.eventSource

    override fun hashCode(): Int = Objects.hash(connection, isAirplaneModeOn, rat, mcc, mnc, eventSource)

    enum class Connection { none, wifi, cellular, other }

    enum class RadioAccessTechnology { unknown, rat_2g, rat_3g, rat_4g }
}
