/*
 * Builds the observer the way the SDK's component does and feeds it operator codes directly
 * through ConnectivityMonitor.updateOperator; the second test shows a repeated code is dropped
 * even after time has passed.
 */
package com.zalririx.sdk.internal.services.connectivity

import com.zalririx.sdk.internal.dagger.ApplicationComponent
import com.zalririx.sdk.internal.domains.AppDomain
import com.zalririx.sdk.internal.domains.AppName
import com.zalririx.sdk.internal.domains.ConnectivityEvent
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters
import com.zalririx.sdk.api.http.PlainAuthorizationStyle
import com.zalririx.sdk.internal.services.ServerClock
import com.zalririx.sdk.internal.stateMachine.domains.JourneyState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's connectivity observer tells the state machine and its listeners of each operator event, its code split into country and network. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityMonitorTest {

    @Test
    fun operatorEventsReachTheStateMachineAndTheListeners() {
        val context = RuntimeEnvironment.getApplication()
        val parameters = ZalririxSdkParameters(AppDomain.of("transit"), AppName.of("My App"), "http://127.0.0.1/", emptyMap(), PlainAuthorizationStyle(), true)
        val stateChanges = mutableListOf<JourneyState.ConnectivityStateChange>()
        val observer = ApplicationComponent(context, parameters)
            .provideConnectivityObserver(ConnectivityProvider(context), ServerClock()) { stateChanges += it }
        val events = mutableListOf<ConnectivityEvent>()
        observer.addListener { events += it }

        // The provided observer is expected to be a ConnectivityMonitor; the cast fails the test
        // otherwise.
        val monitor = observer as ConnectivityMonitor
        // The first three digits become the mcc and the rest the mnc, so "22801" gives 228 and 01;
        // null gives two empty strings.
        monitor.updateOperator("22801")
        monitor.updateOperator(null)

        assertEquals(listOf("228" to "01", "" to ""), events.map { it.mcc to it.mnc })
        // The expected state change is built from whatever the Robolectric environment reports, so
        // the assertion holds whether or not it counts as connected.
        val connected = observer.getConnection() != ConnectivityEvent.Connection.none
        assertEquals(List(2) { JourneyState.ConnectivityStateChange(connected, observer.isAirplaneModeOn()) }, stateChanges)
    }

    @Test
    fun theSameNetworkSeenAgainLaterIsNotForwarded() {
        val context = RuntimeEnvironment.getApplication()
        val monitor = ConnectivityMonitor(ConnectivityProvider(context), ServerClock()) {}
        val events = mutableListOf<ConnectivityEvent>()
        monitor.addListener { events += it }

        monitor.updateOperator("22801")
        // Lets the clock move so the repeat is seen at a later time, yet only the first update is
        // forwarded.
        Thread.sleep(5)
        monitor.updateOperator("22801")

        assertEquals(1, events.size)
    }
}
