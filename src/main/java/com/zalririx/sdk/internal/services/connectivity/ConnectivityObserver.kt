package com.zalririx.sdk.internal.services.connectivity

import com.zalririx.sdk.internal.domains.ConnectivityEvent
import com.zalririx.sdk.internal.services.monitor.ConnectivityType

/** Watches the device's connectivity and tells its listeners [L] of each change. */
internal interface ConnectivityObserver<L> {
    val type: ConnectivityType

    fun addListener(connectivityEventListener: L)

    fun removeListener(connectivityEventListener: L)

    fun getConnection(): ConnectivityEvent.Connection

    fun isAirplaneModeOn(): Boolean

    /** Removes every listener and stops watching. */
    fun stop()
}
