/*
 * Drives BluetoothStatusReceiver with adapter state broadcasts under Robolectric and checks which
 * statuses reach a listener: repeats and transitional states are dropped, and nothing arrives
 * after the listener is removed.
 */
package com.zalririx.sdk.internal.services.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.zalririx.sdk.internal.domains.events.BluetoothStatusEvent
import com.zalririx.sdk.internal.services.ServerClock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BluetoothStatusReceiverTest {

    @Test
    fun listenersHearEachChangeOfTheAdapterOnceUntilTheyAreRemoved() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val heard = mutableListOf<BluetoothStatusEvent.Status>()
        val listener = BluetoothListener { heard.add(it.status) }
        val receiver = BluetoothStatusReceiver(context, ServerClock())
        receiver.addListener(listener)

        // Sets the shadow adapter's enabled flag to agree with the broadcast state, sends
        // ACTION_STATE_CHANGED, then idles the main looper so the receiver has run before the next
        // step.
        fun broadcast(state: Int) {
            shadowOf(adapter).setEnabled(state == BluetoothAdapter.STATE_ON)
            context.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
            shadowOf(Looper.getMainLooper()).idle()
        }
        broadcast(BluetoothAdapter.STATE_ON)
        // A second ON with no change in between is not heard again, as the expected list holds ON
        // once.
        broadcast(BluetoothAdapter.STATE_ON)
        // A transitional state is no status.
        broadcast(BluetoothAdapter.STATE_TURNING_OFF)
        broadcast(BluetoothAdapter.STATE_OFF)
        receiver.removeListener(listener)
        // Sent after removal, so it must not appear in the list.
        broadcast(BluetoothAdapter.STATE_ON)

        assertEquals(listOf(BluetoothStatusEvent.Status.ON, BluetoothStatusEvent.Status.OFF), heard)
    }
}
