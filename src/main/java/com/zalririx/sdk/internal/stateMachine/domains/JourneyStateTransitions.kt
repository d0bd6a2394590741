/*
 * Runs a journey state machine: given the current JourneyStateWithTracker and an incoming
 * JourneyState event, it picks the next state or returns null to keep the current one.
 * transitionState dispatches on the current state's subtype to one handler, and each handler's
 * when covers every event subtype, either building a new state, calling shared helpers, or
 * returning null through ignoreStateChange or logUnexpectedChange. NotReady and TrackingIdle carry
 * reason sets recomputed from condition predicates by applyReasonChanges, and station lookup
 * results become NotReady or Ready through stationStateToJourneyState. The functions hold no
 * state, so callers must store each returned non-null state and pass it in with the next event.
 */
package com.zalririx.sdk.internal.stateMachine.domains

import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.api.utils.LocationPermissionChecker
import com.zalririx.sdk.api.domains.journey.v3.JourneyCheckoutReason as CheckoutReason
import com.zalririx.sdk.internal.services.station.StationState
import com.zalririx.sdk.internal.services.tracking.journey.state.JourneyStateWithTracker
import com.zalririx.sdk.internal.utils.ansiRed
import com.zalririx.sdk.internal.utils.ansiYellow

/**
 * Returns the next state, or null when the current state should stay; null covers ignored events,
 * unexpected events and events that change nothing.
 */
fun JourneyStateWithTracker.transitionState(stateChangeEvent: JourneyState): JourneyStateWithTracker? {
    // This when has no else branch, so a new JourneyStateWithTracker subtype needs its own branch
    // and handler here.
    return when (this) {
        is JourneyStateWithTracker.Closed -> onClosedEvent(stateChangeEvent)
        is JourneyStateWithTracker.Closing -> onClosingEvent(stateChangeEvent)
        is JourneyStateWithTracker.CheckingIn -> onCheckingInEvent(stateChangeEvent)
        is JourneyStateWithTracker.NotReady -> onNotReadyEvent(stateChangeEvent)
        is JourneyStateWithTracker.Ready -> onReadyEvent(stateChangeEvent)
        is JourneyStateWithTracker.Tracking -> onTrackingEvent(stateChangeEvent)
        is JourneyStateWithTracker.CheckingOut -> onCheckingOutEvent(stateChangeEvent)
        is JourneyStateWithTracker.TrackingIdle -> onTrackingIdleEvent(stateChangeEvent)
        is JourneyStateWithTracker.Sync -> onSyncEvent(stateChangeEvent)
    }
}

/**
 * Same as transitionState, with the current state passed as an argument instead of as the
 * receiver.
 */
fun applyStateChange(journeyState: JourneyStateWithTracker, stateChangeEvent: JourneyState): JourneyStateWithTracker? =
    journeyState.transitionState(stateChangeEvent)

/**
 * Wraps one reason and its condition in the list form, so the result follows
 * updateNotReadyReasons, including null when nothing changes. Example: existing {SERVER_FAILURE}
 * with a predicate of true gives the same set, so null.
 */
fun addNotReadyReason(existingReasons: Set<JourneyTracking.NotReadyReason>, notReadyReason: JourneyTracking.NotReadyReason, predicate: () -> Boolean): JourneyStateWithTracker.NotReady? {
    return updateNotReadyReasons(existingReasons, listOf(notReadyReason to predicate))
}

/**
 * Returns null when the predicates leave the set unchanged; otherwise always a NotReady, holding
 * either the new set or only LOADING_STATIONS.
 */
fun updateNotReadyReasons(existingReasons: Set<JourneyTracking.NotReadyReason>, newReasons: List<Pair<JourneyTracking.NotReadyReason, () -> Boolean>>): JourneyStateWithTracker.NotReady? {
    // Predicates run here in list order; existingReasons is only read, and the result is a
    // separate set.
    val reasons = existingReasons.applyReasonChanges(newReasons)
    // ignore updates if unchanged
    return if (reasons == existingReasons) null
    else if (reasons.isNotEmpty() && (existingReasons.isEmpty() || existingReasons.any { !it.isTransient })) {
        JourneyStateWithTracker.NotReady(reasons)
    } else JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.LOADING_STATIONS))
}

