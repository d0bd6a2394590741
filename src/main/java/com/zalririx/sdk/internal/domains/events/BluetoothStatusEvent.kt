package com.zalririx.sdk.internal.domains.events

import android.bluetooth.BluetoothManager
import android.content.Context
import com.zalririx.sdk.internal.services.clock.ClockTimestamp

/**
 * Whether the device's Bluetooth was on when [timestamp] was read. Two events are equal when
 * their status is: the time is not compared, so a repeated status is no change.
 */
class BluetoothStatusEvent internal constructor(
    val status: Status,
    internal val timestamp: ClockTimestamp,
) {
    /** UNAVAILABLE: the device has no Bluetooth adapter. */
    enum class Status { ON, OFF, UNAVAILABLE }

    override fun equals(other: Any?): Boolean = other is BluetoothStatusEvent && status == other.status

    override fun hashCode(): Int = status.hashCode()

    override fun toString(): String = "BluetoothStatusEvent{status=$status}"

    companion object {
        /** The status of the device's Bluetooth adapter now. */
        internal fun of(context: Context, timestamp: ClockTimestamp): BluetoothStatusEvent {
            val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
            val status = when {
                adapter == null -> Status.UNAVAILABLE
                adapter.isEnabled -> Status.ON
                else -> Status.OFF
            }
            return BluetoothStatusEvent(status, timestamp)
        }
    }
}
