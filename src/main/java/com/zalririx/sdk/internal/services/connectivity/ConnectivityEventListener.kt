package com.zalririx.sdk.internal.services.connectivity

import com.zalririx.sdk.internal.domains.ConnectivityEvent

/** Told of each new connectivity event. */
internal fun interface ConnectivityEventListener {
    fun onConnectivityEvent(event: ConnectivityEvent)
}