// Adds every element whose predicate holds and removes every other listed element.
fun <T> Set<T>.applyReasonChanges(elementPredicatePairList: List<Pair<T, () -> Boolean>>): Set<T> {
    // reasons is rebound at each step, not mutated; + and - on a read-only Set build new sets, so
    // the receiver is never changed.
    var reasons = this
    // Pairs apply in order, so if one element appears twice, the last pair's predicate decides.
    // Each predicate is called once, here. Example: {A} with [(A, false), (B, true)] gives {B}.
    elementPredicatePairList.forEach { (reason, predicate) ->
        reasons = if (predicate()) reasons + reason
        else reasons - reason
    }
    // An empty pair list returns the receiver itself.
    return reasons
}

/**
 * Returns null so the caller keeps its current state; used for events a state does not react to.
 */
fun JourneyStateWithTracker.ignoreStateChange(stateChangeEvent: JourneyState): JourneyStateWithTracker? {
    "Ignoring $this + $stateChangeEvent".ansiYellow()
    return null
}

/**
 * Returns null like ignoreStateChange, but is used for events a handler treats as unexpected,
 * marked with ansiRed instead of ansiYellow.
 */
fun JourneyStateWithTracker.logUnexpectedChange(stateChangeEvent: JourneyState): JourneyStateWithTracker? {
    "unexpected $this + $stateChangeEvent".ansiRed()
    return null
}

/**
 * Handles events while not ready: condition events edit the current reason set, failure events add
 * to it, and only a StationStateChange can lead out of NotReady.
 */
fun JourneyStateWithTracker.NotReady.onNotReadyEvent(stateChangeEvent: JourneyState): JourneyStateWithTracker? {
    return when (stateChangeEvent) {
        is LocationState -> {
            // Only availability and accuracy are checked; unlike the Ready, CheckingIn and
            // tracking handlers, this branch never adds or clears the coarse-permission reason.
            updateNotReadyReasons(
                reasons,
                listOf(
                    JourneyTracking.NotReadyReason.LOCATION_SERVICE_NOT_AVAILABLE to { !stateChangeEvent.isAvailable },
                    JourneyTracking.NotReadyReason.LOCATION_SERVICES_WRONG_ACCURACY to { !stateChangeEvent.hasRequiredAccuracy }
                )
            )
        }

        is JourneyState.ConnectivityStateChange -> {
            // Airplane mode and lost connectivity are separate reasons; a connected event with
            // airplane mode off removes both.
            updateNotReadyReasons(
                reasons,
                listOf(
                    JourneyTracking.NotReadyReason.AIRPLANE_MODE_ENABLED to { stateChangeEvent.isAirplaneModeEnabled },
                    JourneyTracking.NotReadyReason.CONNECTIVITY to { !stateChangeEvent.isConnected }
                )
            )
        }

        is JourneyState.ServerFailureEvent -> {
            // The predicate is always true, so the reason is always added; if SERVER_FAILURE is
            // already present, the set is unchanged and null keeps the state.
            addNotReadyReason(reasons, JourneyTracking.NotReadyReason.SERVER_FAILURE) { true }
        }

        is JourneyState.StationStateChange -> {
            // Station results are adopted only when every current reason is transient, or when all
            // reasons are station-lookup reasons. Example: {NO_NEARBY_STATION} takes a ReadyState
            // and becomes Ready, while {NO_NEARBY_STATION, SERVER_FAILURE} is adopted only if both
            // are transient. An empty set passes both tests.
            if (reasons.all { it.isTransient } || setOf(JourneyTracking.NotReadyReason.LOADING_STATIONS, JourneyTracking.NotReadyReason.NO_NEARBY_STATION, JourneyTracking.NotReadyReason.STATION_LOOKUP_DISABLED).containsAll(reasons)) {
                stateChangeEvent.stationState.stationStateToJourneyState()
            } else null
        }

        LocationServiceUnavailableEvent -> {
            // Unlike the updateNotReadyReasons branches, this always returns a new NotReady, even
            // when the reason is already in the set; the next two branches do the same.
            JourneyStateWithTracker.NotReady(reasons + JourneyTracking.NotReadyReason.LOCATION_SERVICE_NOT_AVAILABLE)
        }

        JourneyState.TrackingElsewhereEvent -> {
            JourneyStateWithTracker.NotReady(reasons + JourneyTracking.NotReadyReason.TRACKING_ELSEWHERE)
        }

        JourneyState.ExpiredClientEvent -> {
            JourneyStateWithTracker.NotReady(reasons + JourneyTracking.NotReadyReason.EXPIRED_CLIENT)
        }

        is JourneyState.CheckoutEvent,
        is CheckoutRequestEvent,
        is CheckInRequestEvent,
        is JourneyState.ClosedEvent,
        is JourneyState.IgnoredEvent,
        is JourneyState.ActivationEvent -> ignoreStateChange(stateChangeEvent)

        // Close and tracker lifecycle events go to logUnexpectedChange here, while
        // CheckInRequestEvent is only ignored, so no check-in can start from NotReady.
        JourneyState.CloseRequestEvent,
        is JourneyState.TrackerResumedEvent,
        is JourneyState.TrackerCreatedEvent,
        is JourneyState.TrackerClosedEvent -> logUnexpectedChange(stateChangeEvent)
    }
}

