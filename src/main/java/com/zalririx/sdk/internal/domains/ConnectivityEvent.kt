package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.internal.services.clock.ClockTimestamp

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
    enum class Connection { none, wifi, cellular, other }

    enum class RadioAccessTechnology { unknown, rat_2g, rat_3g, rat_4g }
}
