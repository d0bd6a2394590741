/*
 * Reports connectivity changes to registered listeners using data from ConnectivityProvider. The
 * provider is started when a listener is added to an empty set and stopped when the last one is
 * removed. Each broadcast from the provider calls updateOperator, which builds an event and drops
 * it if it equals the previous one. It then reports a connected/airplane-mode state change and
 * passes the event to every listener. A newly added listener is sent the last event straight away.
 */
package com.zalririx.sdk.internal.services.connectivity

import com.zalririx.sdk.internal.domains.ConnectivityEvent
import com.zalririx.sdk.internal.domains.TrackingEventSource
import com.zalririx.sdk.internal.services.ServerClock
import com.zalririx.sdk.internal.services.monitor.ConnectivityType
import com.zalririx.sdk.internal.stateMachine.domains.JourneyState.ConnectivityStateChange
import java.util.Collections

/******************************************
 * Notifies listeners of connectivity changes.
 ******************************************/
internal class ConnectivityMonitor(
    private val connectivityProvider: ConnectivityProvider,
    private val serverClock: ServerClock,
    private val stateChangeEventListener: (ConnectivityStateChange) -> Unit,
) : ConnectivityObserver<ConnectivityEventListener> {

    companion object {
        private const val TAG = "d"
    }

    override val type: ConnectivityType
        get() = ConnectivityType.CONNECTIVITY

    /**
     * The last event sent out. It is null before the first event and after the last listener is
     * removed or stop runs. It is used both to replay to new listeners and to skip repeats.
     */
    private var lastEvent: ConnectivityEvent? = null

    private val listeners = Collections.synchronizedSet(HashSet<ConnectivityEventListener>())

    override fun addListener(connectivityEventListener: ConnectivityEventListener) {
        // Replays the current state before the listener joins the set, and outside the lock.
        lastEvent?.let { currentConnectivity ->
            connectivityEventListener.onConnectivityEvent(currentConnectivity)
        }
        synchronized(listeners) {
            listeners.add(connectivityEventListener)
            // When the set holds exactly one listener after the add, the provider begins listening
            // with updateOperator as its callback.
            if (listeners.size == 1) {
                connectivityProvider.startListening(::updateOperator) // only pass this if there is someone to receive it.
            }
        }
    }

    override fun removeListener(connectivityEventListener: ConnectivityEventListener) {
        synchronized(listeners) {
            if (listeners.isNotEmpty()) {
                listeners.remove(connectivityEventListener)

                // Clearing lastEvent keeps a later listener from getting a stale replay after the
                // provider has stopped.
                if (listeners.isEmpty()) {
                    lastEvent = null
                    connectivityProvider.stop()
                }
            }
        }
    }

    private fun getRadioAccessTechnology(): ConnectivityEvent.RadioAccessTechnology = connectivityProvider.getRadioAccessTechnology()

    override fun getConnection() = connectivityProvider.getConnection()

    override fun isAirplaneModeOn(): Boolean = connectivityProvider.isAirplaneModeOn()

    /**
     * The operator string is used only when it has exactly five characters. For example, "12345"
     * chunked by 3 gives mcc "123" and mnc "45". Null or any other length gives empty strings for
     * both.
     */
    fun updateOperator(networkOperator: String?) {
        val event = ConnectivityEvent(
            connection = getConnection(),
            isAirplaneModeOn = isAirplaneModeOn(),
            rat = getRadioAccessTechnology(),
            mcc = networkOperator?.takeIf { it.length == 5 }?.chunked(3)?.let { it[0] } ?: "",
            mnc = networkOperator?.takeIf { it.length == 5 }?.chunked(3)?.let { it[1] } ?: "",
            eventSource = TrackingEventSource.APP,
            eventTime = serverClock.now()
        )

        // Only an event that differs from lastEvent is stored and delivered.
        if (event != lastEvent) {
            lastEvent = event
            notifyListeners(event)
        }
    }

    /**
     * Removes every listener and stops the provider, however many listeners were registered.
     */
    override fun stop() {
        synchronized(listeners) { listeners.clear() }

        lastEvent = null
        connectivityProvider.stop()
    }

    private fun notifyListeners(event: ConnectivityEvent) {
        // The state change is built by querying the provider again, not from the fields of event.
        stateChangeEventListener(
            ConnectivityStateChange(
                isConnected = getConnection() != ConnectivityEvent.Connection.none,
                isAirplaneModeEnabled = isAirplaneModeOn()
            )
        )

        // Iterating a copy means a listener added or removed during a callback doesn't affect this
        // round of delivery.
        ArrayList(listeners).forEach {
            it.onConnectivityEvent(event)
        }
    }
}