/**
 * Handles events in Sync: a station result or a TrackerResumedEvent ends it, moving to Ready or
 * NotReady or to Tracking with the resumed tracker, while each failure event replaces Sync with a
 * NotReady holding only that reason.
 */
fun JourneyStateWithTracker.Sync.onSyncEvent(stateChangeEvent: JourneyState): JourneyStateWithTracker? {
    return when (stateChangeEvent) {
        is JourneyState.StationStateChange -> {
            // Any station result is adopted directly, without the reason checks NotReady applies.
            stateChangeEvent.stationState.stationStateToJourneyState()
        }

        is JourneyState.ConnectivityStateChange -> {
            // Starts from an empty set, so a connected event with airplane mode off leaves it
            // empty and returns null, keeping Sync.
            updateNotReadyReasons(
                emptySet(),
                listOf(
                    JourneyTracking.NotReadyReason.AIRPLANE_MODE_ENABLED to { stateChangeEvent.isAirplaneModeEnabled },
                    JourneyTracking.NotReadyReason.CONNECTIVITY to { !stateChangeEvent.isConnected }
                )
            )
        }

        is JourneyState.ServerFailureEvent -> {
            JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.SERVER_FAILURE))
        }

        LocationServiceUnavailableEvent -> {
            JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.LOCATION_SERVICE_NOT_AVAILABLE))
        }

        JourneyState.TrackingElsewhereEvent -> {
            JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.TRACKING_ELSEWHERE))
        }

        JourneyState.ExpiredClientEvent -> {
            JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.EXPIRED_CLIENT))
        }

        is JourneyState.TrackerResumedEvent -> JourneyStateWithTracker.Tracking(stateChangeEvent.tracker)

        is JourneyState.CheckoutEvent,
        is JourneyState.ClosedEvent,
        is JourneyState.IgnoredEvent,
        is CheckoutRequestEvent,
        is CheckInRequestEvent -> ignoreStateChange(stateChangeEvent)

        is LocationState,
        JourneyState.CloseRequestEvent,
        is JourneyState.TrackerCreatedEvent,
        is JourneyState.ActivationEvent,
        is JourneyState.TrackerClosedEvent -> logUnexpectedChange(stateChangeEvent)
    }
}

