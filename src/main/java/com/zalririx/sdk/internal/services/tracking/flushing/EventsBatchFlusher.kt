/*
 * Sends a tracker's stored events to the server one batch at a time and turns the response into a
 * FlushOutcome for the caller. Each call loads a batch through the SQLite adapter and posts it
 * through the HTTP adapter. Only on success does it delete rows, up to the batch's highest
 * persistence id, so a failed call leaves the events for a later attempt. In flushEvents, some
 * error codes also push a JourneyState to the state listener.
 */
package com.zalririx.sdk.internal.services.tracking.flushing

import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.internal.adapters.https.adapters.EventsHttpAdapter
import com.zalririx.sdk.internal.adapters.https.model.ErrorResponse
import com.zalririx.sdk.internal.adapters.sqlite.EventsSqliteAdapter
import com.zalririx.sdk.internal.domains.events.CheckoutEvent
import com.zalririx.sdk.internal.domains.events.CloseEvent
import com.zalririx.sdk.internal.services.tracking.JourneyTrackingService
import com.zalririx.sdk.internal.stateMachine.domains.JourneyState
import app.functional.Either

internal open class EventsBatchFlusher(
    private val sqliteAdapter: EventsSqliteAdapter,
    private val httpAdapter: EventsHttpAdapter,
    private val journeyTracking: JourneyTrackingService,
    private val stateChangeListener: (JourneyState) -> Unit,
) : EventsFlusher {

    companion object {
        /**
         * Passed to loadSortedBatch as the batch size for every call.
         */
        private const val MAX_EVENTS = 100
    }

    override fun flushEvents(trackerId: TrackerId, lastPersistenceId: Long): EventsFlusher.FlushOutcome {
        val batch = sqliteAdapter.loadSortedBatch(trackerId, MAX_EVENTS)
        // No stored events means nothing to send, so the call reports done without a network
        // request.
        if (batch.isEmpty()) {
            return EventsFlusher.FlushOutcome.SUCCESS_DONE
        }

        try {
            // Any throwable in this block, whether from sending, deleting or the listeners,
            // becomes ERROR.
            when (val result = httpAdapter.sendEvents(trackerId, batch.events)) {
                is Either.Right -> sqliteAdapter.deleteEventsUpTo(trackerId, batch.maxPersistenceId())
                is Either.Left -> {
                    val error: ErrorResponse = result.value
                    when (error.code) {
                        // tracker already closed
                        67207169 -> {
                            // The batch is left stored; the listener learns the tracker is closed,
                            // and the caller gets a distinct outcome.
                            stateChangeListener(JourneyState.TrackerClosedEvent(trackerId))
                            return EventsFlusher.FlushOutcome.ERROR_TRACKER_CLOSED
                        }
                        // already tracking elsewhere
                        67207185 -> {
                            // Drops every stored event of this tracker, not just the batch, and
                            // reports SUCCESS_DONE so nothing is resent.
                            sqliteAdapter.deleteEvents(trackerId)
                            stateChangeListener(JourneyState.TrackingElsewhereEvent)
                            journeyTracking.readinessNotifier().notifyNotReady(JourneyTracking.NotReadyReason.TRACKING_ELSEWHERE)
                            return EventsFlusher.FlushOutcome.SUCCESS_DONE
                        }
                        else -> {
                            // Other codes delete nothing, so the batch is sent again by a later
                            // call.
                            return EventsFlusher.FlushOutcome.ERROR
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            return EventsFlusher.FlushOutcome.ERROR
        }
        // A close event wins over a checkout event when a batch holds both. Either one is returned
        // even if more events remain.
        if (batch.events.any { it is CloseEvent }) {
            return EventsFlusher.FlushOutcome.SUCCESS_CLOSE_SENT
        } else if (batch.events.any { it is CheckoutEvent }) {
            return EventsFlusher.FlushOutcome.SUCCESS_CHECKOUT_SENT
        }
        // With a batch max id of 100 and lastPersistenceId 250 this gives SUCCESS_MORE; with a max
        // id of 250 and 250 it gives SUCCESS_DONE.
        return if (batch.maxPersistenceId() < lastPersistenceId) {
            // Events beyond this batch remain to be flushed.
            EventsFlusher.FlushOutcome.SUCCESS_MORE
        } else {
            EventsFlusher.FlushOutcome.SUCCESS_DONE
        }
    }

    /**
     * Works like flushEvents but uses sendEventsBasic. Every error response gives ERROR without a
     * code check, no listener is called, and close or checkout events get no outcome of their own.
     */
    override fun flushEventsBasic(trackerId: TrackerId, lastPersistenceId: Long): EventsFlusher.FlushOutcome {
        val batch = sqliteAdapter.loadSortedBatch(trackerId, MAX_EVENTS)
        if (batch.isEmpty()) {
            return EventsFlusher.FlushOutcome.SUCCESS_DONE
        }

        try {
            when (httpAdapter.sendEventsBasic(trackerId, batch.events)) {
                is Either.Right -> sqliteAdapter.deleteEventsUpTo(trackerId, batch.maxPersistenceId())
                is Either.Left -> {
                    return EventsFlusher.FlushOutcome.ERROR
                }
            }
        } catch (e: Throwable) {
            return EventsFlusher.FlushOutcome.ERROR
        }
        return if (batch.maxPersistenceId() < lastPersistenceId) {
            // Events beyond this batch remain to be flushed.
            EventsFlusher.FlushOutcome.SUCCESS_MORE
        } else {
            EventsFlusher.FlushOutcome.SUCCESS_DONE
        }
    }
}
