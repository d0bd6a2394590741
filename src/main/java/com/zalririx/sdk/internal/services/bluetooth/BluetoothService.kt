package com.zalririx.sdk.internal.services.bluetooth

import com.zalririx.sdk.internal.services.monitor.ConnectivityType

/**
 * Watches whether Bluetooth is on and tells its listeners of each change. It watches only while
 * it has listeners.
 */
interface BluetoothService {
    val type: ConnectivityType

    /** Reads the status now and tells the listeners when it changed. */
    fun notifyListeners()

    /** A new listener is told the last known status at once. */
    fun addListener(listener: BluetoothListener)

    fun removeListener(listener: BluetoothListener)

    /** Removes every listener and stops watching. */
    fun stop()
}