/**
 * Handles events while Ready: a check-in request moves to CheckingIn, and condition or failure
 * events move to NotReady with reasons built from scratch.
 */
fun JourneyStateWithTracker.Ready.onReadyEvent(stateChangeEvent: JourneyState): JourneyStateWithTracker? {
    return when (stateChangeEvent) {
        is LocationState -> {
            // Three reasons are derived, including the coarse-permission one; starting from an
            // empty set means only this event's conditions count.
            val reasons = emptySet<JourneyTracking.NotReadyReason>().applyReasonChanges(
                listOf(
                    JourneyTracking.NotReadyReason.LOCATION_SERVICE_NOT_AVAILABLE to { !stateChangeEvent.isAvailable },
                    JourneyTracking.NotReadyReason.LOCATION_SERVICES_WRONG_ACCURACY to { !stateChangeEvent.hasRequiredAccuracy },
                    JourneyTracking.NotReadyReason.LOCATION_SERVICE_INSUFFICIENT_ACCURACY_PERMISSION to { stateChangeEvent.permission == LocationPermissionChecker.LocationPermission.COARSE }
                )
            )
            // When all location conditions hold, there is nothing to report and Ready stays.
            if (reasons.isEmpty()) null else
                JourneyStateWithTracker.NotReady(reasons)
        }

        // Station lookup updates can be _very_ chatty. Only trigger journey state transitions if actually stations are changing
        is JourneyState.StationStateChange ->
            stateChangeEvent.stationState.stationStateToJourneyState().let {
                // A non-ready lookup result or a different station collection gives a new state; a
                // Ready result with equal stations gives null. Example: Ready with [s1] receiving
                // a ReadyState with [s1] stays, while [s1, s2] yields a new Ready.
                if (it !is JourneyStateWithTracker.Ready || it.stations != stations) it
                else null
            }

        is JourneyState.ConnectivityStateChange -> {
            // With an empty starting set, a healthy connection returns null and keeps Ready; any
            // problem yields NotReady with just those reasons, because the old set was empty.
            updateNotReadyReasons(
                emptySet(),
                listOf(
                    JourneyTracking.NotReadyReason.AIRPLANE_MODE_ENABLED to { stateChangeEvent.isAirplaneModeEnabled },
                    JourneyTracking.NotReadyReason.CONNECTIVITY to { !stateChangeEvent.isConnected }
                )
            )
        }

        is JourneyState.ServerFailureEvent -> {
            // Yields NotReady({SERVER_FAILURE}), since the new set differs from the empty one and
            // an empty old set keeps it.
            addNotReadyReason(emptySet(), JourneyTracking.NotReadyReason.SERVER_FAILURE) { true }
        }

        is JourneyState.ActivationEvent,
        is JourneyState.CheckoutEvent,
        is CheckoutRequestEvent,
        is JourneyState.IgnoredEvent,
        is JourneyState.ClosedEvent -> ignoreStateChange(stateChangeEvent)

        // Failures not tied to a condition replace Ready with a one-reason NotReady; the next two
        // branches do the same.
        LocationServiceUnavailableEvent -> {
            JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.LOCATION_SERVICE_NOT_AVAILABLE))
        }

        JourneyState.TrackingElsewhereEvent -> {
            JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.TRACKING_ELSEWHERE))
        }

        JourneyState.ExpiredClientEvent -> {
            JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.EXPIRED_CLIENT))
        }

        is CheckInRequestEvent -> JourneyStateWithTracker.CheckingIn

        is JourneyState.TrackerResumedEvent,
        is JourneyState.TrackerClosedEvent,
        JourneyState.CloseRequestEvent,
        is JourneyState.TrackerCreatedEvent -> logUnexpectedChange(stateChangeEvent)
    }
}

/**
 * Handles events during check-in: a created tracker moves to Tracking, a closed tracker falls back
 * to whatever its reported station state maps to, and condition or failure events move to
 * NotReady.
 */
