/*
 * Wraps a JourneyTracking.Listener so that each callback is passed on unchanged and then checked
 * against the state currently held in a StateFlow. For each state callback, the flow's value is
 * cast to JourneyStateWithTracker and compared with the subtype that callback implies. A mismatch
 * becomes a StateMachine telemetry event carrying the expected class name, the actual state's
 * string, a per-instance run id and the running count. All callbacks share one counter, so one
 * logger produces at most ten such events, and none while bypassLog is set. Logging is launched in
 * sdkScope, so callbacks do not wait on the telemetry service.
 */
package com.zalririx.sdk.internal.stateMachine.domains

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.api.services.tracking.Tracker
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.internal.domains.telemetry.TelemetryEvent
import com.zalririx.sdk.internal.services.tracking.journey.state.JourneyStateWithTracker
import com.zalririx.sdk.internal.telemetry.TelemetryService
import com.zalririx.sdk.internal.utils.SystemUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicBoolean
import com.zalririx.sdk.api.services.tracking.JourneyTracking.CheckingOutReason
import com.zalririx.sdk.api.services.tracking.JourneyTracking.NotReadyReason
import com.zalririx.sdk.api.services.tracking.JourneyTracking.TrackingIdleReason
import com.zalririx.sdk.api.services.tracking.JourneyTracking.Warning

/**
 * The wrapped listener always receives the callback before any comparison, so the check cannot
 * suppress delivery to it. bypassLog is read on every callback, so changing it takes effect
 * without recreating the logger.
 */
