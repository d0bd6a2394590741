/*
 * Turns BeOut callbacks into DataEvents posted to the tracker of the incomplete journey, and
 * relays journey state changes to registered BeOutListeners. Each event carries the action name, a
 * JSON object with only the fields given to buildEvent, the APP source and a server clock time.
 * The instance subscribes to state events on construction, and listeners get no replay of earlier
 * states.
 */
package com.zalririx.sdk.internal.services.beout

import android.util.Log
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.services.beout.BeOutAbortReason
import com.zalririx.sdk.api.services.beout.BeOutNotificationPayload
import com.zalririx.sdk.internal.domains.DataEvent
import com.zalririx.sdk.internal.domains.TrackingEventSource
import com.zalririx.sdk.internal.domains.events.CheckoutReason
import com.zalririx.sdk.internal.services.ServerClock
import com.zalririx.sdk.internal.services.tracking.JourneyTrackingService
import com.zalririx.sdk.internal.services.tracking.TrackersManager
import com.zalririx.sdk.internal.services.tracking.journey.state.JourneyStateEvents
import com.zalririx.sdk.internal.services.tracking.journey.state.JourneyStateWithTracker
import kotlin.Pair
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Posts BeOut events to the current journey tracker and forwards journey state changes to the listeners.
 */
internal class BeOutEventPublisher(
    private val trackersManager: TrackersManager,
    journeyTrackingImpl: JourneyTrackingService,
    private val serverClock: ServerClock,
) : BeOutPublisher, JourneyStateEvents.Listener {

    companion object {
        private const val TAG = "BeOutTSPImpl"
    }

    /**
     * Guarded by its own monitor in addListener and onStateChanged; being a set, adding a listener
     * twice keeps one entry.
     */
    private val listeners = mutableSetOf<BeOutListener>()

    init {
        // This runs after listeners is initialised above, so a state change arriving during
        // construction finds the set ready.
        journeyTrackingImpl.stateEvents.registerListener(this)
    }

    override fun addListener(listener: BeOutListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    override suspend fun notifyPerformed() {
        // Inside apply, postEvent resolves to the tracker's own method taking a DataEvent; apply
        // returns the tracker, so the warning is logged only when it is null.
        trackersManager.incompleteJourneyTracker?.apply {
            postEvent(buildEvent(action = BeOutAction.beOutPerformed, instant = Instant.now()))
            postCheckoutEvent(CheckoutReason.BE_OUT)
        } ?: Log.w(TAG, "TrackerProcessor is null")
    }

    /**
     * Taking a generator means the event, including its server clock read, is built only when a
     * tracker exists; otherwise the call silently does nothing.
     */
    private fun postEvent(eventGenerator: () -> DataEvent) {
        trackersManager.incompleteJourneyTracker?.postEvent(eventGenerator())
    }

    override fun onStateChanged(state: JourneyStateWithTracker) {
        synchronized(listeners) {
            // Listeners run while the lock is held, so a slow listener also delays addListener.
            listeners.forEach { it.onStateChanged(state) }
        }
    }

    override fun onPushReceived(payload: BeOutNotificationPayload) = postEvent { toPushEvent(payload) }

    override fun onPollReceived(payload: BeOutNotificationPayload) = postEvent { toPollEvent(payload) }

    override fun onAborted(reason: BeOutAbortReason) = postEvent { toAbortedEvent(reason) }

    override fun onScheduled(at: Instant) = postEvent { toScheduledEvent(at) }

    override fun onDiagnostics(message: String) = postEvent { toDiagnosticsEvent(message) }

    private fun toPushEvent(payload: BeOutNotificationPayload) =
        buildEvent(action = BeOutAction.beOutPushReceived, payload = payload)

    private fun toPollEvent(payload: BeOutNotificationPayload) =
        buildEvent(action = BeOutAction.beOutPollReceived, payload = payload)

    private fun toScheduledEvent(plannedAt: Instant) =
        buildEvent(action = BeOutAction.beOutScheduled, instant = plannedAt)

    private fun toAbortedEvent(reason: BeOutAbortReason) =
        buildEvent(action = BeOutAction.beOutAborted, reason = reason)

    private fun toDiagnosticsEvent(message: String) =
        buildEvent(action = BeOutAction.beOutDiagnostics, message = message to Instant.now())

    private fun buildEvent(
        action: BeOutAction,
        reason: BeOutAbortReason? = null,
        payload: BeOutNotificationPayload? = null,
        instant: Instant? = null,
        message: Pair<String, Instant>? = null,
    ): DataEvent {
        // Only non-null arguments add keys: onScheduled(at) gives {"plannedAt": epoch millis of
        // at}, onDiagnostics("x") gives {"message": "x", "at": now in millis}, and notifyPerformed
        // stores the current time under plannedAt.
        val eventValue = buildJsonObject {
            reason?.apply { put("reason", reason.name) }
            payload?.apply {
                put("status", status.name)
                put("updatedAt", updatedAt.toEpochMilli())
                put("countdownDuration", countdownDuration.toMillis())
            }
            instant?.apply { put("plannedAt", this.toEpochMilli()) }
            message?.apply {
                put("message", message.first)
                put("at", message.second.toEpochMilli())
            }
        }

        // The event time comes from the server clock, apart from any device Instant stored in the
        // JSON value.
        return DataEvent(
            action.name,
            eventValue,
            TrackingEventSource.APP,
            serverClock.now(),
        )
    }
}