fun JourneyStateWithTracker.CheckingIn.onCheckingInEvent(stateChangeEvent: JourneyState): JourneyStateWithTracker? {
    return when (stateChangeEvent) {
        is LocationState -> {
            // Same three location reasons as in Ready, as a list. The split below rebuilds a set
            // with the same members, with the first entry moved to the end of its iteration order,
            // so an empty list yields null and keeps CheckingIn, and a non-empty one always yields
            // NotReady.
            val reasons = emptySet<JourneyTracking.NotReadyReason>().applyReasonChanges(
                listOf(
                    JourneyTracking.NotReadyReason.LOCATION_SERVICE_NOT_AVAILABLE to { !stateChangeEvent.isAvailable },
                    JourneyTracking.NotReadyReason.LOCATION_SERVICES_WRONG_ACCURACY to { !stateChangeEvent.hasRequiredAccuracy },
                    JourneyTracking.NotReadyReason.LOCATION_SERVICE_INSUFFICIENT_ACCURACY_PERMISSION to { stateChangeEvent.permission == LocationPermissionChecker.LocationPermission.COARSE }
                ).toList()
            ).toList()
            (reasons.firstOrNull() to reasons.drop(1).toSet()).let { (first, rest) ->
                first?.let { strongest ->
                    JourneyStateWithTracker.NotReady(rest + strongest)
                }
            }
        }

        is JourneyState.ConnectivityStateChange -> {
            // As in Ready, an empty starting set means a healthy connection gives null and
            // check-in continues.
            updateNotReadyReasons(
                emptySet(),
                listOf(
                    JourneyTracking.NotReadyReason.AIRPLANE_MODE_ENABLED to { stateChangeEvent.isAirplaneModeEnabled },
                    JourneyTracking.NotReadyReason.CONNECTIVITY to { !stateChangeEvent.isConnected }

                )
            )
        }

        is JourneyState.ServerFailureEvent -> {
            // Yields NotReady({SERVER_FAILURE}), as in Ready.
            addNotReadyReason(emptySet(), JourneyTracking.NotReadyReason.SERVER_FAILURE) { true }
        }

        is JourneyState.TrackerCreatedEvent -> {
            // The event's tracker becomes the state's tracker; CheckingOut, TrackingIdle and
            // Closing pass it on, and Closed keeps only its id.
            JourneyStateWithTracker.Tracking(stateChangeEvent.tracker)
        }

        is JourneyState.TrackerClosedEvent -> stateChangeEvent.stationState.stationStateToJourneyState()

        is JourneyState.IgnoredEvent -> ignoreStateChange(stateChangeEvent)

        is JourneyState.ClosedEvent,
        is JourneyState.StationStateChange,
        is JourneyState.TrackerResumedEvent,
        is JourneyState.CheckoutEvent,
        JourneyState.CloseRequestEvent,
        is JourneyState.ActivationEvent,
        is CheckoutRequestEvent,
        is CheckInRequestEvent -> logUnexpectedChange(stateChangeEvent)

        // As in Ready, these failures replace the state with a one-reason NotReady.
        LocationServiceUnavailableEvent -> {
            JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.LOCATION_SERVICE_NOT_AVAILABLE))
        }

        JourneyState.TrackingElsewhereEvent -> {
            JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.TRACKING_ELSEWHERE))
        }

        JourneyState.ExpiredClientEvent -> {
            JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.EXPIRED_CLIENT))
        }
    }
}

/**
 * Handles events while tracking: location problems move to TrackingIdle, a checkout request moves
 * to CheckingOut with NO_CHECKOUT_LOCATION, and a checkout event moves to Closing. Connectivity,
 * server-failure and expired-client events return null without being marked ignored or unexpected.
 */
