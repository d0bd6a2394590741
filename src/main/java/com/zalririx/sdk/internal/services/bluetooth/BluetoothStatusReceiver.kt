/*
 * Watches Bluetooth on/off broadcasts and sends listeners the current BluetoothStatusEvent only
 * when it differs from the last one sent. The receiver is registered on the first listener and
 * unregistered when the last is removed or on stop, both of which clear the cached status.
 */
package com.zalririx.sdk.internal.services.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.zalririx.sdk.internal.domains.events.BluetoothStatusEvent
import com.zalririx.sdk.internal.services.ServerClock
import com.zalririx.sdk.internal.services.monitor.ConnectivityType
import java.util.ArrayList
import java.util.HashSet

/**
 * Sends out notifications when the Bluetooth state of the device changes
 */
class BluetoothStatusReceiver(
    private val context: Context,
    private val serverClock: ServerClock,
) : BroadcastReceiver(), BluetoothService {
    override val type: ConnectivityType
        get() = ConnectivityType.BLUETOOTH_STATUS

    private val listeners: MutableSet<BluetoothListener> = HashSet()
    private var lastStatus: BluetoothStatusEvent? = null

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered, as
     * when stop runs twice; it is ignored.
     */
    private fun unregister() {
        try {
            context.unregisterReceiver(this)
        } catch (_: IllegalArgumentException) {
        }
    }

    override fun notifyListeners() {
        val status = BluetoothStatusEvent.of(context, serverClock.now())
        if (status != lastStatus) {
            lastStatus = status
            // Listeners are copied under the lock and called outside it, so a callback may add or
            // remove listeners.
            val listenersCopy: List<BluetoothListener> = synchronized(listeners) { ArrayList(listeners) }
            listenersCopy.forEach { it.onStatusChanged(status) }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent gives null and a missing extra gives ERROR; these and the transitional
        // states notify no one.
        val extra = intent?.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        when (extra) {
            BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_OFF ->
                notifyListeners()
        }
    }

    override fun addListener(listener: BluetoothListener) {
        // A new listener first gets the cached status, if any, without waiting for the next
        // change.
        lastStatus?.also { listener.onStatusChanged(it) }
        synchronized(listeners) {
            listeners.add(listener)
            if (listeners.size == 1) {
                context.registerReceiver(this, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
            }
        }
    }

    override fun removeListener(listener: BluetoothListener) {
        synchronized(listeners) {
            if (listeners.isNotEmpty()) {
                listeners.remove(listener)
                if (listeners.isEmpty()) {
                    // With the cache cleared, a later listener gets no stale replay and the next
                    // notify always fires.
                    lastStatus = null
                    unregister()
                }
            }
        }
    }

    override fun stop() {
        synchronized(listeners) { listeners.clear() }
        lastStatus = null
        unregister()
    }

    companion object {
        private val TAG = BluetoothService::class.simpleName
    }
}
