package com.zalririx.sdk.internal.services.bluetooth

import com.zalririx.sdk.internal.domains.events.BluetoothStatusEvent

/** Told by a [BluetoothService] when the Bluetooth status changes. */
fun interface BluetoothListener {
    fun onStatusChanged(status: BluetoothStatusEvent)
}