fun JourneyStateWithTracker.Tracking.onTrackingEvent(stateChangeEvent: JourneyState): JourneyStateWithTracker? {
    return when (stateChangeEvent) {
        is LocationState -> {
            // Uses TrackingIdleReason rather than NotReadyReason, so the tracker is kept while
            // location is degraded.
            val reasons = emptySet<JourneyTracking.TrackingIdleReason>().applyReasonChanges(
                listOf(
                    JourneyTracking.TrackingIdleReason.LOCATION_SERVICE_NOT_AVAILABLE to { !stateChangeEvent.isAvailable },
                    JourneyTracking.TrackingIdleReason.LOCATION_SERVICES_WRONG_ACCURACY to { !stateChangeEvent.hasRequiredAccuracy },
                    JourneyTracking.TrackingIdleReason.LOCATION_SERVICES_INSUFFICIENT_ACCURACY_PERMISSION to { stateChangeEvent.permission == LocationPermissionChecker.LocationPermission.COARSE }
                )
            )
            // Example: an available, accurate event with COARSE permission gives
            // {LOCATION_SERVICES_INSUFFICIENT_ACCURACY_PERMISSION} and TrackingIdle; with good
            // location and any other permission, Tracking stays.
            if (reasons.isNotEmpty())
                JourneyStateWithTracker.TrackingIdle(tracker, reasons)
            else null
        }

        is CheckoutRequestEvent -> JourneyStateWithTracker.CheckingOut(
            tracker, setOf(JourneyTracking.CheckingOutReason.NO_CHECKOUT_LOCATION)
        )

        is JourneyState.CheckoutEvent -> {
            // A checkout event does not close directly from Tracking; Closed is reached from
            // Closing on a later ClosedEvent or CheckoutEvent.
            JourneyStateWithTracker.Closing(tracker)
        }

        is JourneyState.IgnoredEvent -> ignoreStateChange(stateChangeEvent)

        is JourneyState.ExpiredClientEvent,
        is JourneyState.ConnectivityStateChange,
        is JourneyState.ServerFailureEvent -> null

        // Goes idle with only this reason, whatever the last location event reported.
        LocationServiceUnavailableEvent -> {
            JourneyStateWithTracker.TrackingIdle(tracker, setOf(JourneyTracking.TrackingIdleReason.LOCATION_SERVICE_NOT_AVAILABLE))
        }

        is JourneyState.StationStateChange,
        is CheckInRequestEvent,
        JourneyState.TrackingElsewhereEvent,
        is JourneyState.TrackerCreatedEvent,
        is JourneyState.TrackerResumedEvent,
        is JourneyState.ClosedEvent,
        JourneyState.CloseRequestEvent,
        is JourneyState.ActivationEvent,
        is JourneyState.TrackerClosedEvent -> logUnexpectedChange(stateChangeEvent)
    }
}

/**
 * Handles events during checkout: condition and failure events give null, a repeated checkout
 * request rebuilds CheckingOut with no reasons, and a close request or checkout event ends the
 * journey.
 */
fun JourneyStateWithTracker.CheckingOut.onCheckingOutEvent(stateChangeEvent: JourneyState): JourneyStateWithTracker? {
    return when (stateChangeEvent) {
        is JourneyState.ConnectivityStateChange,
        is JourneyState.ServerFailureEvent,
        LocationServiceUnavailableEvent,
        is LocationState -> null

        is CheckoutRequestEvent -> JourneyStateWithTracker.CheckingOut(tracker, emptySet())

        // A close request goes through Closing; only a CheckoutEvent here goes straight to Closed.
        JourneyState.CloseRequestEvent -> JourneyStateWithTracker.Closing(tracker)

        is JourneyState.CheckoutEvent -> {
            // The tracker must have an id; a null id throws NullPointerException here. The closing
            // source comes from the event's reason through closingSourceOf.
            JourneyStateWithTracker.Closed(tracker.getTrackerId()!!, closingSourceOf(stateChangeEvent.reason))
        }

        is JourneyState.IgnoredEvent -> ignoreStateChange(stateChangeEvent)

        is JourneyState.ClosedEvent,
        is JourneyState.StationStateChange,
        is JourneyState.TrackerCreatedEvent,
        is JourneyState.TrackerClosedEvent,
        is JourneyState.TrackerResumedEvent,
        is JourneyState.ActivationEvent,
        JourneyState.TrackingElsewhereEvent,
        JourneyState.ExpiredClientEvent,
        is CheckInRequestEvent -> logUnexpectedChange(stateChangeEvent)
    }
}

