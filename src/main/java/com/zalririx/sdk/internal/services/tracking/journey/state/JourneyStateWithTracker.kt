/*
 * Lists nine states that transitionState switches on exhaustively, so adding one forces a handler.
 * Closed keeps only the tracker's id and whether the app or the backend closed it.
 */
package com.zalririx.sdk.internal.services.tracking.journey.state

import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.api.services.tracking.Tracker
import com.zalririx.sdk.api.services.tracking.domain.TrackerId

/** The journey state machine's states; the ones of a running journey carry its tracker. */
sealed interface JourneyStateWithTracker {
    data object Sync : JourneyStateWithTracker
    data class NotReady(val reasons: Set<JourneyTracking.NotReadyReason>) : JourneyStateWithTracker
    /**
     * On each station update, the new station list is compared with this one, and an identical
     * list causes no transition.
     */
    data class Ready(val stations: List<Station>) : JourneyStateWithTracker
    data object CheckingIn : JourneyStateWithTracker
    data class Tracking(val tracker: Tracker) : JourneyStateWithTracker
    data class TrackingIdle(val tracker: Tracker, val reasons: Set<JourneyTracking.TrackingIdleReason>) : JourneyStateWithTracker
    /**
     * The reason set may be empty, because a repeated checkout request clears it.
     */
    data class CheckingOut(val tracker: Tracker, val reasons: Set<JourneyTracking.CheckingOutReason>) : JourneyStateWithTracker
    data class Closing(val tracker: Tracker) : JourneyStateWithTracker
    data class Closed(val trackerId: TrackerId, val closingSource: JourneyTracking.ClosingSource) : JourneyStateWithTracker
}
