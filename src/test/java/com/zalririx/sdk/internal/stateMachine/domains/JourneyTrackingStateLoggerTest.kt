/*
 * Wraps a JourneyTracking.Listener in JourneyTrackingStateLogger and checks that every callback
 * still reaches the listener, while callbacks that disagree with the current journey state are
 * sent to telemetry, up to ten, all under one run id.
 */
package com.zalririx.sdk.internal.stateMachine.domains

import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.api.services.tracking.Tracker
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.internal.domains.telemetry.TelemetryEvent
import com.zalririx.sdk.internal.services.tracking.journey.state.JourneyStateWithTracker
import com.zalririx.sdk.internal.telemetry.TelemetryService
import com.zalririx.sdk.internal.utils.SystemUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicBoolean

class JourneyTrackingStateLoggerTest {

    /**
     * Names of the callbacks that reached the wrapped listener, in order.
     */
    private val forwarded = mutableListOf<String>()
    private val listener = object : JourneyTracking.Listener {
        override fun onNotReady(reasons: EnumSet<JourneyTracking.NotReadyReason>) { forwarded += "notReady" }
        override fun onReady(nearbyStations: List<Station>) { forwarded += "ready" }
        override fun onCheckingIn() { forwarded += "checkingIn" }
        override fun onTracking(tracker: Tracker) {}
        override fun onTrackingIdle(tracker: Tracker, reasons: EnumSet<JourneyTracking.TrackingIdleReason>) {}
        override fun onCheckingOut(reasons: EnumSet<JourneyTracking.CheckingOutReason>) {}
        override fun onClosing() {}
        override fun onClosed(trackerId: TrackerId, closingSource: JourneyTracking.ClosingSource) {}
        override fun onSync() {}
        override fun onWarningsChanged(warnings: List<JourneyTracking.Warning>) {}
    }

    @Test
    fun callbacksNotMatchingTheStateAreReportedAtMostTenTimes() {
        val reports = mutableListOf<TelemetryEvent>()
        val telemetry = object : TelemetryService {
            override suspend fun log(event: TelemetryEvent) { reports += event }
        }
        val state = MutableStateFlow<JourneyStateWithTracker>(JourneyStateWithTracker.Ready(emptyList()))
        // The unconfined scope runs each telemetry log call inline, so reports is complete as soon
        // as the callbacks return.
        val logger = JourneyTrackingStateLogger(listener, state, telemetry, CoroutineScope(Dispatchers.Unconfined), AtomicBoolean(false), SystemUtils())

        // Matches the Ready state, so it is forwarded without a report.
        logger.onReady(emptyList())
        // Twelve CheckingIn calls while the state stays Ready: each is forwarded, but only the
        // first ten are reported.
        repeat(12) { logger.onCheckingIn() }

        assertEquals(13, forwarded.size)
        assertEquals(10, reports.size)
        assertEquals(TelemetryEvent.Type.StateMachine, reports[0].type)
        // The first report names the called state and the state's toString, with counter 0; runId
        // is left out here and checked on its own below.
        assertEquals(mapOf("expected" to "CheckingIn", "actual" to "Ready(stations=[])", "counter" to "0"), reports[0].metadata - "runId")
        assertEquals(1, reports.map { it.metadata["runId"] }.toSet().size)
    }
}