/**
 * Handles events while tracking is idle: a connected network event or cleared location conditions
 * return to Tracking, new conditions update the reason set, and a checkout event moves to Closing.
 */
fun JourneyStateWithTracker.TrackingIdle.onTrackingIdleEvent(stateChangeEvent: JourneyState): JourneyStateWithTracker? {
    return when (stateChangeEvent) {
        is JourneyState.ExpiredClientEvent -> null

        is JourneyState.ConnectivityStateChange ->
            if (stateChangeEvent.isConnected) JourneyStateWithTracker.Tracking(tracker) else null

        is LocationState -> {
            // All three location reasons are recomputed from this event; any other reasons already
            // in the set are kept.
            reasons.applyReasonChanges(
                listOf(
                    JourneyTracking.TrackingIdleReason.LOCATION_SERVICE_NOT_AVAILABLE to { !stateChangeEvent.isAvailable },
                    JourneyTracking.TrackingIdleReason.LOCATION_SERVICES_WRONG_ACCURACY to { !stateChangeEvent.hasRequiredAccuracy },
                    JourneyTracking.TrackingIdleReason.LOCATION_SERVICES_INSUFFICIENT_ACCURACY_PERMISSION to { stateChangeEvent.permission == LocationPermissionChecker.LocationPermission.COARSE }
                )
            ).let {
                // Example: {LOCATION_SERVICE_NOT_AVAILABLE} and an available, accurate, non-COARSE
                // event give an empty set and Tracking; an unavailable event gives the same set
                // and null.
                if (it.isEmpty()) JourneyStateWithTracker.Tracking(tracker)
                else if (it != reasons) JourneyStateWithTracker.TrackingIdle(tracker, it)
                else null
            }
        }

        // Adds the reason only if it is missing, so repeated unavailable events do not create new
        // states.
        LocationServiceUnavailableEvent ->
            (if (JourneyTracking.TrackingIdleReason.LOCATION_SERVICE_NOT_AVAILABLE in reasons) null
            else JourneyStateWithTracker.TrackingIdle(tracker, reasons + JourneyTracking.TrackingIdleReason.LOCATION_SERVICE_NOT_AVAILABLE))

        is JourneyState.CheckoutEvent -> JourneyStateWithTracker.Closing(tracker)

        is JourneyState.IgnoredEvent,
        is JourneyState.ClosedEvent,
        is JourneyState.ServerFailureEvent -> ignoreStateChange(stateChangeEvent)

        is JourneyState.StationStateChange,
        JourneyState.CloseRequestEvent,
        JourneyState.TrackingElsewhereEvent,
        is JourneyState.TrackerClosedEvent,
        is JourneyState.TrackerResumedEvent,
        is JourneyState.ActivationEvent,
        is CheckoutRequestEvent,
        is JourneyState.TrackerCreatedEvent,
        is CheckInRequestEvent -> logUnexpectedChange(stateChangeEvent)
    }
}

/**
 * Handles events while closing: only ClosedEvent or CheckoutEvent finish, both building Closed
 * from the tracker's id, which must be non-null. ClosedEvent always records the APP source, while
 * CheckoutEvent derives the source through closingSourceOf.
 */