internal class JourneyTrackingStateLogger(
    private val listener: JourneyTracking.Listener,
    private val stateFlow: StateFlow<*>,
    private val telemetryService: TelemetryService,
    private val sdkScope: CoroutineScope,
    private val bypassLog: AtomicBoolean,
    private val uuidSource: SystemUtils,
) : JourneyTracking.Listener {
    /**
     * Counts events built so far across all callbacks; it grows only when an event is emitted, so
     * matching or bypassed calls do not use up the budget.
     */
    private var counter = 0
    /**
     * Events numbered 0 through 9 are sent, and from the eleventh mismatch on nothing is logged.
     */
    private val maxReports = 10
    /**
     * Drawn once at construction, so every event from this logger shares one runId and can be
     * grouped per instance.
     */
    private val runId = uuidSource.randomUuid()

    override fun onCheckingIn() {
        listener.onCheckingIn()

        // The flow is typed StateFlow<*>, so this cast throws ClassCastException if it ever holds
        // something other than a JourneyStateWithTracker.
        val currentState = stateFlow.value as JourneyStateWithTracker

        // The is check accepts CheckingIn or any subtype of it as a match; only a different state
        // type counts as a mismatch.
        if (!bypassLog.get() && counter < maxReports && currentState !is JourneyStateWithTracker.CheckingIn) {
            // Built before counter++, so the counter entry is the pre-increment value (the first
            // mismatch reports "0"); the timestamp is taken at callback time, not when the
            // launched log runs.
            val event =
                TelemetryEvent(
                    TelemetryEvent.Type.StateMachine,
                    Instant.now(),
                    mapOf(
                        "expected" to JourneyStateWithTracker.CheckingIn::class.java.simpleName,
                        "actual" to currentState.toString(),
                        "runId" to runId,
                        "counter" to counter.toString(),
                    ),
                )
            // Incremented on the calling thread before launching, so the cap holds even while
            // earlier log coroutines are still pending.
            counter++
            sdkScope.launch {
                // The callback returns right after launch and never sees the outcome of this call.
                telemetryService.log(event)
            }
        }
    }

    /**
     * Expects CheckingOut; the reasons set is only forwarded and does not appear in the event.
     */
    override fun onCheckingOut(reasons: EnumSet<CheckingOutReason>) {
        listener.onCheckingOut(reasons)

        val currentState = stateFlow.value as JourneyStateWithTracker

        if (!bypassLog.get() && counter < maxReports && currentState !is JourneyStateWithTracker.CheckingOut) {
            val event =
                TelemetryEvent(
                    TelemetryEvent.Type.StateMachine,
                    Instant.now(),
                    mapOf(
                        "expected" to JourneyStateWithTracker.CheckingOut::class.java.simpleName,
                        "actual" to currentState.toString(),
                        "runId" to runId,
                        "counter" to counter.toString(),
                    ),
                )
            counter++
            sdkScope.launch {
                telemetryService.log(event)
            }
        }
    }

    /**
     * Expects Closed; trackerId and closingSource go only to the wrapped listener, so an event
     * cannot say which tracker closed.
     */
    override fun onClosed(
        trackerId: TrackerId,
        closingSource: JourneyTracking.ClosingSource,
    ) {
        listener.onClosed(trackerId, closingSource)

        val currentState = stateFlow.value as JourneyStateWithTracker

        if (!bypassLog.get() && counter < maxReports && currentState !is JourneyStateWithTracker.Closed) {
            val event =
                TelemetryEvent(
                    TelemetryEvent.Type.StateMachine,
                    Instant.now(),
                    mapOf(
                        "expected" to JourneyStateWithTracker.Closed::class.java.simpleName,
                        "actual" to currentState.toString(),
                        "runId" to runId,
                        "counter" to counter.toString(),
                    ),
                )
            counter++
            sdkScope.launch {
                telemetryService.log(event)
            }
        }
    }

    /**
     * Expects Closing; it takes no arguments, so its event differs from the others only in the
     * expected name.
     */
    override fun onClosing() {
        listener.onClosing()

        val currentState = stateFlow.value as JourneyStateWithTracker

        if (!bypassLog.get() && counter < maxReports && currentState !is JourneyStateWithTracker.Closing) {
            val event =
                TelemetryEvent(
                    TelemetryEvent.Type.StateMachine,
                    Instant.now(),
                    mapOf(
                        "expected" to JourneyStateWithTracker.Closing::class.java.simpleName,
                        "actual" to currentState.toString(),
                        "runId" to runId,
                        "counter" to counter.toString(),
                    ),
                )
            counter++
            sdkScope.launch {
                telemetryService.log(event)
            }
        }
    }

    override fun onNotReady(reasons: EnumSet<NotReadyReason>) {
        listener.onNotReady(reasons)

        val currentState = stateFlow.value as JourneyStateWithTracker

        // The recorded actual value is the state's toString, so its detail depends on how each
        // state type renders itself.
        if (!bypassLog.get() && counter < maxReports && currentState !is JourneyStateWithTracker.NotReady) {
            val event =
                TelemetryEvent(
                    TelemetryEvent.Type.StateMachine,
                    Instant.now(),
                    mapOf(
                        "expected" to JourneyStateWithTracker.NotReady::class.java.simpleName,
                        "actual" to currentState.toString(),
                        "runId" to runId,
                        "counter" to counter.toString(),
                    ),
                )
            counter++
            sdkScope.launch {
                telemetryService.log(event)
            }
        }
    }

    /**
     * Expects Ready; nearbyStations is forwarded but neither inspected nor logged.
     */
    override fun onReady(nearbyStations: List<Station>) {
        listener.onReady(nearbyStations)

        val currentState = stateFlow.value as JourneyStateWithTracker

        if (!bypassLog.get() && counter < maxReports && currentState !is JourneyStateWithTracker.Ready) {
            val event =
                TelemetryEvent(
                    TelemetryEvent.Type.StateMachine,
                    Instant.now(),
                    mapOf(
                        "expected" to JourneyStateWithTracker.Ready::class.java.simpleName,
                        "actual" to currentState.toString(),
                        "runId" to runId,
                        "counter" to counter.toString(),
                    ),
                )
            counter++
            sdkScope.launch {
                telemetryService.log(event)
            }
        }
    }

    override fun onSync() {
        listener.onSync()

        val currentState = stateFlow.value as JourneyStateWithTracker

        // Any state other than Sync held by the flow at this moment is recorded, as long as the
        // budget allows.
        if (!bypassLog.get() && counter < maxReports && currentState !is JourneyStateWithTracker.Sync) {
            val event =
                TelemetryEvent(
                    TelemetryEvent.Type.StateMachine,
                    Instant.now(),
                    mapOf(
                        "expected" to JourneyStateWithTracker.Sync::class.java.simpleName,
                        "actual" to currentState.toString(),
                        "runId" to runId,
                        "counter" to counter.toString(),
                    ),
                )
            counter++
            sdkScope.launch {
                telemetryService.log(event)
            }
        }
    }

    /**
     * Expects Tracking; only the state's type is checked, not whether the given tracker matches
     * anything inside the state.
     */
    override fun onTracking(tracker: Tracker) {
        listener.onTracking(tracker)

        val currentState = stateFlow.value as JourneyStateWithTracker

        if (!bypassLog.get() && counter < maxReports && currentState !is JourneyStateWithTracker.Tracking) {
            val event =
                TelemetryEvent(
                    TelemetryEvent.Type.StateMachine,
                    Instant.now(),
                    mapOf(
                        "expected" to JourneyStateWithTracker.Tracking::class.java.simpleName,
                        "actual" to currentState.toString(),
                        "runId" to runId,
                        "counter" to counter.toString(),
                    ),
                )
            counter++
            sdkScope.launch {
                telemetryService.log(event)
            }
        }
    }

    /**
     * Expects TrackingIdle; tracker and reasons are forwarded only.
     */
    override fun onTrackingIdle(
        tracker: Tracker,
        reasons: EnumSet<TrackingIdleReason>,
    ) {
        listener.onTrackingIdle(tracker, reasons)

        val currentState = stateFlow.value as JourneyStateWithTracker

        if (!bypassLog.get() && counter < maxReports && currentState !is JourneyStateWithTracker.TrackingIdle) {
            val event =
                TelemetryEvent(
                    TelemetryEvent.Type.StateMachine,
                    Instant.now(),
                    mapOf(
                        "expected" to JourneyStateWithTracker.TrackingIdle::class.java.simpleName,
                        "actual" to currentState.toString(),
                        "runId" to runId,
                        "counter" to counter.toString(),
                    ),
                )
            counter++
            sdkScope.launch {
                telemetryService.log(event)
            }
        }
    }

    /**
     * Warnings imply no expected state, so this callback neither reads the flow nor touches the
     * counter.
     */
    override fun onWarningsChanged(warnings: List<Warning>) {
        listener.onWarningsChanged(warnings)
    }
}
