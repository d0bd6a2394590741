/*
 * Holds the current journey state, starting at Sync, and classifies it. isActive is true only
 * while checking in, checking out, tracking or idle tracking.
 */
package com.zalririx.sdk.internal.services.state

import com.zalririx.sdk.internal.services.tracking.journey.state.JourneyStateWithTracker

/**
 * A wrapper for the current state of the journey.
 *
 * @property state the current [JourneyStateWithTracker]
 */
class JourneyStateHolder {

    var state: JourneyStateWithTracker = JourneyStateWithTracker.Sync

    /**
     * With no else branch the compiler requires every state to be listed, so a new state must be
     * classified here.
     */
    fun isActive() = when (state) {
        is JourneyStateWithTracker.NotReady -> false
        is JourneyStateWithTracker.Ready -> false
        JourneyStateWithTracker.CheckingIn -> true
        is JourneyStateWithTracker.CheckingOut -> true
        is JourneyStateWithTracker.Tracking -> true
        is JourneyStateWithTracker.TrackingIdle -> true
        is JourneyStateWithTracker.Closing -> false
        is JourneyStateWithTracker.Closed -> false
        JourneyStateWithTracker.Sync -> false
    }
}