fun JourneyStateWithTracker.Closing.onClosingEvent(stateChangeEvent: JourneyState): JourneyStateWithTracker? {
    return when (stateChangeEvent) {
        is JourneyState.ConnectivityStateChange,
        is JourneyState.ServerFailureEvent,
        LocationServiceUnavailableEvent,
        is LocationState -> null

        is JourneyState.ClosedEvent -> JourneyStateWithTracker.Closed(tracker.getTrackerId()!!, JourneyTracking.ClosingSource.APP)
        is JourneyState.CheckoutEvent -> JourneyStateWithTracker.Closed(tracker.getTrackerId()!!, closingSourceOf(stateChangeEvent.reason))
        is JourneyState.IgnoredEvent -> ignoreStateChange(stateChangeEvent)

        is JourneyState.StationStateChange,
        is JourneyState.TrackerCreatedEvent,
        is JourneyState.TrackerClosedEvent,
        is JourneyState.TrackerResumedEvent,
        is JourneyState.ActivationEvent,
        is CheckoutRequestEvent,
        JourneyState.TrackingElsewhereEvent,
        JourneyState.CloseRequestEvent,
        JourneyState.ExpiredClientEvent,
        is CheckInRequestEvent -> logUnexpectedChange(stateChangeEvent)
    }
}

/**
 * Handles events after a journey closed by starting over: connectivity events build NotReady
 * reasons from an empty set, so a healthy connection gives null and Closed stays, while a station
 * result maps straight to Ready or NotReady.
 */
fun JourneyStateWithTracker.Closed.onClosedEvent(stateChangeEvent: JourneyState): JourneyStateWithTracker? {
    return when (stateChangeEvent) {
        is JourneyState.ClosedEvent,
        is JourneyState.CheckoutEvent,
        is JourneyState.ActivationEvent,
        is CheckInRequestEvent,
        is CheckoutRequestEvent,
        JourneyState.TrackingElsewhereEvent,
        is JourneyState.TrackerClosedEvent,
        JourneyState.CloseRequestEvent,
        is LocationState,
        is JourneyState.TrackerCreatedEvent,
        is JourneyState.TrackerResumedEvent -> logUnexpectedChange(stateChangeEvent)

        is JourneyState.ConnectivityStateChange -> updateNotReadyReasons(
            emptySet(),
            listOf(
                JourneyTracking.NotReadyReason.AIRPLANE_MODE_ENABLED to { stateChangeEvent.isAirplaneModeEnabled },
                JourneyTracking.NotReadyReason.CONNECTIVITY to { !stateChangeEvent.isConnected }
            )
        )

        // Failure events replace Closed with a one-reason NotReady.
        LocationServiceUnavailableEvent -> JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.LOCATION_SERVICE_NOT_AVAILABLE))
        JourneyState.ExpiredClientEvent -> JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.EXPIRED_CLIENT))
        is JourneyState.ServerFailureEvent -> JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.SERVER_FAILURE))
        is JourneyState.StationStateChange -> stateChangeEvent.stationState.stationStateToJourneyState()
        is JourneyState.IgnoredEvent -> ignoreStateChange(stateChangeEvent)
    }
}

/**
 * Each branch builds a state, so this never returns null even though its type allows it.
 */
fun StationState.stationStateToJourneyState(): JourneyStateWithTracker? {
    return when (this) {
        // Disabled, loading and no-nearby results each become NotReady with one station reason;
        // these are the reasons for which onNotReadyEvent still adopts later station results.
        StationState.DisabledState -> JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.STATION_LOOKUP_DISABLED))

        is StationState.ReadyState -> JourneyStateWithTracker.Ready(stations)

        StationState.LoadingState -> JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.LOADING_STATIONS))

        StationState.NoNearbyState -> JourneyStateWithTracker.NotReady(setOf(JourneyTracking.NotReadyReason.NO_NEARBY_STATION))
    }

}

/**
 * Returns BACKEND only for BACKEND_AUTO_CLOSE and BACKEND_ZOMBIE_CLOSE; a null reason or any other
 * value gives APP.
 */
fun closingSourceOf(reason: CheckoutReason?): JourneyTracking.ClosingSource {
    return if (CheckoutReason.BACKEND_AUTO_CLOSE != reason && CheckoutReason.BACKEND_ZOMBIE_CLOSE != reason) JourneyTracking.ClosingSource.APP else JourneyTracking.ClosingSource.BACKEND
}
